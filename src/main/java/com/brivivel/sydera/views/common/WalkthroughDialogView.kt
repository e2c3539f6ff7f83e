/*
 * Builds the walkthrough popup in code: each bind call clears the view, then adds a card and a
 * triangle row in the order that puts the triangle on the target's side. createCard assembles the
 * texts and buttons and wires the two callbacks. createTriangle wraps a TriangleView in a
 * full-width row that positions it once it is laid out. dp converts sizes for the display density.
 */
package com.brivivel.sydera.views.common

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.brivivel.sydera.R
import com.brivivel.sydera.views.common.component.TriangleView

/**
 * The walkthrough card: title, description, a call-to-action button and a "No" button, with a
 * triangle that points at the highlighted target. Above the target the triangle sits under the
 * card pointing down; below it, the triangle sits over the card pointing up. The horizontal bias
 * (0 left edge, 1 right edge) places the triangle along the card's width.
 */
class WalkthroughDialogView(context: Context) : LinearLayout(context) {

    init {
        // Vertical orientation makes the order of the addView calls in the bind methods the
        // top-to-bottom order on screen.
        orientation = VERTICAL
    }

    fun bindAboveTarget(
        title: String?,
        description: String?,
        buttonText: String?,
        triangleHorizontalBias: Float,
        onCtaClicked: () -> Unit,
        startRouteClicked: () -> Unit,
        showStartRoute: Boolean = true
    ) {
        // Clearing first lets the same view be rebound for the next walkthrough step without
        // stacking old cards.
        removeAllViews()
        addView(createCard(title, description, buttonText, onCtaClicked, startRouteClicked, showStartRoute))
        addView(createTriangle(TRIANGLE_DOWN, triangleHorizontalBias))
    }

    fun bindBelowTarget(
        title: String?,
        description: String?,
        buttonText: String?,
        triangleHorizontalBias: Float,
        onCtaClicked: () -> Unit,
        startRouteClicked: () -> Unit,
        showStartRoute: Boolean = true
    ) {
        removeAllViews()
        addView(createTriangle(TRIANGLE_UP, triangleHorizontalBias))
        addView(createCard(title, description, buttonText, onCtaClicked, startRouteClicked, showStartRoute))
    }

    private fun createCard(
        title: String?,
        description: String?,
        buttonText: String?,
        onCtaClicked: () -> Unit,
        startRouteClicked: () -> Unit,
        showStartRoute: Boolean
    ): LinearLayout = LinearLayout(context).apply {
        orientation = VERTICAL
        setBackgroundColor(CARD_COLOR)
        val padding = dp(16)
        setPadding(padding, padding, padding, padding)
        addView(TextView(context).apply {
            text = title
            setTypeface(typeface, Typeface.BOLD)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        })
        addView(TextView(context).apply {
            text = description
            setPadding(0, dp(8), 0, dp(8))
        })
        val buttons = LinearLayout(context).apply {
            orientation = HORIZONTAL
            gravity = Gravity.END
        }
        // With showStartRoute false, only the call-to-action button is shown. Otherwise the No
        // button, wired to startRouteClicked, is added first and so sits left of it, and
        // Gravity.END pushes both to the end.
        if (showStartRoute) {
            buttons.addView(Button(context).apply {
                setText(R.string.no)
                setOnClickListener { startRouteClicked() }
            })
        }
        buttons.addView(Button(context).apply {
            text = buttonText
            setOnClickListener { onCtaClicked() }
        })
        addView(buttons)
    }

    private fun createTriangle(direction: Int, bias: Float): FrameLayout {
        val triangle = TriangleView(context, null).apply {
            setDirection(direction)
        }
        val size = dp(TRIANGLE_SIZE_DP)
        return object : FrameLayout(context) {
            // The offset is set in onLayout because the row's width is only known after layout.
            // For a 300 px row and a 33 px triangle, bias 0.5 moves it 133.5 px, and clamping the
            // bias keeps the triangle inside the row.
            override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
                super.onLayout(changed, left, top, right, bottom)
                // The bias is applied to the room left beside the triangle.
                triangle.translationX = bias.coerceIn(0f, 1f) * (width - size)
            }
        }.apply {
            layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size)
            addView(triangle, FrameLayout.LayoutParams(size, size))
        }
    }

    /**
     * Truncates toward zero: at a density of 2.75, dp(16) gives 44 px and dp(12) gives 33 px.
     */
    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()

    private companion object {
        // Passed to TriangleView.setDirection: TRIANGLE_UP for the triangle above the card,
        // TRIANGLE_DOWN for the one below it.
        const val TRIANGLE_UP = 0
        const val TRIANGLE_DOWN = 2
        const val TRIANGLE_SIZE_DP = 12
        // 0xFFFFFFFF is a Long literal in Kotlin, so toInt() wraps it to the Int value of opaque
        // white.
        const val CARD_COLOR = 0xFFFFFFFF.toInt()
    }
}
