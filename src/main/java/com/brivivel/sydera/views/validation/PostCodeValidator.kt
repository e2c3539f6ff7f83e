/*
 * Validates a postcode by stripping everything except ASCII letters and digits, then requiring
 * that 1 to 9 characters remain.
 */
package com.brivivel.sydera.views.validation

import android.widget.EditText

class PostCodeValidator(field: EditText, errorText: String) : BaseFieldValidator(field, errorText){
    private val regex = "^[a-zA-Z0-9]{1,9}$"

    override fun validateValue(value: String?): Boolean {
        val rawPostCode = normalize(value)
        return rawPostCode != null && rawPostCode.matches(regex.toRegex())
    }

    companion object {
        /**
         * Example: "AB1 2-CD" becomes "AB12CD", and null stays null; text made only of spaces or
         * symbols becomes empty and then fails validation.
         */
        fun normalize(string: String?): String? {
            string?.let {
                var rawString = it.replace("\\s".toRegex(), "")
                rawString = rawString.replace("\\-".toRegex(), "")
                return rawString.replace("[^A-Za-z0-9]+".toRegex(), "")
            }
            return null
        }
    }
}
