/*
 * Draws a vertical column of filled dashes, centred horizontally in the view. The dashes repeat
 * from the top down to the view's height, using fixed dp sizes converted to pixels once when the
 * view is created.
 */
package com.brivivel.sydera.views.plannernew.details.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class DynamicDashColumnView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val dashPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#051C2C")
        style = Paint.Style.FILL
    }

    // Dimensions given in dp, stored in px
    private val dashLength = dpToPx(6f)
    /**
     * Each dash spans dashWidth horizontally and dashLength vertically.
     */
    private val dashWidth = dpToPx(3f)
    private val gapLength = dpToPx(6f)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        var y = 0f
        // Each step moves y by dash plus gap. At density 2 the step is 24px, so with a height of
        // 50 dashes start at 0, 24 and 48. The last one reaches y = 60, past the bottom edge.
        while (y < height) {
            // center the dash in the column
            val left = (width - dashWidth) / 2f
            val right = (width + dashWidth) / 2f

            // dash rect from current y
            canvas.drawRect(
                left,
                y,
                right,
                y + dashLength,
                dashPaint
            )

            y += dashLength + gapLength
        }
    }

    /**
     * This converts dp to px through the display density, so 6dp becomes 12px at density 2.
     */
    private fun dpToPx(dp: Float): Float =
        dp * context.resources.displayMetrics.density
}
