/*
 * Passes only non-empty names made solely of ASCII letters; null fails.
 */
package com.brivivel.sydera.views.validation

class NameValidator {
    fun isValidName(name: String?): Boolean {
        if (name == null || name.isEmpty())
            return false

        val pattern = "^[a-zA-Z]*$"

        return name.matches(pattern.toRegex())
    }
}
