/*
 * FrameLayout that adds a no-internet panel to itself once, when inflation from XML finishes. It
 * keeps references to the panel's info text and separator. A private helper can set the visibility
 * of both together.
 */
package com.brivivel.sydera.views.home.bottomMapViews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.brivivel.sydera.R
import com.brivivel.sydera.views.common.component.SCTextView

class NoInternetView : FrameLayout {

    /**
     * Guards against inflating the panel a second time if onFinishInflate is called again.
     */
    private var inflated = false

    var tvInfo: SCTextView? = null
    var separator: View? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context) : super(context)

    private fun setPanelVisibility(visibility: Int) {
        this.separator?.visibility = visibility
        this.tvInfo?.visibility = visibility
    }

    public override fun onFinishInflate() {
        if (!this.inflated) {
            this.inflated = true
            inflate(this.context, R.layout.debug_no_internet, this)
            this.tvInfo = findViewById(R.id.tv_info)
            this.separator = findViewById(R.id.debug_separator_skeleton)
        }
        super.onFinishInflate()
    }
}
