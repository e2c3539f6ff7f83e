/*
 * Compound view that inflates the filter label layout into itself. It mirrors the label property
 * into the inner labelView, forwards clicks from that inner view, and recolours the text from
 * theme attributes when selection changes.
 */
package com.brivivel.sydera.views.common.filters

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ViewFilterItemBinding
import com.brivivel.sydera.utils.getColorResIdByAttribute

class FilterItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var label: String = ""
        set(label) {
            binding.labelView.text = label
            field = label
        }

    private val binding = ViewFilterItemBinding.inflate(LayoutInflater.from(context), this)

    var isPrimary: Boolean = true

    /**
     * The inner label gets its own listener so taps on it reach the same callback. Passing null
     * clears only the outer listener.
     */
    override fun setOnClickListener(listener: View.OnClickListener?) {
        super.setOnClickListener(listener)

        listener?.let {
            binding.labelView.setOnClickListener { view ->
                listener.onClick(view)
            }
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)

        // The colours are resolved from theme attributes on every call, so they follow the current
        // theme.
        var colorResId: Int = if (selected) {
            getColorResIdByAttribute(context, R.attr.brivivelToolbarTextColor)
        } else {
            getColorResIdByAttribute(context, R.attr.brivivelTintSecondaryColor)
        }

        binding.labelView.setTextColor(ContextCompat.getColor(context, colorResId))
    }

}
