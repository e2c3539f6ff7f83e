/*
 * Resolves theme attributes to colours. getColorIntByAttribute returns a ready ARGB value, taken
 * from the theme itself or loaded from the referenced colour resource. getColorResIdByAttribute
 * returns only the resolved resource id.
 */
@file:JvmName("ResUtilsKt")

package com.brivivel.sydera.utils

import android.content.Context
import android.util.TypedValue

import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat

fun getColorIntByAttribute(context: Context, @AttrRes attributeId: Int): Int {
    val colorAttr = TypedValue()
    context.theme.resolveAttribute(attributeId, colorAttr, true)
    // A colour written as a literal in the theme has no resource id, so its data already holds the
    // colour. Otherwise the resolved id is loaded through ContextCompat.
    if (colorAttr.resourceId == 0 &&
        colorAttr.type >= TypedValue.TYPE_FIRST_COLOR_INT && colorAttr.type <= TypedValue.TYPE_LAST_COLOR_INT) {
        return colorAttr.data
    }
    return ContextCompat.getColor(context, colorAttr.resourceId)
}

fun getColorResIdByAttribute(context: Context, @AttrRes attrib: Int): Int {
    val colorAttr = TypedValue()
    context.theme.resolveAttribute(attrib, colorAttr, true)
    return colorAttr.resourceId
}
