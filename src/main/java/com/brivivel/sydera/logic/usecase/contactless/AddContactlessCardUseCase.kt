/*
 * Links a contactless payment card to a customer account and returns the resulting card. An empty
 * customer uuid or nonce fails at once without a request. Otherwise each attempt waits
 * requestTimeout seconds via Single.timer, sends the add request and converts the response.
 * Success becomes a ContactlessCard, error code CAB27 becomes
 * CardAlreadyLinkedWithAccountException, and anything else becomes a RuntimeException. The chain
 * is resubscribed up to five more times for any error except the already-linked one.
 */
package com.brivivel.sydera.logic.usecase.contactless

import com.brivivel.sydera.dagger.scopes.ApplicationScope
import com.brivivel.sydera.logic.usecase.UseCaseSingle
import com.brivivel.sydera.model.contactless.ContactlessCard
import com.brivivel.sydera.model.customeraccount.AddContactlessPaymentCardQuery
import com.brivivel.sydera.model.customeraccount.AddContactlessPaymentCardRequest
import com.brivivel.sydera.model.customeraccount.AddContactlessPaymentCardResponse
import com.brivivel.sydera.model.errorcodes.CustomerAccountErrorCodes
import com.brivivel.sydera.model.exception.contactless.CardAlreadyLinkedWithAccountException
import com.brivivel.sydera.service.CustomerAccountService
import java.util.concurrent.TimeUnit
import io.reactivex.Single
import io.reactivex.SingleSource

@ApplicationScope
class AddContactlessCardUseCase(
    private val customerAccountService: CustomerAccountService,
    private val requestTimeout: Long
) : UseCaseSingle<ContactlessCard, AddContactlessCardUseCase.AddContactlessCardUseCaseParams>() {

    override fun buildSingle(params: AddContactlessCardUseCaseParams): Single<ContactlessCard> =
        with(params) {
            // Both checks use isEmpty, so a whitespace-only value passes through to the service.
            if (customerUuid.isEmpty() || nonce.isEmpty()) {
                return@with Single
                    .error(
                        IllegalArgumentException(
                            "Customer uuid or nonce can't be empty: uuid - $customerUuid, nonce - $nonce"
                        )
                    )
            }
            return@with addCardQuery(customerUuid, nonce)
                .let { query ->
                    Single
                        .timer(requestTimeout, TimeUnit.SECONDS)
                        .flatMap { submitAddCardRequest(query, it) }
                        .map(::toCardOrThrow)
                        .retry(5L, ::isNotAlreadyLinked)
                }
        }

    private fun addCardQuery(customerUuid: String, nonce: String) =
        AddContactlessPaymentCardQuery(AddContactlessPaymentCardRequest(customerUuid, nonce))

    private fun submitAddCardRequest(
        query: AddContactlessPaymentCardQuery,
        @Suppress("UNUSED_PARAMETER") time: Long,
    ): SingleSource<AddContactlessPaymentCardResponse> = customerAccountService.addContactlessPaymentCard(query)

    @Throws(RuntimeException::class, CardAlreadyLinkedWithAccountException::class)
    private fun toCardOrThrow(response: AddContactlessPaymentCardResponse): ContactlessCard =
        if (response.success()) {
            // A successful response from which no card can be built still fails with a
            // RuntimeException, and that failure is retried like any other.
            response.toContactlessCard() ?: throw RuntimeException("Failed to serialize added contactless card")
        } else {
            when (response.errorInfo?.id) {
                CustomerAccountErrorCodes.CAB27.code -> throw CardAlreadyLinkedWithAccountException()
                else -> throw RuntimeException("Error id: ${response.errorInfo?.id}")
            }
        }

    private fun isNotAlreadyLinked(throwable: Throwable) = throwable !is CardAlreadyLinkedWithAccountException

    data class AddContactlessCardUseCaseParams(
        val customerUuid: String,
        val nonce: String
    )

    companion object

}
