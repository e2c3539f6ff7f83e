/*
 * Draws a column of evenly spaced filled dots that fills the view's height. onSizeChanged works
 * out how many whole dots fit, and onDraw draws that many circles down the horizontal centre,
 * starting at the top edge.
 */
package com.brivivel.sydera.views.plannernew.details.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class DynamicDotColumnView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val dotRadius: Float = dpToPx(2.5f)
    private val dotSpacing: Float = dpToPx(5f)
    private var dotCount: Int = 0

    private val paint = Paint().apply {
        isAntiAlias = true
        color = Color.parseColor("#6D7880")
        style = Paint.Style.FILL
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        updateDotCount(height)
    }

    /**
     * One extra spacing is added because the last dot needs no gap below it: at density 1, with a
     * 10px slot and a height of 100, (100 + 5) / 10 gives 10 dots.
     */
    private fun updateDotCount(height: Int) {
        val dotTotalSpace = dotRadius * 2 + dotSpacing
        dotCount = ((height + dotSpacing) / dotTotalSpace).toInt()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val cx = width / 2f
        // The first centre sits one radius down, so the top dot touches the top edge.
        var cy = dotRadius
        repeat(dotCount) {
            canvas.drawCircle(cx, cy, dotRadius, paint)
            cy += dotRadius * 2 + dotSpacing
        }
    }

    private fun dpToPx(dp: Float): Float {
        return dp * context.resources.displayMetrics.density
    }
}
