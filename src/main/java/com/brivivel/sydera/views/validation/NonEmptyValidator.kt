/*
 * Passes when the field's text has at least one character, whitespace included.
 */
package com.brivivel.sydera.views.validation

import android.widget.EditText

class NonEmptyValidator(field: EditText, errorText: String) : BaseFieldValidator(field, errorText) {

    override fun validateValue(value: String?) = value != null && value.isNotEmpty()
}
