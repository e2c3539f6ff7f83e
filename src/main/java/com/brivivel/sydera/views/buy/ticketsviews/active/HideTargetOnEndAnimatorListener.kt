/*
 * When an animation ends, hides its target view and stops it taking clicks; the target is whatever
 * view the base class's getTargetView resolves from the animator.
 */
package com.brivivel.sydera.views.buy.ticketsviews.active

import android.animation.Animator
import android.view.View

class HideTargetOnEndAnimatorListener : BaseTargetAnimatorListener() {
    override fun onAnimationEnd(animation: Animator) {
        val targetView = getTargetView(animation)
        if (targetView != null) {
            targetView.visibility = View.INVISIBLE
            targetView.isClickable = false
        }
        super.onAnimationStart(animation)
    }
}
