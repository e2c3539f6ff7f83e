/*
 * Asks OrderService to refund one order item on behalf of the stored customer. A true result in
 * the response emits true, and a false one becomes an IllegalStateException.
 */
package com.brivivel.sydera.logic.usecase.tickets.qr

import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.sydera.logic.usecase.UseCaseSingle
import com.brivivel.sydera.model.order.RefundTicketQuery
import com.brivivel.sydera.model.order.RefundTicketRequest
import com.brivivel.sydera.model.order.RefundTicketResponse
import com.brivivel.sydera.service.OrderService

import io.reactivex.Single

class RefundTicketUseCase(private val secureUserInfoManager: SecureUserInfoManager,
                          private val orderService: OrderService) : UseCaseSingle<Boolean, String>() {

    /**
     * The parameter is the order item UUID, and the customer UUID is read when the Single is
     * built.
     */
    override fun buildSingle(orderItemUuid: String): Single<Boolean> {
        val customerUuid = secureUserInfoManager.customerUUID

        // With no customer stored, the Single fails without calling the service.
        return if (customerUuid.isNullOrEmpty()) {
            Single.error(IllegalArgumentException("Customer uuid can't be empty: uuid - $customerUuid"))
        } else {
            orderService.refundTicket(RefundTicketQuery(RefundTicketRequest(customerUuid, orderItemUuid))).map { it: RefundTicketResponse ->
                if (it.result)
                    true
                else {
                    // The message is the first error description in the response header, or null
                    // when the header, the list or its first entry is missing.
                    throw IllegalStateException(it.header?.errorResults?.firstOrNull()?.description)
                }
            }
        }
    }
}
