/*
 * When an animation starts, shows its target view and lets it take clicks; the target is whatever
 * view the base class's getTargetView resolves from the animator.
 */
package com.brivivel.sydera.views.buy.ticketsviews.active

import android.animation.Animator
import android.view.View

class ShowTargetOnStartAnimatorListener : BaseTargetAnimatorListener() {
    override fun onAnimationStart(animation: Animator) {
        val targetView = getTargetView(animation)
        if (targetView != null) {
            targetView.visibility = View.VISIBLE
            targetView.isClickable = true
        }
        super.onAnimationStart(animation)
    }
}
