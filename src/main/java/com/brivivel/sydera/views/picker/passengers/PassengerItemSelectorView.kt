/*
 * A row with a description, a quantity and plus/minus buttons for choosing a count for one
 * passenger class. The buttons change quantity, and its setter updates the text and reports (code,
 * quantity) through quantityCallback. The report happens only once code holds something other than
 * InvalidType. Callers set limits by enabling or disabling the individual buttons or the whole
 * row.
 */
package com.brivivel.sydera.views.picker.passengers

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.brivivel.core.model.tickets.PassengerClass
import com.brivivel.sydera.R
import com.brivivel.sydera.views.common.component.SCTextView

class PassengerItemSelectorView @JvmOverloads constructor(
    context: Context,
    useAlternateLayout: Boolean = false,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    internal var quantityCallback: ((PassengerClass.Code, Int) -> Unit)? = null
    var code: PassengerClass.Code = PassengerClass.Code.InvalidType
    var description: String = ""
        set(value) {
            field = value
            descriptionView.text = value
        }
    /**
     * Assigning quantity from code also fires the callback. To have the first value reported, set
     * code and quantityCallback before it.
     */
    var quantity: Int = 0
        set(value) {
            field = value
            quantityView.text = value.toString()
            if (code != PassengerClass.Code.InvalidType) {
                quantityCallback?.invoke(code, value)
            }
        }

    private val descriptionView: SCTextView
    private val quantityView: SCTextView
    private val plusButton: ImageButton
    private val minusButton: ImageButton

    init {
        // useAlternateLayout only picks which layout is inflated. Either layout must contain the
        // four ids looked up below.
        val view = if (useAlternateLayout) {
            inflate(context, R.layout.view_passenger_item_selector_alternate, this)
        } else {
            inflate(context, R.layout.view_passenger_item_selector, this)
        }
        descriptionView = view.findViewById(R.id.description)
        quantityView = view.findViewById(R.id.quantity)
        plusButton = view.findViewById(R.id.imageButtonPlus)
        minusButton = view.findViewById(R.id.imageButtonMinus)

        // The property initializer does not run the custom setter, so the starting 0 is written to
        // the view here.
        quantityView.text = quantity.toString()
        plusButton.setOnClickListener {
            increment()
        }
        minusButton.setOnClickListener {
            decrement()
        }
    }

    /**
     * Both step by one through the quantity setter, so each tap refreshes the text and fires the
     * callback.
     */
    private fun decrement() {
        quantity--
    }

    private fun increment() {
        quantity++
    }

    fun setMinusBtnEnabled(value: Boolean) {
        minusButton.isEnabled = value
    }

    fun setPlusBtnEnabled(value: Boolean) {
        plusButton.isEnabled = value
    }

    fun setViewAndChildrenEnabled(enabled: Boolean) {
        setViewAndChildrenEnabled(this, enabled)
    }

    /**
     * Walks the view tree depth-first, setting enabled and clickable on this view and then on each
     * child and its descendants.
     */
    private fun setViewAndChildrenEnabled(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        view.isClickable = enabled
        if (view is ViewGroup) {
            val viewGroup: ViewGroup = view
            for (idx in 0..viewGroup.childCount) {
                val child = viewGroup.getChildAt(idx)
                child?.let { safeChild ->
                    this.setViewAndChildrenEnabled(safeChild, enabled)
                }
            }
        }
    }

    companion object
}
