/*
 * Closes a customer account through the account service. When the service reports success, it
 * clears the cached tickets and the stored user data, tokens and biometric data. The request
 * Single is mapped through handleCloseResponse and then turned into a Completable. This drops the
 * success value, and any exception thrown during mapping becomes the Completable's error.
 */
package com.brivivel.sydera.logic.usecase.authetntication

import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.sydera.dagger.scopes.ApplicationScope
import com.brivivel.sydera.logic.usecase.CompletableUseCase
import com.brivivel.sydera.model.common.BaseHeaderResponse
import com.brivivel.sydera.model.customeraccount.CloseCustomerAccountQuery
import com.brivivel.sydera.model.customeraccount.CloseCustomerAccountRequest
import com.brivivel.sydera.model.errorcodes.CustomerAccountErrorCodes
import com.brivivel.sydera.model.exception.account.AdditionalInfoLengthExceedException
import com.brivivel.sydera.service.CustomerAccountService
import com.brivivel.sydera.views.buy.CacheTicketManager
import io.reactivex.Completable
import io.reactivex.Single

@ApplicationScope
class CloseCustomerAccountUseCase(
    private val customerAccountService: CustomerAccountService,
    private val secureUserInfoManager: SecureUserInfoManager,
    private val cacheTicketManager: CacheTicketManager
) : CompletableUseCase<CloseCustomerAccountUseCase.CloseCustomerAccountUseCaseParams>() {

    data class CloseCustomerAccountUseCaseParams(
        val customerUuid: String,
        val closureReason: String,
        val additionalInformation: String?
    )

    override fun buildCompletable(params: CloseCustomerAccountUseCaseParams): Completable {
        return Completable.fromSingle(
            when {
                // Only an empty uuid is rejected before the request; a blank one such as " " is
                // still sent to the service.
                params?.customerUuid?.isEmpty() == true -> Single.error(IllegalArgumentException("Customer uuid can't be empty"))
                else -> {
                    customerAccountService.closeAccount(
                        CloseCustomerAccountQuery(
                            CloseCustomerAccountRequest(
                                params?.customerUuid,
                                params?.closureReason,
                                params?.additionalInformation
                            )
                        )
                    ).map {
                        // map is used here only for its side effects: handleCloseResponse returns
                        // Unit, and an exception thrown from it fails the stream.
                        handleCloseResponse(it)
                    }
                }
            }
        )
    }

    /**
     * Local data is cleared only after the server confirms the closure, so a failed closure leaves
     * the cache and stored credentials as they were.
     */
    private fun handleCloseResponse(it: BaseHeaderResponse) {
        if (it.success()) {
            cacheTicketManager.reset()
            secureUserInfoManager.clearAll()
            secureUserInfoManager.clearTokens()
            secureUserInfoManager.clearBiometricAndLastUsedData()
        } else {
            // Error id CAD24 becomes an AdditionalInfoLengthExceedException. Any other id,
            // including a missing errorInfo, becomes an IllegalStateException whose message is the
            // server description, which may be null.
            when (it.errorInfo?.id) {
                CustomerAccountErrorCodes.CAD24.code -> throw AdditionalInfoLengthExceedException()
                else -> throw IllegalStateException(it.errorInfo?.description)
            }
        }
    }

}
