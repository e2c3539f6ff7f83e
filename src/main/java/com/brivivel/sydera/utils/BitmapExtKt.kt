/*
 * Crops the top-left region of a bitmap, sized in dp, by drawing that pixel rectangle from the
 * source into a new ARGB_8888 bitmap of the same size.
 */
package com.brivivel.sydera.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect

fun Bitmap.cutBitmapTop(widthDp: Int, heightDp: Int): Bitmap {
    val width = widthDp.dpToPx()
    val height = heightDp.dpToPx()

    val newBitmap = Bitmap.createBitmap(
        width,
        height,
        Bitmap.Config.ARGB_8888
    )

    val newCanvas = Canvas(newBitmap)
    val originRect = Rect(0, 0, width, height)

    newCanvas.drawBitmap(
        this,
        originRect,
        Rect(0, 0, width, height),
        null
    )

    return newBitmap
}
