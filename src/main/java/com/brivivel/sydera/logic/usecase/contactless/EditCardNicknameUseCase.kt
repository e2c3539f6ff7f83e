/*
 * Fails with an error Single on an empty customer or card uuid before calling the service;
 * otherwise sends one update query and maps the reply, turning an unsuccessful one into an error.
 */
package com.brivivel.sydera.logic.usecase.contactless

import com.brivivel.sydera.logic.usecase.UseCaseSingle
import com.brivivel.sydera.model.customeraccount.UpdateCustomerContactlessCardQuery
import com.brivivel.sydera.model.customeraccount.UpdateCustomerContactlessCardRequest
import com.brivivel.sydera.service.CustomerAccountService
import io.reactivex.Single

/**
 * Sets a new nickname on a contactless card; the result tells whether the card came back with that
 * nickname.
 */
class EditCardNicknameUseCase(private val service: CustomerAccountService) :
    UseCaseSingle<Boolean, EditCardNicknameUseCase.EditCardNicknameUseCaseParams>() {

    data class EditCardNicknameUseCaseParams(val customerUUID: String, val cardUUID: String, val cardNickName: String)

    override fun buildSingle(params: EditCardNicknameUseCaseParams): Single<Boolean> {
        /**
         * Only emptiness is checked, so a uuid made of spaces passes and is sent.
         */
        if (params.customerUUID.isEmpty() || params.cardUUID.isEmpty())
            return Single.error(IllegalArgumentException("Customer uuid and card uuid can't be empty: uuid - ${params.customerUUID}, card uuid - ${params.cardUUID}"))
        val query = UpdateCustomerContactlessCardQuery(
            request = UpdateCustomerContactlessCardRequest(
                customerUuid = params.customerUUID,
                cardUuid = params.cardUUID,
                nickname = params.cardNickName
            )
        )
        return service.updateContactlessCard(query).map { response ->
            if (!response.success()) throw RuntimeException("Error id: ${response.errorInfo?.id}")
            // True only when the returned cardHolderName equals the nickname sent, e.g. "Home" and
            // "Home"; a missing card yields null, which never equals the nickname, so the result
            // is false.
            response.contactlessCard?.cardHolderName == params.cardNickName
        }
    }
}
