package com.brivivel.sydera.utils

import android.view.View

/**
 * Extension forms of the ViewUtils animations (expand/collapse, fade, chevron rotation).
 */

fun View.collapse() {
    ViewUtils.collapse(this)
}

fun View.expand() {
    ViewUtils.expand(this)
}

fun View.fadeIn() {
    ViewUtils.fadeIn(this)
}

fun View.rotateFrom0ToMinus180() {
    ViewUtils.rotateFrom0ToMinus180(this)
}

fun View.rotateFromMinus180To0() {
    ViewUtils.rotateFromMinus180To0(this)
}
