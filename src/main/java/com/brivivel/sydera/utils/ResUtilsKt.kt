@file:JvmName("ResUtilsKt")

package com.brivivel.sydera.utils

import android.content.Context
import android.util.TypedValue

import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat

fun getColorIntByAttribute(context: Context, @AttrRes attributeId: Int): Int =
    ContextCompat.getColor(context, getColorResIdByAttribute(context, attributeId))

/**
 * Returns the resource id the theme attribute resolves to; it stays 0 if the attribute is
 * unresolved or holds a raw value.
 */
fun getColorResIdByAttribute(context: Context, @AttrRes attrib: Int): Int {
    val colorAttr = TypedValue()
    context.theme.resolveAttribute(attrib, colorAttr, true)
    return colorAttr.resourceId
}
