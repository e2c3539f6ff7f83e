/*
 * Factory for the nullable fragment argument delegate, for use with by argumentNullable().
 */
@file:JvmName("FragmentNullableArgumentDelegateKt")

package com.brivivel.sydera.utils.delegate

import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty

fun <T : Any?> argumentNullable(): ReadWriteProperty<Fragment, T?> = FragmentNullableArgumentDelegate()
