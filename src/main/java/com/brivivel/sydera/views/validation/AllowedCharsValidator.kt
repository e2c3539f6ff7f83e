/*
 * Checks names built from ASCII letters, hyphens, quotes, apostrophes and spaces. On top of the
 * pattern it rejects doubled spaces, hyphens, apostrophes and quotes, caps the length at maxLength
 * (30 unless given), and needs at least one letter.
 */
package com.brivivel.sydera.views.validation

import android.widget.EditText

import java.util.regex.Pattern

class AllowedCharsValidator: RegexValidator {

    private var maxLength = 30

    constructor(
        field: EditText,
        errorText: String
    ) : super(field, errorText, Pattern.compile("[a-zA-Z-\"' ]+"))

    constructor(
        field: EditText,
        errorText: String,
        length: Int
    ) : super(field, errorText, Pattern.compile("[a-zA-Z-\"' ]+")){
        maxLength = length
    }

    /**
     * Example: "Ann-Marie" passes, "Ann  Lee" fails on the double space, and "'-'" matches the
     * pattern but fails for having no letter.
     */
    override fun validateValue(value: String?): Boolean = super.validateValue(value) &&
            (value?.contains("  ") != true) &&
            (value?.contains("--") != true) &&
            (value?.contains("''") != true) &&
            (value?.contains("\"\"") != true) &&
            (value?.length ?: 0 <= maxLength) &&
            (value != null && value.matches(".*[a-zA-Z]+.*".toRegex()))

    companion object
}
