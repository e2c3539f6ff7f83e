/*
 * A FrameLayout that inflates its header layout into itself when constructed. Its only public
 * action hides the divider and the message text.
 */
package com.brivivel.sydera.views.picker.search

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.brivivel.sydera.databinding.ViewLocationDisableHeaderBinding

class LocationDisableHeaderView : FrameLayout {

    /**
     * Inflated with attachToParent true during construction, so the children exist before any
     * method runs.
     */
    private val binding: ViewLocationDisableHeaderBinding = ViewLocationDisableHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) : super(context, attributeSet, defStyle)

    /**
     * The divider and messageText always receive the same visibility; GONE also removes them from
     * layout, not just from view.
     */
    private fun setPanelVisibility(visibility: Int) = with(binding) {
        with(divider) {
            setVisibility(visibility)
        }.also {
            with(messageText) {
                setVisibility(visibility)
            }
        }
    }

    fun hidePanels() {
        setPanelVisibility(View.GONE)
    }
}
