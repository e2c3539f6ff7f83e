/*
 * Passes when the field's text contains at least one non-whitespace character.
 */
package com.brivivel.sydera.views.validation

import android.widget.EditText

class NonBlankValidator(field: EditText, errorText: String) : BaseFieldValidator(field, errorText) {

    override fun validateValue(value: String?) = value != null && !value.isBlank()
}
