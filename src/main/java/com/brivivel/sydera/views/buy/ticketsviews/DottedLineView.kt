/*
 * Draws a gray dashed horizontal line along the top edge of the view, reusing one Path and one
 * Paint for every dash.
 */
package com.brivivel.sydera.views.buy.ticketsviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

class DottedLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?=null,
    defStyleAttr: Int=0
) :
    View(context,attrs,defStyleAttr) {
    var baseline: Path? = null
    var fgPaintSel: Paint? = null
    init {
        initPaint()
    }
    private fun initPaint() {
        baseline = Path()
        fgPaintSel = Paint()
        fgPaintSel?.alpha = (255)
        fgPaintSel?.strokeWidth = 2f
        fgPaintSel?.color = Color.GRAY
        fgPaintSel?.style = Paint.Style.FILL_AND_STROKE
    }
    override fun onDraw(canvas: Canvas) {
        var i = 0
        // Each step draws a 7-pixel dash and moves on 14, so dashes start at x = 0, 14, 28 and so
        // on, with 7-pixel gaps, until x reaches the canvas width.
        while (i < canvas.width) {
            baseline?.reset()
            baseline?.moveTo(0f + i, 0f)
            baseline?.lineTo(0f + i + 7, 0f)
            if (baseline != null && fgPaintSel != null) canvas.drawPath(baseline!!, fgPaintSel!!)
            i += 14
        }
    }
}
