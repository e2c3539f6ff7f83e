/*
 * Contract for a check that reports pass or fail along with a message.
 */
package com.brivivel.sydera.views.validation

interface Validator {
    val errorMessage: String?

    fun isValid(): Boolean
}
