/*
 * Runs the validators in order, stops at the first failure and copies its message; a later full
 * pass leaves that old message in place.
 */
package com.brivivel.sydera.views.validation

class MultiValidator(vararg validators: Validator) : Validator {
    private val validators = validators.toList()

    override var errorMessage: String? = null
        private set

    override fun isValid(): Boolean {
        validators.forEach { validator ->
            if (!validator.isValid()) {
                errorMessage = validator.errorMessage
                return false
            }
        }

        return true
    }
}
