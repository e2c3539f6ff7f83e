/*
 * Shorthand letting an activity property delegate to an ActivityViewBindingDelegate built from the
 * given inflate function.
 */
@file:JvmName("ActivityViewBindingDelegateKt")

package com.brivivel.sydera.utils.viewbinding

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

fun <T : ViewBinding> viewBinding(
    inflatingFunction: (LayoutInflater) -> T
): ActivityViewBindingDelegate<T> = ActivityViewBindingDelegate(inflatingFunction)
