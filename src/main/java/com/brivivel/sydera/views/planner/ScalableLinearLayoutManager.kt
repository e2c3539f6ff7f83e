/*
 * Sizes each list item along the scroll axis to a fraction of the list's padded space, by
 * rewriting the layout params that every generate call returns.
 */
package com.brivivel.sydera.views.planner

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 *  List Layout manager that allows to scale list items.
 */
class ScalableLinearLayoutManager @JvmOverloads constructor(
	context: Context?,
	orientation: Int = LinearLayoutManager.VERTICAL,
	reverseLayout: Boolean = false
) : LinearLayoutManager(context, orientation, reverseLayout) {

	var ratio: Float = 1f
		set(value) {
			// Values outside 0 to 1 reset to 1 rather than being clamped, so 1.5 gives full size
			// while 0.8 stays 0.8.
			field = if (value in 0f..1f) value else 1f
		}

	private val horizontalSpace: Int
		get() = width - paddingStart - paddingEnd
	private val verticalSpace: Int
		get() = height - paddingTop - paddingBottom

	override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
		return super.generateDefaultLayoutParams().applyScaledSize()
	}

	override fun generateLayoutParams(lp: ViewGroup.LayoutParams?): RecyclerView.LayoutParams {
		return super.generateLayoutParams(lp).applyScaledSize()
	}

	override fun generateLayoutParams(c: Context?, attrs: AttributeSet?): RecyclerView.LayoutParams {
		return super.generateLayoutParams(c, attrs).applyScaledSize()
	}

	private fun RecyclerView.LayoutParams.applyScaledSize() = this.apply {
		// Only the main-axis size changes, and the result is truncated: a width of 1000 with
		// padding 20 on each side and ratio 0.8 gives (1000 − 40) × 0.8 = 768.
		when (orientation) {
			HORIZONTAL -> width = (horizontalSpace * ratio).toInt()
			VERTICAL -> height = (verticalSpace * ratio).toInt()
		}
	}
}
