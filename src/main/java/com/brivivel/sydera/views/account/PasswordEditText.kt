package com.brivivel.sydera.views.account

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import com.brivivel.sydera.R
import com.brivivel.sydera.views.common.component.SCEditTextFullStyle

/**
 * Custom EditText for entering passwords. Has a visibility trigger for showing the plain text of the password.
 */
class PasswordEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : SCEditTextFullStyle(context, attrs, defStyle) {

	private var passwordVisible = false

	/**
	 * Icon drawn at the end of the field; touches over it toggle password visibility.
	 */
	private var visibilityIcon: Drawable?

	init {
		visibilityIcon = ContextCompat.getDrawable(context, R.drawable.show_password)
		setCompoundDrawablesWithIntrinsicBounds(null, null, visibilityIcon, null)
	}

	/**
	 * Toggle the visible state of the password and swap the icon.
	 */
	private fun togglePasswordVisibility() {

		passwordVisible = !passwordVisible

		if (passwordVisible) {
			// TYPE_CLASS_TEXT must be combined with the variation, or the variation alone is not a
			// valid input type.
			inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
			visibilityIcon = ContextCompat.getDrawable(context, R.drawable.hide_password)
		} else {
			inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
			visibilityIcon = ContextCompat.getDrawable(context, R.drawable.show_password)

		}

		setCompoundDrawablesWithIntrinsicBounds(null, null, visibilityIcon, null)
	}

	override fun onTouchEvent(event: MotionEvent): Boolean {

		if (event.action == MotionEvent.ACTION_DOWN) {
			// Treats a touch as on the icon when it falls within the icon width plus right padding
			// from the right edge; compoundDrawables[2] is the end drawable set in init.
			if (event.x >= width - compoundDrawables[2].bounds.width() - paddingRight) {
				// Empty fields do not toggle, but the touch is still consumed so the cursor does
				// not move.
				if (text.toString().isNotEmpty()) {
					togglePasswordVisibility()
				}
				return true
			}
		}

		return super.onTouchEvent(event)
	}

	/**
	 * Set the maximum number of characters allowed in the field.
	 */
	fun setTextLimit(limit: Int) {
		// Replaces any existing input filters with the single length limit.
		filters = arrayOf(InputFilter.LengthFilter(limit))
	}
}
