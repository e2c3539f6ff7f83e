/*
 * Subclasses supply validateValue, and isValid passes it the field's current text, or the string
 * "null" when field is null.
 */
package com.brivivel.sydera.views.validation

import android.widget.EditText

abstract class BaseFieldValidator(protected val field: EditText?, override val errorMessage: String) :
    Validator {

    protected abstract fun validateValue(value: String?): Boolean

    override fun isValid(): Boolean {
        return validateValue(field?.text.toString())
    }
}
