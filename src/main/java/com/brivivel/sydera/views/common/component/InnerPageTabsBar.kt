/*
 * Inflates component_inner_page_tabs_bar into itself on the first onFinishInflate and keeps the
 * view with id root as its tab container. Each constructor also fetches a LayoutInflater into the
 * public inflater field. The listener slot is typed as OnTabSelectedListener, which declares no
 * methods.
 */
package com.brivivel.sydera.views.common.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.brivivel.sydera.R

class InnerPageTabsBar: FrameLayout {
    private var tabsContainer: LinearLayout? = null
    var inflater: LayoutInflater? = null
    private var inflated: Boolean = false
    var tabSelectedListener: OnTabSelectedListener? = null

    constructor(context: Context): super(context) {
        initInflater(context)
    }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        initInflater(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleRes: Int): super(context, attrs, defStyleRes) {
        initInflater(context)
    }

    private fun initInflater(context: Context) {
        inflater = context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    override fun onFinishInflate() {
        // The flag keeps a repeated onFinishInflate from adding the layout a second time.
        if (!inflated) {
            inflated = true
            View.inflate(context, R.layout.component_inner_page_tabs_bar, this)
            tabsContainer = findViewById(R.id.root)
        }
        super.onFinishInflate()
    }

    companion object

    interface OnTabSelectedListener
}
