package com.brivivel.sydera.views.validation

import android.util.Patterns
import android.widget.EditText

/**
 * Checks the field against the platform's e-mail address pattern; an empty field is invalid too,
 * callers pair it with NonEmptyValidator for a separate empty message.
 */
class EmailValidator(field: EditText, errorText: String) :
    RegexValidator(field, errorText, Patterns.EMAIL_ADDRESS)
