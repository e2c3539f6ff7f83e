/*
 * Shows a vertical list of passenger-class counters and publishes the overall passenger total and
 * the per-class counts through LiveData. The default classes are registered during construction.
 * setPassengerQuantities then adds one row per registered class and routes each row's quantity
 * changes into updatePassengerQuantity. Every change ends in refreshSelectors, which recomputes
 * the total, sets the plus and minus button states and pushes both LiveData values.
 * setPassengerClasses only acts on rows that already exist, so it has an effect only after
 * setPassengerQuantities has added them.
 */
package com.brivivel.sydera.views.picker.passengers

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brivivel.core.model.tickets.PassengerClass
import com.brivivel.sydera.R
import com.brivivel.sydera.utils.BuildUtils
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.isNotVisible
import com.brivivel.sydera.utils.visible
import java.util.EnumMap

class PassengersSelectorView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    /**
     * inflate attaches the layout to this view while it is still being constructed, which is why
     * the leak warning is suppressed. Rows are added to the container it finds.
     */
    @Suppress("LeakingThis")
    private val itemContainer: LinearLayout =
        inflate(context, R.layout.view_passengers_selector, this).findViewById(R.id.container)

    /**
     * Stays 0 until the first refresh runs.
     */
    private val totalPassengersMutable = MutableLiveData<Int>(0)
    val totalPassengers: LiveData<Int> = totalPassengersMutable

    private val passengerCodeQuantityMutable = MutableLiveData(
        EnumMap<PassengerClass.Code, Int>(
            PassengerClass.Code::class.java
        )
    )
    val passengerCodeQuantity: LiveData<EnumMap<PassengerClass.Code, Int>> = passengerCodeQuantityMutable

    /**
     * Classes offered by default; setPassengerQuantities builds one selector row per entry, in
     * enum order.
     */
    private val passengerClasses =
        EnumMap<PassengerClass.Code, PassengerClass>(PassengerClass.Code::class.java)
    /**
     * Holds the current count per code. Only codes present here count toward the total and get
     * button states.
     */
    private val passengerQuantities =
        EnumMap<PassengerClass.Code, Int>(PassengerClass.Code::class.java)

    /**
     * setPassengerClasses skips rows with the InvalidType code.
     */
    private fun isSupportedCode(code: PassengerClass.Code): Boolean {
        return code != PassengerClass.Code.InvalidType
    }

    init {
        initPassengerClasses()
    }

    /**
     * Registers five codes. setPassengerQuantities iterates this map, so a code missing here never
     * gets a row.
     */
    private fun initPassengerClasses() {
        passengerClasses[PassengerClass.Code.Adult] = PassengerClass().apply {
            this.code = PassengerClass.Code.Adult
            this.description = context.getString(R.string.passengers_code_adult)
        }

        passengerClasses[PassengerClass.Code.Child] = PassengerClass().apply {
            this.code = PassengerClass.Code.Child
            this.description = context.getString(R.string.passengers_code_child, 5, 15)
        }

        passengerClasses[PassengerClass.Code.Concession] = PassengerClass().apply {
            this.code = PassengerClass.Code.Concession
            this.description = context.getString(R.string.passengers_code_concession)
        }

        passengerClasses[PassengerClass.Code.Student] = PassengerClass().apply {
            this.code = PassengerClass.Code.Student
            this.description = context.getString(R.string.passengers_code_student)
        }

        passengerClasses[PassengerClass.Code.YoungPerson] = PassengerClass().apply {
            this.code = PassengerClass.Code.YoungPerson
            this.description = context.getString(R.string.passengers_code_young_person)
        }
    }

    /**
     * A code absent from the given map has its row hidden and is removed from both maps, so its
     * count leaves the total and later setPassengerQuantities calls build no row for it. A code
     * present in the map keeps its count, and the class's range text is put on its row.
     */
    fun setPassengerClasses(passengerClasses: Map<PassengerClass.Code, PassengerClass>) {
        getItemViews().forEach { itemView ->
            val code = itemView?.code
            // The count is read before the row might be hidden.
            val quantity = itemView?.quantity ?: 0
            if (itemView == null || code == null || !isSupportedCode(code)) return@forEach

            when (val pClass = passengerClasses[code]) {
                null -> {
                    hideItemView(itemView)
                    passengerQuantities.remove(code)
                    this.passengerClasses.remove(code)
                    refreshSelectors()
                }
                else -> {
                    showItemView(itemView)
                    // A description "Adult" with range text "(range)" becomes "Adult (range)".
                    // Calling this again replaces that suffix instead of stacking a second one.
                    itemView.description = appendRangeString(itemView.description, pClass.rangeString)
                    itemView.quantity = quantity
                    passengerQuantities[code] = quantity
                    refreshSelectors()
                }
            }
        }
    }

    /**
     * With an empty map, Adult starts at 1 and every other class at 0. With a non-empty map, any
     * class missing from it starts at 0. New rows are added after any rows already in the
     * container.
     */
    fun setPassengerQuantities(passengerQuantityMap: EnumMap<PassengerClass.Code, Int>, isOneDirectionTrip: Boolean = false) {
        passengerClasses.forEach { (code, pClass) ->
            val quantity = if (passengerQuantityMap.isEmpty()) {
                if (code == PassengerClass.Code.Adult) 1 else 0
            } else {
                var newQuantity = 0
                passengerQuantityMap.forEach { entry ->
                    val key = entry.key
                    val entryQuantity = entry.value
                    if (code == key) {
                        newQuantity = entryQuantity
                    }
                }
                newQuantity
            }

            PassengerItemSelectorView(context, isOneDirectionTrip).apply {
                this.code = code
                this.quantity = quantity
                this.description = pClass.description ?: ""
                // The count is seeded before the callback is attached, so the setup itself
                // triggers no per-row refresh.
                passengerQuantities[code] = this.quantity
                quantityCallback = { code, quantity ->
                    updatePassengerQuantity(code, quantity)
                }
            }.run(itemContainer::addView)
        }
        refreshSelectors()
    }

    private fun updatePassengerQuantity(code: PassengerClass.Code, quantity: Int) {
        passengerQuantities[code] = quantity
        refreshSelectors()
    }

    /**
     * The total is summed first because the plus-button state of every row depends on it.
     */
    private fun refreshSelectors() {
        var totalQuantity = sumPassengerQuantities()
        val itemData =
            buildItemData(totalQuantity)
        getItemViews().forEach { it?.applyItemState(itemData) }

        setTotalPassengersValue(totalQuantity)
        setPassengerCodeQuantity()
    }

    /**
     * Assigns the same passengerQuantities instance each time, so observers hold the live map that
     * later changes modify in place.
     */
    private fun setPassengerCodeQuantity() {
        passengerCodeQuantityMutable.value = passengerQuantities
    }

    private fun setTotalPassengersValue(totalPassengers: Int) {
        totalPassengersMutable.value = totalPassengers
    }

    /**
     * Say the maximum is 9 and the counts are Adult 2, Child 7 and Student 0, for a total of 9.
     * Every plus button is then disabled, minus is enabled for Adult and Child, and minus is
     * disabled for Student.
     */
    private fun buildItemData(totalQuantity: Int): Map<PassengerClass.Code, PassengerItemData> {
        val maxQuantity = BuildUtils.MAX_PASSENGERS_QUANTITY
        return passengerQuantities.map { (code, quantity) ->
            PassengerItemData(
                code = code,
                quantity = quantity,
                btnMinusEnabled = quantity > 0,
                btnPlusEnabled = quantity < maxQuantity && totalQuantity < maxQuantity
            )
        }.associateBy(PassengerItemData::code)
    }

    private fun sumPassengerQuantities(): Int {
        var total = 0
        for (quantity in passengerQuantities.values) {
            total += quantity
        }
        return total
    }

    /**
     * A row whose code is null or has no entry in the map keeps its current button states.
     */
    private fun PassengerItemSelectorView.applyItemState(itemDataMap: Map<PassengerClass.Code, PassengerItemData>) {
        val currentCode = code ?: return
        val itemData = itemDataMap[currentCode] ?: return
        setMinusBtnEnabled(itemData.btnMinusEnabled)
        setPlusBtnEnabled(itemData.btnPlusEnabled)
    }

    /**
     * Visibility is changed only when the row is not already visible.
     */
    private fun showItemView(view: PassengerItemSelectorView) {
        if (view.isNotVisible) {
            view.visible()
        }
    }

    private fun hideItemView(view: PassengerItemSelectorView) {
        view.gone()
    }

    // Replaces any existing "(...)" suffix of the description with the given range text.
    private fun appendRangeString(description: String, rangeString: String): String {
        if (rangeString.length == 0) {
            return description
        }
        return removeRangeSuffix(description) + " " + rangeString
    }

    /**
     * Drops everything from the first "(" onward, then trims characters up to and including space
     * from both ends. For example, "Child (x)" becomes "Child".
     */
    private fun removeRangeSuffix(description: String): String {
        val bracketIndex = description.indexOf("(")
        val text = if (bracketIndex != -1) description.substring(0, bracketIndex) else description
        return text.trim { it <= ' ' }
    }

    /**
     * Entries are null for children that are not selector rows, and every caller skips these
     * nulls.
     */
    private fun getItemViews(): List<PassengerItemSelectorView?> {
        return (0..itemContainer.childCount).map {
            itemContainer.getChildAt(it) as? PassengerItemSelectorView
        }
    }

    companion object

    /**
     * Holds one row's state as computed by buildItemData. applyItemState reads only the two button
     * flags from it.
     */
    private data class PassengerItemData(
        val code: PassengerClass.Code,
        val quantity: Int,
        val btnMinusEnabled: Boolean,
        val btnPlusEnabled: Boolean
    )
}
