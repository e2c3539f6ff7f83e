/*
 * Passes only when the field's text has exactly the given length in UTF-16 chars.
 */
package com.brivivel.sydera.views.validation

import android.widget.EditText

class LengthValidator(field: EditText, errorText: String, private val length: Int) :
    BaseFieldValidator(field, errorText) {

    override fun validateValue(value: String?) = value != null && value.length == length
}
