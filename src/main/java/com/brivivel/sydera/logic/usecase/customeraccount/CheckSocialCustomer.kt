/*
 * Holds two flags: whether the customer exists and whether the email is in use.
 */
package com.brivivel.sydera.logic.usecase.customeraccount

data class CheckSocialCustomer(
        val customerExists: Boolean,
        val emailAddressInUse: Boolean
)
