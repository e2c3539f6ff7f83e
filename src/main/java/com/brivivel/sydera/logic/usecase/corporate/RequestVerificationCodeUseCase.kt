/*
 * Starts a corporate travel association by sending the stored customerUUID and a scheme id to the
 * two-argument storeTravelAssociation, with no travel id or code.
 */
package com.brivivel.sydera.logic.usecase.corporate

import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.sydera.logic.CorporateEnrollmentRepository
import com.brivivel.sydera.model.corporate.StoreCustomerCorporateTravelAssociationResponse
import io.reactivex.Single

class RequestVerificationCodeUseCase(
    private val repository: CorporateEnrollmentRepository,
    private val secureUserInfoManager: SecureUserInfoManager
) {

    fun requestVerificationCode(schemeId: String): Single<StoreCustomerCorporateTravelAssociationResponse> {

        secureUserInfoManager.customerUUID?.let {
            return repository.storeTravelAssociation(it, schemeId)
        }

        // Without a customerUUID no request is sent; the returned Single fails with a Throwable
        // once subscribed.
        return Single.create { emitter ->
            with(emitter) { onError(Throwable("customerUUID cannot be null")) }
        }
    }
}
