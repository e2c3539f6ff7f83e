package com.brivivel.sydera.views.validation

import android.widget.EditText

import java.util.regex.Pattern

/**
 * Fifteen digits starting with 34 or 37; the comma in the class also lets a leading "3," through.
 */
class AmexCardValidation(field: EditText, errorText: String) :
    RegexValidator(field, errorText, Pattern.compile("^[3]{1}[4,7]{1}[0-9]{13}$"))
