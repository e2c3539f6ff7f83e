/*
 * Blurs a bitmap and sets it as a view's background through a two-step builder. Composer holds
 * radius and sampling, starting at 25 and 1. from() copies their current values into a
 * BitmapComposer, so later radius() or sampling() calls on the Composer do not reach it. into()
 * runs blur() and hands the result to Helper.setBackground. blur() downscales the bitmap, then
 * moves pixel data back and forth between two arrays through boxBlur().
 */
package com.brivivel.sydera.views.base.blurry

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import com.brivivel.sydera.views.base.blurry.internal.Helper

/**
 * Blurs a bitmap and shows it as a view's background:
 * `Blurry.with(context).radius(15).sampling(6).from(bitmap).into(view)`.
 */
object Blurry {

    @JvmStatic
    fun with(context: Context): Composer = Composer(context)

    class Composer internal constructor(private val context: Context) {

        private var radius = DEFAULT_RADIUS
        private var sampling = DEFAULT_SAMPLING

        fun radius(radius: Int): Composer = apply { this.radius = radius }

        fun sampling(sampling: Int): Composer = apply { this.sampling = sampling }

        fun from(bitmap: Bitmap): BitmapComposer = BitmapComposer(context, bitmap, radius, sampling)
    }

    class BitmapComposer internal constructor(
        private val context: Context,
        private val bitmap: Bitmap,
        private val radius: Int,
        private val sampling: Int
    ) {
        /**
         * The blurred bitmap becomes the view's background.
         */
        fun into(target: View) {
            // The blur runs on the calling thread each time into() is called, and it works on a
            // scaled copy rather than on the given bitmap.
            Helper.setBackground(target, BitmapDrawable(context.resources, blur(bitmap, radius, sampling)))
        }
    }

    private const val DEFAULT_RADIUS = 25
    private const val DEFAULT_SAMPLING = 1

    /**
     * Scales the bitmap down by the sampling factor, then runs three box-blur passes of the given
     * radius over it, horizontally and vertically.
     */
    private fun blur(source: Bitmap, radius: Int, sampling: Int): Bitmap {
        // Any sampling for which Helper.containsZero returns true is replaced by a factor of 1, so
        // the bitmap keeps its size.
        val factor = if (Helper.containsZero(sampling)) 1 else sampling
        // Integer division with a floor of 1 pixel: a 1080x1920 bitmap at sampling 6 becomes
        // 180x320, and a 4-pixel-wide one at sampling 6 still gets width 1.
        val width = (source.width / factor).coerceAtLeast(1)
        val height = (source.height / factor).coerceAtLeast(1)
        // copy() gives a mutable ARGB_8888 bitmap, which setPixels() needs; it also keeps the
        // source untouched when createScaledBitmap hands back the source itself.
        val scaled = Bitmap.createScaledBitmap(source, width, height, true)
            .copy(Bitmap.Config.ARGB_8888, true)
        // A radius of zero or less skips blurring and returns only the downscaled copy.
        if (radius <= 0) return scaled
        val pixels = IntArray(width * height)
        scaled.getPixels(pixels, 0, width, 0, 0, width, height)
        val buffer = IntArray(pixels.size)
        // Each round blurs rows from pixels into buffer, then columns from buffer back into
        // pixels, so the result is in pixels after every round. Three box passes approximate a
        // Gaussian blur.
        repeat(3) {
            boxBlur(pixels, buffer, width, height, radius, horizontal = true)
            boxBlur(buffer, pixels, width, height, radius, horizontal = false)
        }
        scaled.setPixels(pixels, 0, width, 0, 0, width, height)
        return scaled
    }

    private fun boxBlur(src: IntArray, dst: IntArray, width: Int, height: Int, radius: Int, horizontal: Boolean) {
        val lines = if (horizontal) height else width
        val length = if (horizontal) width else height
        for (line in 0 until lines) {
            for (i in 0 until length) {
                var a = 0; var r = 0; var g = 0; var b = 0; var count = 0
                // The window is clamped to the line, so edge pixels average fewer samples: with
                // radius 2, i = 0 covers indices 0 to 2 and count is 3.
                val from = (i - radius).coerceAtLeast(0)
                val to = (i + radius).coerceAtMost(length - 1)
                for (k in from..to) {
                    val p = if (horizontal) src[line * width + k] else src[k * width + line]
                    // ushr keeps the alpha byte positive; each channel is summed on its own and
                    // divided by count before being packed back into ARGB.
                    a += p ushr 24 and 0xFF
                    r += p shr 16 and 0xFF
                    g += p shr 8 and 0xFF
                    b += p and 0xFF
                    count++
                }
                val index = if (horizontal) line * width + i else i * width + line
                dst[index] = (a / count shl 24) or (r / count shl 16) or (g / count shl 8) or (b / count)
            }
        }
    }
}
