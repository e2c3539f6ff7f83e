package com.brivivel.sydera.utils

import android.graphics.Rect
import android.view.View

/**
 * Extension forms of the visibility checks in Views.kt (kept in their own file, as their JVM
 * signatures match the plain functions there).
 */

val View.isVisible: Boolean
    get() = visibility == View.VISIBLE

val View.isNotVisible: Boolean
    get() = visibility != View.VISIBLE

fun View.isCompletelyVisibleOnScreen(container: View): Boolean =
    isCompletelyVisibleOnScreen(this, container)

/**
 * True when the whole view is drawn on screen (no part clipped by a parent or the screen edge).
 */
fun View.isFullyVisible(): Boolean {
    val bounds = Rect()
    return getLocalVisibleRect(bounds) && bounds.width() == width && bounds.height() == height
}

/**
 * Keeps the view centred in the part of its parent that is on screen, which changes as the
 * sliding panel holding it moves.
 */
fun View.centreViewWithinSlidingPanel() {
    val parentView = parent as? View ?: return
    parentView.viewTreeObserver.addOnGlobalLayoutListener {
        val visibleBounds = Rect()
        if (parentView.getLocalVisibleRect(visibleBounds)) {
            translationY = (visibleBounds.centerY() - (top + height / 2)).toFloat()
        }
    }
}
