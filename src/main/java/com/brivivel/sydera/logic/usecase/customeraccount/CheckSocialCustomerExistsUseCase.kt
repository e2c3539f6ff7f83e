/*
 * Checks a social-login customer by wrapping the Firebase token in a request and query, calling
 * CustomerAccountService, and mapping its response to a CheckSocialCustomer.
 */
package com.brivivel.sydera.logic.usecase.customeraccount

import com.brivivel.sydera.model.customeraccount.CheckSocialCustomerExistsQuery
import com.brivivel.sydera.model.customeraccount.CheckSocialCustomerExistsRequest
import com.brivivel.sydera.model.customeraccount.CheckSocialCustomerExistsResponse
import com.brivivel.sydera.service.CustomerAccountService
import io.reactivex.Single

class CheckSocialCustomerExistsUseCase(private val customerAccountService: CustomerAccountService) {

    fun checkSocialCustomerExists(firebaseToken: String): Single<CheckSocialCustomer> {
        val query = CheckSocialCustomerExistsQuery(
                CheckSocialCustomerExistsRequest(firebaseToken)
        )
        // The mapping runs only on a successful response; service errors pass through map to the
        // subscriber untouched.
        return customerAccountService.checkSocialCustomerExists(query).map(::toCheckSocialCustomer)
    }

    /**
     * Copies customerExists and emailAddressInUse into the plain result type.
     */
    private fun toCheckSocialCustomer(response: CheckSocialCustomerExistsResponse) = CheckSocialCustomer(
            response.customerExists,
            response.emailAddressInUse
    )
}
