/*
 * Clears a contactless card's nickname by sending a card update with an empty nickname, then emits
 * whether the card returned by the service has an empty holder name.
 */
package com.brivivel.sydera.logic.usecase.contactless

import com.brivivel.sydera.dagger.scopes.ApplicationScope
import com.brivivel.sydera.logic.usecase.UseCaseSingle
import com.brivivel.sydera.model.customeraccount.UpdateCustomerContactlessCardQuery
import com.brivivel.sydera.model.customeraccount.UpdateCustomerContactlessCardRequest
import com.brivivel.sydera.model.customeraccount.UpdateCustomerContactlessCardResponse
import com.brivivel.sydera.service.CustomerAccountService
import io.reactivex.Single

@ApplicationScope
class RemoveCardNicknameUseCase(private val customerAccountService: CustomerAccountService) : UseCaseSingle<Boolean, RemoveCardNicknameUseCase.RemoveCardNicknameUseCaseParams>() {
    data class RemoveCardNicknameUseCaseParams(val customerUuid: String, val cardUuid: String)
    override fun buildSingle(params: RemoveCardNicknameUseCaseParams): Single<Boolean> {
        val customerUuid = params.customerUuid
        val cardUuid = params.cardUuid
        /**
         * Empty IDs give an error Single rather than a thrown exception, so no request is made and
         * the subscriber gets the IllegalArgumentException.
         */
        if (customerUuid.isEmpty() || cardUuid.isEmpty())
            return Single.error(IllegalArgumentException("Customer uuid and card uuid can't be empty: uuid - $customerUuid, card uuid - $cardUuid"))

        val query = UpdateCustomerContactlessCardQuery(
                request = UpdateCustomerContactlessCardRequest(
                        customerUuid = customerUuid,
                        cardUuid = cardUuid,
                        nickname = "" // an empty name clears the nickname
                )
        )
        return customerAccountService.updateContactlessCard(query)
                .map { isNicknameEmpty(it) }
    }

    private fun isNicknameEmpty(response: UpdateCustomerContactlessCardResponse): Boolean {
        // Throwing inside map reaches the subscriber as an error, carrying the server's error id
        // or null.
        if (!response.success()) throw RuntimeException("Error id: ${response.errorInfo?.id}")
        // A missing card or holder name counts as cleared and gives true; a non-empty name gives
        // false.
        return response.contactlessCard?.cardHolderName?.isEmpty() ?: true
    }
}
