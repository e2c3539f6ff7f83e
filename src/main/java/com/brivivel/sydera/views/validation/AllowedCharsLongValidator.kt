/*
 * Passes only non-empty text made entirely of ASCII letters, digits, hyphens, quotes, apostrophes
 * and spaces.
 */
package com.brivivel.sydera.views.validation

import android.widget.EditText

import java.util.regex.Pattern

class AllowedCharsLongValidator(
    field: EditText,
    errorText: String
    ) : RegexValidator(field, errorText, Pattern.compile("[a-zA-Z0-9-\"' ]+"))
