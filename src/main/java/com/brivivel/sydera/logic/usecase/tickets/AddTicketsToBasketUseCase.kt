package com.brivivel.sydera.logic.usecase.tickets

import com.brivivel.sydera.logic.BasketErrorCode
import com.brivivel.core.model.tickets.Ticket
import com.brivivel.sydera.views.buy.CacheTicketManager
import io.reactivex.Single

/**
 * Adds a ticket to the mobile basket when subscribed; the result code tells how it went.
 */
class AddTicketsToBasketUseCase(private val cacheTicketManager: CacheTicketManager) {

    fun addTicket(ticket: Ticket): Single<BasketErrorCode> =
        Single.fromCallable { cacheTicketManager.addTicket(ticket) }
}
