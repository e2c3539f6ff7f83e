package com.brivivel.sydera.views.buy.ticketsviews.active

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

/**
 * Base of the card flip listeners: finds the view the animation runs on. An AnimatorSet given a
 * target with setTarget hands it to its child animations, so the first child with a view target
 * gives it.
 */
abstract class BaseTargetAnimatorListener : AnimatorListenerAdapter() {
    protected fun getTargetView(animation: Animator): View? {
        return when (animation) {
            is ObjectAnimator -> animation.target as? View
            is AnimatorSet -> animation.childAnimations.firstNotNullOfOrNull { getTargetView(it) }
            else -> null
        }
    }
}
