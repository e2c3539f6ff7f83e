/*
 * Fetches the corporate status for the customerUUID stored in SecureUserInfoManager by returning
 * the repository's getCorporateStatus Single unchanged.
 */
package com.brivivel.sydera.logic.usecase.corporate

import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.sydera.logic.CorporateEnrollmentRepository
import com.brivivel.sydera.model.customeraccount.GetCustomerCorporateStatusResponse
import io.reactivex.Single

class CheckCorporateStatusUseCase(
    private val repository: CorporateEnrollmentRepository,
    private val secureUserInfoManager: SecureUserInfoManager
) {

    fun checkCorporateStatus(): Single<GetCustomerCorporateStatusResponse> {

        secureUserInfoManager.customerUUID?.let {
            return repository.getCorporateStatus(it)
        }

        // With no customerUUID the repository is not called, and the failure arrives through
        // onError on subscribe rather than as a thrown exception.
        return Single.create { emitter ->
            with(emitter) { onError(Throwable("customerUUID cannot be null")) }
        }
    }
}
