/*
 * Draws a filled triangle that fills the view's bounds and points in one of four directions. init
 * reads the colour and direction from styled attributes, falling back to a colour resource and
 * direction 0, and creates the path and paint. onDraw recomputes the three vertices from the
 * current width and height on every draw, so the shape follows size changes. The one-argument
 * constructor skips init, which leaves paint and path null, and then onDraw draws nothing.
 * setDirection only stores the value, so the new direction appears on the next draw.
 */
package com.brivivel.sydera.views.common.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.brivivel.sydera.R

class TriangleView : View {

    private var paint: Paint? = null
    private var path: Path? = null

    /**
     * Reused points, overwritten on every draw.
     */
    private val vertex1 = Point()
    private val vertex2 = Point()
    private val vertex3 = Point()
    private var direction: Int = 0

    companion object {}

    constructor(context: Context?) : super(context)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        init(
            context, attrs, 0, 0
        )
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(
        context, attrs, defStyleAttr
    ) {
        init(
            context, attrs, defStyleAttr, 0
        )
    }

    private fun init(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int, defStyleRes: Int
    ) {
        val array =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.TriangleView, defStyleAttr, defStyleRes
            )
        val color =
            array.getColor(
                1, ContextCompat.getColor(context, R.color.triangle_color)
            )
        direction =
            array.getInt(0, 0)
        array.recycle()

        path =
            Path()
        paint =
            Paint().apply {
                setColor(color)
            }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = width
        val height = height

        when (direction) {
            // apex at the top
            0 -> {
                // vertex[x] = y calls Point.set(x, y). For example, width 100 and height 60 give
                // (0,60), (50,0) and (100,60); integer division turns a width of 101 into an apex
                // x of 50.
                vertex1[0] = height
                vertex2[width / 2] = 0
                vertex3[width] = height
            }
            // apex on the left
            3 -> {
                // Two vertices sit on the right edge and the apex at (0, height / 2).
                vertex1[width] = 0
                vertex2[width] = height
                vertex3[0] = height / 2
            }
            // apex at the bottom
            2 -> {
                // Two vertices sit on the top edge and the apex at (width / 2, height).
                vertex1[0] = 0
                vertex2[width] = 0
                vertex3[width / 2] = height
            }
            // apex on the right
            1 -> {
                // Two vertices sit on the left edge and the apex at (width, height / 2).
                vertex1[0] = 0
                vertex2[width] = height / 2
                vertex3[0] = height
            }
            else -> {
                // Any other direction value draws the same upward triangle as direction 0.
                vertex1[0] = height
                vertex2[width / 2] = 0
                vertex3[width] = height
            }
        }
        // Reset clears the previous draw's outline before the three edges are traced again and
        // closed.
        path?.reset()
        path?.moveTo(
            vertex1.x.toFloat(),
            vertex1.y.toFloat()
        )
        path?.lineTo(
            vertex2.x.toFloat(),
            vertex2.y.toFloat()
        )
        path?.lineTo(
            vertex3.x.toFloat(),
            vertex3.y.toFloat()
        )
        path?.lineTo(
            vertex1.x.toFloat(),
            vertex1.y.toFloat()
        )
        path?.close()

        // Null when the one-argument constructor was used, because init never ran.
        if (path != null && paint != null) {
            canvas.drawPath(
                path!!,
                paint!!
            )
        }
    }

    public fun setDirection(direction: Int) {
        this.direction = direction;
    }
}
