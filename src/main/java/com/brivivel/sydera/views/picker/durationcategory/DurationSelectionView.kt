/*
 * Builds a vertical list of checkable category rows inside the inflated container and maps each
 * check change back to its FilterItem. setUpDurationCategories creates one RadioButton per item
 * and restyles it to show a tick drawable instead of the radio circle. A RadioGroup wraps the
 * buttons so only one stays checked at a time.
 */
package com.brivivel.sydera.views.picker.durationcategory

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import com.brivivel.sydera.R
import com.brivivel.sydera.views.common.filters.FilterItem

class DurationSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val container: LinearLayout
    init {
        val v = inflate(context, R.layout.view_duration_selection, this)
        container = v.findViewById(R.id.container)
    }

    fun setUpDurationCategories(
        categories: List<FilterItem>,
        onCheckedChangeListener: (FilterItem?) -> Unit
    ) {
        val rg = RadioGroup(context)
        rg.orientation = RadioGroup.VERTICAL

        // Each button gets a generated id because RadioGroup tracks the checked child by id. The
        // initial checked state is copied from item.isSelected.
        for (item in categories) {
            val radioButton = RadioButton(context)
                .apply {
                    id = View.generateViewId()
                    text = item.label
                    isChecked = item.isSelected
                    textSize = 18f
                    setTextColor(Color.BLACK)
                    setPadding(10, 10, 10, 10)

                    // Remove the circular radio button
                    buttonDrawable = null

                    // Show a drawable on the right side of the text
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tick, 0)

                    layoutParams = RadioGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(20, 10, 20, 10) // Add margin for spacing
                    }
                }
            rg.addView(radioButton)
        }

        // The item is found by comparing labels, so when labels repeat, the first match wins. For
        // example, with labels A, B, A, checking the third button returns the first item.
        rg.setOnCheckedChangeListener { group, checkedId ->
            val radioButton = group.findViewById<RadioButton>(checkedId)
            val item = categories.find { it.label == radioButton.text }
            onCheckedChangeListener(item)
        }

        // Each call adds another group to the container, and earlier groups are left in place.
        container.addView(rg)
    }
}
