package com.brivivel.sydera.logic.usecase.contactless

import com.brivivel.sydera.logic.usecase.UseCaseSingle
import com.brivivel.sydera.model.contactless.ContactlessCard
import com.brivivel.sydera.model.customeraccount.GetCustomerContactlessCardsQuery
import com.brivivel.sydera.model.customeraccount.GetCustomerContactlessCardsRequest
import com.brivivel.sydera.service.CustomerAccountService
import io.reactivex.Single

/**
 * Loads the customer's contactless cards (the parameter is the customer uuid).
 */
class GetContactlessCardsUseCase(private val service: CustomerAccountService) :
    UseCaseSingle<List<ContactlessCard>, String>() {

    /**
     * The same request as execute, as a Single for callers that combine it with other sources.
     */
    fun loadCards(customerUuid: String): Single<List<ContactlessCard>> = buildSingle(customerUuid)

    override fun buildSingle(params: String): Single<List<ContactlessCard>> {
        if (params.isEmpty())
            return Single.error(IllegalArgumentException("Customer uuid can't be empty"))
        return service.getContactlessCards(
            GetCustomerContactlessCardsQuery(GetCustomerContactlessCardsRequest(customerUuid = params))
        ).map { response ->
            // An unsuccessful response becomes an error carrying the error id.
            if (!response.success()) throw RuntimeException("Error id: ${response.errorInfo?.id}")
            response.contactlessCardsObject?.contactlessCards?.mapNotNull { it.toContactlessCard() } ?: emptyList()
        }
    }
}
