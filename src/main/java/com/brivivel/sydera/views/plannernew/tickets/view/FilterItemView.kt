/*
 * A Material card that shows one filter label and colours it by whether the filter is selected. It
 * inflates its layout into itself once, at construction. setItem can then be called again to
 * restyle the same view.
 */
package com.brivivel.sydera.views.plannernew.tickets.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ViewJpFilterItemBinding
import com.brivivel.sydera.views.common.filters.FilterItem

class FilterItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    private val binding: ViewJpFilterItemBinding = ViewJpFilterItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun setItem(filterItem: FilterItem) {
        with(binding) {
            text.text = filterItem.label

            // Selected items get white text on the primary colour, and unselected ones get dark
            // text on a white card. The text and card colours always switch together.
            text.setTextColor(
                ContextCompat.getColor(root.context,
                    if (filterItem.isSelected) R.color.color_ff_white else R.color.blackHighlight90))
            card.setCardBackgroundColor(
                ContextCompat.getColor(root.context,
                    if (filterItem.isSelected) R.color.colorPrimary else R.color.color_ff_white))
        }
    }

}
