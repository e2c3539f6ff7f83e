/*
 * Passes text of ASCII letters and digits only; empty text also passes.
 */
package com.brivivel.sydera.views.validation

import android.widget.EditText

import java.util.regex.Pattern

class LettersAndDigitsValidator(field: EditText, errorText: String) :
    RegexValidator(field, errorText, Pattern.compile("^[a-zA-Z\\d]*$"))
