/*
 * A dropdown field for forms that reuses BaseFormEditField's title, message and error flag but
 * drives a Spinner instead of an edit text. onFinishInflate inflates the layout once and binds the
 * title, message, status icon and spinner. The error and normal styles swap the spinner's
 * background between the red and plain drawables. setValidationError flags the field and can show
 * a message, and resetState undoes all of that and also hides the status icon.
 */
package com.brivivel.sydera.views.field

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.Spinner

import androidx.core.content.ContextCompat

import com.brivivel.sydera.R
import com.brivivel.sydera.views.common.component.SCTextView

class SpinnerForm : BaseFormEditField {
    private var inflated = false

    /**
     * Only ever hidden in this class, by resetState.
     */
    private var statusIcon: ImageView? = null

    /**
     * Public so callers reach the Spinner directly. It is null until onFinishInflate binds it.
     */
    var spinner: Spinner? = null

    constructor(context: Context?) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    private fun hideStatusIcon() {
        statusIcon?.apply {
            visibility = GONE
        }
    }

    override fun hasValidationError(): Boolean {
        return hasError
    }

    override fun initViews() {
        // Starts from the same plain background that setStyleNormal uses.
        spinner?.background = ContextCompat.getDrawable(context, R.drawable.bg_add_card_edit_field)

        // TextUtils.isEmpty treats only null or zero-length text as empty, so a title made only of
        // spaces is still shown.
        if (!TextUtils.isEmpty(fieldTitle)) {
            titleField?.text = fieldTitle
        } else {
            titleField?.visibility = GONE
        }
        // Title is read by accessibility only when it is shown and not blank
        if(titleField?.visibility == VISIBLE && !fieldTitle?.trim { it <= ' ' }.isNullOrEmpty()){
            // A title of three spaces stays visible, but once trimmed it is empty, so
            // accessibility skips it.
            titleField?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }else{
            titleField?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }

    override fun resetState() {
        // Undoes each effect of setValidationError: the background, the message visibility and the
        // error flag.
        setStyleNormal()
        messageField?.visibility = GONE
        hasError = false
        hideStatusIcon()
    }

    override fun onFinishInflate() {
        if (!inflated) {
            inflated = true
            View.inflate(context, R.layout.item_spinner_form, this)
            titleField = findViewById<SCTextView>(R.id.tvFieldTitle)
            messageField = findViewById<SCTextView>(R.id.tvFieldMessage)
            statusIcon = findViewById(R.id.ivFieldStatusIcon)
            spinner = findViewById(R.id.sForm)
        }
        super.onFinishInflate()
    }

    override fun setStyleError() {
        spinner?.background = ContextCompat.getDrawable(context, R.drawable.bg_add_card_edit_field_red)
    }

    override fun setStyleNormal() {
        spinner?.background = ContextCompat.getDrawable(context, R.drawable.bg_add_card_edit_field)
    }

    override fun setValidationError(errMessage: String?) {
        // The single-argument form always shows the message.
        setValidationError(errMessage, true)
    }

    override fun setValidationError(errMessage: String?, showText: Boolean) {
        setStyleError()
        hasError = true
        // With showText false the field turns red and is flagged, but the message view is left as
        // it was, including any earlier text.
        if (showText) {
            messageField?.visibility = VISIBLE
            messageField?.text = errMessage
        }
    }
}
