package com.brivivel.sydera.logic.usecase.tickets.active

import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.sydera.dagger.scopes.ApplicationScope
import com.brivivel.sydera.logic.DatabaseProvider
import com.brivivel.sydera.logic.usecase.UseCase
import com.brivivel.sydera.model.ticket.PurchasedTicket
import com.brivivel.sydera.model.ticket.PurchasedTicketStamp

import java.util.Calendar

import io.reactivex.Observable

@ApplicationScope
class GetActiveTicketsUseCase(
    private val database: DatabaseProvider,
    private val secureUserInfoManager: SecureUserInfoManager): UseCase<List<PurchasedTicketStamp>, Unit>() {

    /**
     * Emits the sorted list again each time the active tickets change in the database.
     */
    override fun buildObservable(params: Unit): Observable<List<PurchasedTicketStamp>> {
        return database
                .activeTicketsReactive
                .Y()
                .p()
                .c0 {
                    // The customer uuid is read on every emission, so signing out empties the list
                    // on the next change.
                    val tmpCustomerUUID = secureUserInfoManager.customerUUID
                    return@c0 if (!tmpCustomerUUID.isNullOrEmpty()) it else emptyList()
                }
                .J {
                    // Unexpired tickets, activated ones first, ordered by activation time
                    Observable.fromIterable(it)
                            .F { isUnexpired(it) }
                            .c0 { it.stamp }
                            .F0 { p0, p1 ->
                                if (p0.activationTime == null && p1.activationTime != null) {
                                    return@F0 1
                                } else if (p1.activationTime == null && p0.activationTime != null) {
                                    return@F0 -1
                                } else {
                                    if (p0.activationTime == null && p1.activationTime == null) {
                                        return@F0 0
                                    }
                                    // Both times are non-null here, because the cases with a null
                                    // time have already returned above.
                                    if (p0.activationTime!!.before(p1.activationTime!!)) {
                                        return@F0 -1
                                    } else if (p1.activationTime!!.before(p0.activationTime!!)) {
                                        return@F0 1
                                    }
                                }
                                return@F0 0
                            }
                            .Q()
                }
    }

    /**
     * A ticket with no expiration time counts as expired, and so does one that expires exactly
     * now.
     */
    private fun isUnexpired(t: PurchasedTicket): Boolean =
            t.expirationTime?.let {
                it.time - Calendar.getInstance().timeInMillis > 0L
            } ?: false

}
