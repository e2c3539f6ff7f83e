package com.brivivel.sydera.views.plannernew.details.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Solid vertical line drawn down the middle of the column, the continuous counterpart of
 * DynamicDashColumnView; the leg views and point rows recolour it through setColor.
 */
class VerticalLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#051C2C")
        style = Paint.Style.FILL
    }

    private val lineWidth = 3f * context.resources.displayMetrics.density

    fun setColor(@ColorRes colorResId: Int) {
        linePaint.color = ContextCompat.getColor(context, colorResId)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val left = (width - lineWidth) / 2f
        canvas.drawRect(left, 0f, left + lineWidth, height.toFloat(), linePaint)
    }
}
