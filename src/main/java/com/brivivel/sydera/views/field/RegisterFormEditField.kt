/*
 * A text input row for a registration form that inflates its own layout and binds the edit text,
 * title and message views into fields inherited from BaseFormEditField. Until onFinishInflate has
 * run those fields are null, so the setters do nothing.
 */
package com.brivivel.sydera.views.field

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.brivivel.sydera.R
import com.brivivel.sydera.views.common.component.SCEditTextFullStyle
import com.brivivel.sydera.views.common.component.SCTextView

class RegisterFormEditField : BaseFormEditField {

    constructor(context: Context?) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Guards against a second onFinishInflate adding another copy of the layout's child views.
     */
    private var inflated = false

    override fun hasValidationError(): Boolean {
        return hasError
    }

    override fun initViews() {
        // Without accessibility text, the field title becomes the spoken label.
        editText?.contentDescription = accessibilityText ?: fieldTitle
    }

    override fun getText(): String {
        // If editText is still null, this returns the string "null" rather than an empty string.
        return editText?.text.toString()
    }

    override fun onFinishInflate() {
        if (!inflated) {
            inflated = true
            View.inflate(context, R.layout.item_register_form_edit_field, this)
            editText = findViewById<SCEditTextFullStyle>(R.id.tvFieldEditText)
            titleField = findViewById<SCTextView>(R.id.tvFieldTitle)
            messageField = findViewById<SCTextView>(R.id.tvFieldMessage)
        }
        // This runs after the lookups, so the base implementation already sees the bound views.
        super.onFinishInflate()
    }

    override fun setText(text: String?) {
        editText?.setText(text)
    }

    override fun setTvFieldTitle(title: String) {
        titleField?.text = title
    }

    companion object
}
