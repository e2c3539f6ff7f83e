/*
 * On subscription, copies first and last name from CustomerAccountManager's cached customerDetails
 * into SecureUserInfoManager, completing if the details are valid and erroring otherwise.
 */
package com.brivivel.sydera.logic.usecase.customeraccount

import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.sydera.logic.CustomerAccountManager
import io.reactivex.Completable

class SaveCustomerDetailsUseCase(
    private val customerAccountManager: CustomerAccountManager,
    private val secureUserInfoManager: SecureUserInfoManager
) {
    fun saveCustomerDetails(): Completable {
        // The details are read when the Completable is subscribed, not when this method is called.
        return Completable.create { emitter ->
            with(customerAccountManager.customerDetails) {
                // Fails when either condition holds, so the names below are only set from
                // successful, non-null details.
                if (!success() || customerDetails == null) {
                    emitter.onError(Throwable("Customer details are not saved."))
                    // return@with leaves only the with block, so the names stay unchanged and
                    // onComplete is not reached after the error.
                    return@with
                }
                secureUserInfoManager.firstName = customerDetails?.firstName
                secureUserInfoManager.lastName = customerDetails?.lastName
                emitter.onComplete()
            }
        }
    }
}
