/*
 * Holds TextView children that act as style variants of one text, and shows only the child at
 * index selectedStyle. Setting text copies it to every child, and the strike-through and colour
 * setters also apply to all children. addView centres each child, gives it the current text and
 * starts it hidden. The child whose index equals selectedStyle is shown as it is added, so the
 * variant at index 0 appears by default.
 */
package com.brivivel.sydera.views.common.component

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.brivivel.sydera.R
import com.brivivel.sydera.utils.function.Function

class MultiStyleTextField: FrameLayout {
    var selectedStyle = 0
        private set
    /**
     * The setter writes to every child with a TextView cast, so it depends on addView having
     * refused other view types.
     */
    var text: CharSequence? = null
        set(text) {
            field = text
            val childCount = childCount
            for (i in 0 until childCount) {
                val textView = getChildAt(i) as TextView
                textView.text = text
            }
        }

    constructor(context: Context): super(context)
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        applyAttributes(context, attrs, 0, 0)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleRes: Int): super(context, attrs, defStyleRes) {
        applyAttributes(context, attrs, defStyleRes, 0)
    }

    private fun applyAttributes(
        context: Context,
        attrs: AttributeSet?,
        defStyleRes: Int,
        defStyleAttr: Int
    ) {
        val styleable = context.obtainStyledAttributes(
            attrs, R.styleable.MultiStyleTextField, defStyleRes, defStyleAttr
        )
        // During construction there are no children yet, so this only stores the text; addView
        // later copies it into each child.
        text = styleable.getString(0)
        styleable.recycle()
    }

    private fun forEachTextView(function: Function<TextView>) {
        val childCount = childCount
        for(i in 0 until childCount) {
            function.apply(getChildAt(i) as TextView)
        }
    }

    private fun cancel(textView: TextView) {
        textView.paintFlags = textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    private fun clear(textView: TextView) {
        textView.paintFlags = textView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }

    override fun addView(child: View, params: ViewGroup.LayoutParams) {
        // The cast assumes FrameLayout.LayoutParams. Centre gravity stacks every variant in the
        // same place.
        val layoutParams = params as LayoutParams
        layoutParams.gravity = Gravity.CENTER
        super.addView(child, params)
        if(child is TextView) {
            child.text = text
            child.visibility = View.GONE
            // The new child's index is its style id. For example, the first TextView gets 0, which
            // equals the initial selectedStyle, so it is shown at once.
            val styleId = childCount - 1
            if (styleId == selectedStyle) {
                selectStyle(styleId)
            }
        } else {
            // The exception is thrown after super.addView, so the rejected child is already
            // attached.
            throw IllegalStateException("This component accepts only TextView and descendants!")
        }
    }

    fun selectStyle(styleId: Int) {
        // Does nothing when styleId is past the last child or that child is already visible. For
        // example, selectStyle(1) while 0 is visible hides child 0 and shows child 1.
        if(styleId < childCount && getChildAt(styleId).visibility != View.VISIBLE) {
            getChildAt(selectedStyle).visibility = View.GONE
            getChildAt(styleId).visibility = View.VISIBLE
            this.selectedStyle = styleId
        }
    }

    /**
     * Only the STRIKE_THRU_TEXT_FLAG bit is set or cleared; the other paint flags are kept.
     */
    fun setStrikeThrough(strikeThrough: Boolean) {
        if (strikeThrough) {
            forEachTextView(Function<TextView> { view: TextView ->
                cancel(
                    view
                )
            })
        } else {
            forEachTextView(Function<TextView> { view: TextView ->
                clear(
                    view
                )
            })
        }
    }

    fun setColor(colorRes: Int) {
        val childCount = childCount
        for (i in 0 until childCount) {
            val textView = getChildAt(i) as TextView
            // colorRes is a colour resource id, resolved with no theme.
            textView.setTextColor(resources.getColor(colorRes, null))
        }
    }
}
