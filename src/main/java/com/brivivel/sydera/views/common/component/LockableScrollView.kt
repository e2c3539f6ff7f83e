/*
 * A ScrollView that tracks whether it is scrolled to the top, exposed through isTopPosition().
 * While scrollEnabled is true, both touch handlers defer to ScrollView.
 */
package com.brivivel.sydera.views.common.component

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

class LockableScrollView
@JvmOverloads
constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    private val scrollEnabled: Boolean = true

    private var isTopPosition = true

    fun isTopPosition() = isTopPosition

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!scrollEnabled) return false
        return super.onInterceptTouchEvent(ev)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        // Needs a child at index 0. For example, with child top 0, scrollY 0 gives true and
        // scrollY 40 gives false.
        isTopPosition = getChildAt(0).top - scrollY == 0
        super.onScrollChanged(l, t, oldl, oldt)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN passes through the scrollEnabled check; every other action goes
        // straight to ScrollView.
        if (ev.action == MotionEvent.ACTION_DOWN){
            return if (scrollEnabled){
                super.onTouchEvent(ev)
            } else scrollEnabled
        }
        return super.onTouchEvent(ev)
    }

}
