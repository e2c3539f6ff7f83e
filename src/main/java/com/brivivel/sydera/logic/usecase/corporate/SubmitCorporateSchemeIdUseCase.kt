/*
 * Sends the stored customerUUID and the entered scheme id to the repository's two-argument
 * storeTravelAssociation, the same call RequestVerificationCodeUseCase makes.
 */
package com.brivivel.sydera.logic.usecase.corporate

import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.sydera.logic.CorporateEnrollmentRepository
import com.brivivel.sydera.model.corporate.StoreCustomerCorporateTravelAssociationResponse
import io.reactivex.Single

class SubmitCorporateSchemeIdUseCase(
    private val repository: CorporateEnrollmentRepository,
    private val secureUserInfoManager: SecureUserInfoManager
) {

    fun submitSchemeId(schemeId: String): Single<StoreCustomerCorporateTravelAssociationResponse> {

        secureUserInfoManager.customerUUID?.let {
            return repository.storeTravelAssociation(it, schemeId)
        }

        // A null customerUUID skips the repository and yields a Single that errors when
        // subscribed.
        return Single.create { emitter ->
            with(emitter) { onError(Throwable("customerUUID cannot be null")) }
        }
    }
}
