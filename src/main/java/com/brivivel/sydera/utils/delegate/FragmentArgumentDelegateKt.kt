/*
 * Factory for the non-null fragment argument delegate, for use with by argument().
 */
@file:JvmName("FragmentArgumentDelegateKt")

package com.brivivel.sydera.utils.delegate

import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty

fun <T : Any> argument(): ReadWriteProperty<Fragment, T> = FragmentArgumentDelegate()
