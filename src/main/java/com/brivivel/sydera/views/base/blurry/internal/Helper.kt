/*
 * Static view helpers: fade a view in by animating its alpha from 0 to 1, check whether any of
 * several ints is zero, and set a nullable background drawable.
 */
package com.brivivel.sydera.views.base.blurry.internal

import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.AlphaAnimation

object Helper {

    @JvmStatic
    fun fadeIn(v: View, duration: Int) {
        val anim = AlphaAnimation(0.0f, 1.0f)
        anim.duration = duration.toLong()
        v.startAnimation(anim)
    }

    @JvmStatic
    fun containsZero(vararg args: Int): Boolean {
        // Returns false when called with no arguments.
        return args.any { it == 0 }
    }

    @JvmStatic
    fun setBackground(v: View, d: Drawable?) {
        v.background = d
    }
}
