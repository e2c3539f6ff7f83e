/*
 * A password input row for a registration form that inflates its own layout once and binds the
 * edit text, title and message views into inherited fields. It adds setTextLimit to cap the number
 * of characters that can be entered.
 */
package com.brivivel.sydera.views.field

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.View

import com.brivivel.sydera.R
import com.brivivel.sydera.views.common.component.SCEditTextFullStyle
import com.brivivel.sydera.views.common.component.SCTextView

class RegisterFormPasswordField : BaseFormEditField {

    constructor(context: Context?) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Keeps the layout from being inflated twice if onFinishInflate runs again.
     */
    private var inflated = false

    override fun hasValidationError(): Boolean {
        return hasError
    }

    override fun initViews() {
        // Falls back to the field title when no accessibility text is given.
        editText?.contentDescription = accessibilityText ?: fieldTitle
    }

    override fun getText(): String {
        // Returns the string "null" while editText is unbound.
        return editText?.text.toString()
    }

    override fun onFinishInflate() {
        if (!inflated) {
            inflated = true
            View.inflate(context, R.layout.item_register_form_password_edit_field, this)
            editText = findViewById<SCEditTextFullStyle>(R.id.tvFieldEditText)
            titleField = findViewById<SCTextView>(R.id.tvFieldTitle)
            messageField = findViewById<SCTextView>(R.id.tvFieldMessage)
        }
        super.onFinishInflate()
    }

    override fun setText(text: String?) {
        editText?.setText(text)
    }

    override fun setTvFieldTitle(title: String) {
        titleField?.text = title
    }

    fun setTextLimit(limit: Int) {
        // Replaces every existing input filter on editField with a single LengthFilter, so earlier
        // filters are lost. With limit 8, a ninth character is rejected. Nothing happens while
        // editField is null.
        editField?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(limit))
    }

    companion object
}
