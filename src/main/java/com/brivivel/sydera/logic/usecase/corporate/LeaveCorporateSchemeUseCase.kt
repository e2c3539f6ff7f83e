/*
 * Ends the stored customer's corporate association through the repository's finishAssociation and
 * reduces the response to its success() flag.
 */
package com.brivivel.sydera.logic.usecase.corporate

import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.sydera.logic.CorporateEnrollmentRepository
import io.reactivex.Single

class LeaveCorporateSchemeUseCase(
    private val repository: CorporateEnrollmentRepository,
    private val secureUserInfoManager: SecureUserInfoManager
) {

    fun leaveScheme(): Single<Boolean> {

        secureUserInfoManager.customerUUID?.let {
            return repository.finishAssociation(it).map { response -> response.success() }
        }

        // A missing customerUUID gives an error, not false, so false only means the request ran
        // and reported failure.
        return Single.create { emitter ->
            with(emitter) { onError(Throwable("customerUUID cannot be null")) }
        }
    }
}
