/*
 * Removes a contactless card from a customer account and emits true on success. An empty customer
 * or card uuid fails at once with IllegalArgumentException and sends no request. Otherwise each
 * attempt waits one second, sends the delete request and maps the header response. Success gives
 * true, error code CAB31 gives CardAlreadyDeletedFromAccountException, and any other code gives a
 * RuntimeException. Failures other than the already-deleted case resubscribe the delayed chain, up
 * to five retries.
 */
package com.brivivel.sydera.logic.usecase.contactless

import com.brivivel.sydera.dagger.scopes.ApplicationScope
import com.brivivel.sydera.logic.usecase.UseCaseSingle
import com.brivivel.sydera.model.common.BaseHeaderResponse
import com.brivivel.sydera.model.customeraccount.DeleteContactlessPaymentCardRequest
import com.brivivel.sydera.model.customeraccount.DeleteCustomerContactlessCardQuery
import com.brivivel.sydera.model.errorcodes.CustomerAccountErrorCodes
import com.brivivel.sydera.model.exception.contactless.CardAlreadyDeletedFromAccountException
import com.brivivel.sydera.service.CustomerAccountService
import java.util.concurrent.TimeUnit
import io.reactivex.Single
import io.reactivex.SingleSource

/**
 * Contactless card delete result can be:
 * @return - `true` if card was successfully deleted, [CardAlreadyDeletedFromAccountException] if card was already
 * deleted from user profile.
 * All errors except unique server case when contactless card already deleted are retried.
 */
@ApplicationScope
class DeleteContactlessCardUseCase(
    private val customerAccountService: CustomerAccountService,
) : UseCaseSingle<Boolean, DeleteContactlessCardUseCase.DeleteContactlessCardUseCaseParams>() {

    override fun buildSingle(params: DeleteContactlessCardUseCaseParams): Single<Boolean> =
        with(params) {
            // The uuids are checked in order, so when both are empty the error names only the
            // customer uuid.
            if (customerUuid.isEmpty()) {
                return@with Single
                    .error(IllegalArgumentException("Customer uuid can't be empty"))
            }
            if (contactlessCardUuid.isEmpty()) {
                return@with Single
                    .error(IllegalArgumentException("Contactless card uuid can't be empty"))
            }
            return@with deleteCardQuery(customerUuid, contactlessCardUuid)
                .let { query ->
                    Single
                        .timer(1L, TimeUnit.SECONDS)
                        .flatMap { submitDeleteRequest(query, it) }
                        .map(::toDeleteResult)
                        .retry(5L, ::isNotAlreadyDeleted)
                }
        }

    private fun deleteCardQuery(customerUuid: String, cardUuid: String) =
        DeleteCustomerContactlessCardQuery(
            DeleteContactlessPaymentCardRequest(customerUuid, cardUuid)
        )

    private fun submitDeleteRequest(
        query: DeleteCustomerContactlessCardQuery,
        @Suppress("UNUSED_PARAMETER") time: Long,
    ): SingleSource<BaseHeaderResponse> = customerAccountService.deleteContactlessCard(query)

    @Throws(RuntimeException::class, CardAlreadyDeletedFromAccountException::class)
    private fun toDeleteResult(response: BaseHeaderResponse): Boolean =
        if (response.success()) {
            true
        } else {
            when (response.errorInfo?.id) {
                // The already-deleted case gets its own exception type, and isNotAlreadyDeleted
                // stops retries for it, so this outcome reaches the subscriber after a single
                // attempt.
                CustomerAccountErrorCodes.CAB31.code -> throw CardAlreadyDeletedFromAccountException()
                else -> throw RuntimeException("Error id: ${response.errorInfo?.id}")
            }
        }

    private fun isNotAlreadyDeleted(throwable: Throwable) = throwable !is CardAlreadyDeletedFromAccountException

    data class DeleteContactlessCardUseCaseParams(
        val customerUuid: String,
        val contactlessCardUuid: String
    )

    companion object

}
