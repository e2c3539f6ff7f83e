package com.brivivel.sydera.views.validation

import android.widget.EditText

import java.util.regex.Pattern

/**
 * Fifteen digits starting with 34 or 37.
 */
class AmexCardValidation(field: EditText, errorText: String) :
    RegexValidator(field, errorText, Pattern.compile("^[3]{1}[47]{1}[0-9]{13}$"))
