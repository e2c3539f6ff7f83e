/*
 * Base class for pattern validators: the whole text must match the pattern, not just a part of it,
 * and null never passes.
 */
package com.brivivel.sydera.views.validation

import android.widget.EditText

import java.util.regex.Pattern

open class RegexValidator(
    field: EditText,
    errorText: String,
    private val pattern: Pattern
) : BaseFieldValidator(field, errorText) {

    override fun validateValue(value: String?): Boolean {
        val matcher = if (value != null) pattern.matcher(value) else null
        return matcher != null && matcher.matches()
    }
}
