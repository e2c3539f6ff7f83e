/*
 * Completes a corporate travel association by passing the stored customerUUID, scheme id, optional
 * travel id and verification code to the four-argument storeTravelAssociation.
 */
package com.brivivel.sydera.logic.usecase.corporate

import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.sydera.logic.CorporateEnrollmentRepository
import com.brivivel.sydera.model.corporate.StoreCustomerCorporateTravelAssociationResponse
import io.reactivex.Single

class SubmitVerificationCodeUseCase(
    private val repository: CorporateEnrollmentRepository,
    private val secureUserInfoManager: SecureUserInfoManager
) {

    /**
     * travelId may be null and is forwarded as is; only customerUUID is checked here.
     */
    fun submitVerificationCode(
        schemeId: String,
        travelId: String?,
        verificationCode: String
    ): Single<StoreCustomerCorporateTravelAssociationResponse> {

        secureUserInfoManager.customerUUID?.let {
            return repository.storeTravelAssociation(it, schemeId, travelId, verificationCode)
        }

        // A missing customerUUID gives an erroring Single instead of a repository call.
        return Single.create { emitter ->
            with(emitter) { onError(Throwable("customerUUID cannot be null")) }
        }
    }
}
