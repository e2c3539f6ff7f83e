/*
 * A checkbox that takes its typeface from FontUtils.getFontFromAttr, except in edit mode or with
 * the one-argument constructor. It adds an error drawable state: while isError is true,
 * state_error from the imported R is merged into the drawable state, so state-list drawables can
 * style the error.
 */
package com.brivivel.sydera.views.common.component

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import com.appsflyer.R
import com.brivivel.sydera.utils.FontUtils

class SCCheckBox : AppCompatCheckBox {
    private var error = false
    constructor(context: Context) : super(context) {}
    @SuppressLint("CustomViewStyleable")
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (!isInEditMode()) {
            setTypeface(FontUtils.getFontFromAttr(context, attrs, 0, 0))
        }
    }

    @SuppressLint("CustomViewStyleable")
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        if (!isInEditMode()) {
            setTypeface(FontUtils.getFontFromAttr(context, attrs, defStyleAttr, 0))
        }
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is requested so mergeDrawableStates has room for the error state.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (error) {
            View.mergeDrawableStates(drawableState, errorState)
        }
        return drawableState
    }

    var isError: Boolean
        get() = error
        set(error) {
            this.error = error
            // refreshDrawableState makes onCreateDrawableState run again, which adds or drops
            // state_error.
            refreshDrawableState()
            invalidate()
        }

    companion object {
        private val errorState = intArrayOf(R.attr.state_error)
    }
}
