/*
 * A location field that shows either a hint or a location name in one of two text styles, with
 * only the last-shown text view visible. textType records which is shown; NO_STYLE means the hint,
 * and then getText returns null. The child views are inflated in onFinishInflate, which then
 * applies the hint. Setters called before that have no child view to update.
 */
package com.brivivel.sydera.views.planner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.brivivel.sydera.R
import com.brivivel.sydera.views.common.component.SCTextView

open class PlannerLocationField @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyateAttr: Int = 0,
	defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyateAttr, defStyleRes) {
	protected var textHint: SCTextView? = null
	private var hintText: String? = ""
	var textType: Int = NO_STYLE
		get() = field
		private set(value) {
			field = value
		}

	protected var textStyle1: SCTextView? = null
	protected var textStyle2: SCTextView? = null
	private var activeView: TextView? = null
	private var inflated = false

	init {
		readAttributes(context, attrs)
	}

	private fun readAttributes(context: Context, attrs: AttributeSet?) {
		val a = context.obtainStyledAttributes(attrs, R.styleable.PlannerLocationField)
		val hint = a.getString(1)
		a.recycle()
		hintText = hint
	}

	private fun setText(locationName: String?, textStyle: SCTextView?) {
		// In the layout editor nothing is changed, so previews show the inflated layout as it is.
		if (!isInEditMode) {
			if (activeView != null) {
				activeView!!.visibility = GONE
			}
			textStyle?.text = locationName ?: ""
			textStyle?.visibility = VISIBLE
			activeView = textStyle
		}
	}

	fun setHintText(hint: String?) {
		textType = NO_STYLE
		hintText = hint
		setText(hint, textHint)
	}

	protected fun applyHintText() {
		if (textType == NO_STYLE) {
			setHintText(hintText)
		}
	}

	fun getText(): String? {
		if (activeView != null && textType != NO_STYLE) {
			return activeView!!.text.toString()
		}
		return null
	}

	override fun onFinishInflate() {
		// The flag stops the layout from being inflated twice if this runs again.
		if (!inflated) {
			inflated = true
			inflate(context, R.layout.layout_planner_location_field, this)
			textHint = findViewById(R.id.locationHintTextView)
			textStyle1 = findViewById(R.id.locationValueStyle1TextView)
			textStyle2 = findViewById(R.id.locationValueStyle2TextView)
		}
		super.onFinishInflate()
		applyHintText()
	}

	fun setText(locationName: String?, textStyleType: Int?) {
		// Any style other than STYLE_1 uses the second text view; a null name or style falls back
		// to the stored hint and resets textType to NO_STYLE.
		if (locationName != null && textStyleType != null) {
			textType = textStyleType
			setText(locationName, if (textStyleType == STYLE_1) textStyle1 else textStyle2)
		} else {
			setHintText(hintText)
		}
	}

	companion object {

		const val NO_STYLE = -1
		const val STYLE_1 = 0
	}
}
