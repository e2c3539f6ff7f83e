/*
 * A tab item that inflates its own content the first time onFinishInflate runs: a triangle marker
 * and a MultiStyleTextField. Selecting the tab shows the triangle and switches the text field to
 * style index 1. Deselecting hides the triangle and switches back to index 0.
 */
package com.brivivel.sydera.views.common.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.brivivel.sydera.R

class InnerPageTabView: FrameLayout {
    // Set once the tab layout has been inflated
    private var selected = false
    private var textField: MultiStyleTextField? = null
    private var triangle: TriangleView? = null

    constructor(context: Context): super(context)
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleRes: Int): super(context, attrs, defStyleRes)

    /**
     * The `selected` field only guards against inflating twice and is separate from the view's
     * selected state. Until this runs, triangle and textField are null, so setSelected and
     * setTabText leave them untouched.
     */
    override fun onFinishInflate() {
        if (!selected) {
            selected = true
            View.inflate(context, R.layout.component_inner_page_tab, this)
            triangle = findViewById(R.id.triangle_view)
            textField = findViewById(R.id.text_field)
        }
        super.onFinishInflate()
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        triangle?.visibility = if (selected) View.VISIBLE else View.GONE
        textField?.selectStyle(if (selected) 1 else 0)
    }

    fun setTabText(text: String) {
        textField?.text = text
        // The accessibility label is built by formatting the tab text into
        // R.string.accessibility_tab_item.
        val contentDescription = String.format(context.getString(R.string.accessibility_tab_item), text)
        setContentDescription(contentDescription)
        isFocusable = true
    }

    companion object
}
