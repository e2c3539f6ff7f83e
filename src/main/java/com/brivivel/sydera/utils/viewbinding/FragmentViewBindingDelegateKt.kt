/*
 * Extension that builds a FragmentViewBindingDelegate tied to the receiving fragment from a bind
 * function alone.
 */
@file:JvmName("FragmentViewBindingDelegateKt")

package com.brivivel.sydera.utils.viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

fun <T : ViewBinding> Fragment.viewBinding(
    bindFunction: (View) -> T
): FragmentViewBindingDelegate<T> = FragmentViewBindingDelegate(this, bindFunction)
