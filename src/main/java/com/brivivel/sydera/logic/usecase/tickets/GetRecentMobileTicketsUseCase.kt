/*
 * Single.fromCallable defers the repository call to subscription time, repeats it for every
 * subscriber, and turns anything it throws into the Single's error.
 */
package com.brivivel.sydera.logic.usecase.tickets

import com.brivivel.sydera.logic.OrderServiceRepository
import com.brivivel.sydera.model.common.BaseHeaderResponse
import com.brivivel.sydera.model.order.GetCustomersRecentMobileTicketsQuery
import com.brivivel.sydera.model.order.GetCustomersRecentMobileTicketsRequest
import io.reactivex.Single

/**
 * Fetches the customer's recently bought mobile tickets (optionally for one product code) when
 * subscribed.
 */
class GetRecentMobileTicketsUseCase(private val orderServiceRepository: OrderServiceRepository) {

    /**
     * The raw response comes back unchecked, so callers must test its success themselves; a null
     * productCode is passed on as is.
     */
    fun getRecentTickets(customerUuid: String, productCode: String?): Single<BaseHeaderResponse> =
        Single.fromCallable {
            orderServiceRepository.getRecentMobileTickets(
                GetCustomersRecentMobileTicketsQuery(GetCustomersRecentMobileTicketsRequest(customerUuid, productCode))
            )
        }
}
