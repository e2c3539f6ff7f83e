package com.brivivel.sydera.views.validation

import android.widget.EditText

/**
 * A password needs at least MIN_LENGTH characters; the fields that use it cap input at 30.
 */
class PasswordValidator(field: EditText, errorText: String) : BaseFieldValidator(field, errorText) {

    override fun validateValue(value: String?) = value != null && value.length >= MIN_LENGTH

    companion object {
        private const val MIN_LENGTH = 8
    }
}
