/*
 * A header view that inflates its binding into itself and shows or hides a divider and a message
 * together; showMessage makes both visible and sets the text, which may be null.
 */
package com.brivivel.sydera.views.picker.search

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.brivivel.sydera.databinding.ViewNoResultsFoundHeaderBinding

class NoResultsFoundHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewNoResultsFoundHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The divider and the message always share one visibility, so neither shows alone.
     */
    private fun setPanelVisibility(visibility: Int) {
        binding.divider.visibility = visibility
        binding.message.visibility = visibility
    }

    fun hide() {
        setPanelVisibility(View.GONE)
    }

    fun show() {
        setPanelVisibility(View.VISIBLE)
    }

    fun showMessage(messge: String?) {
        setPanelVisibility(View.VISIBLE)
        binding.message.text = messge
    }
}
