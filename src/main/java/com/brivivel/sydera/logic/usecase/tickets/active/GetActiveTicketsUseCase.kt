/*
 * Streams the signed-in customer's unexpired tickets as stamps, re-sorted on each database
 * emission. Each list from getActiveTicketsReactive is first blanked out when no customer UUID is
 * stored. The survivors are then filtered by expiration time against the current clock, turned
 * into stamps and sorted so that activated tickets come first.
 */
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

    override fun buildObservable(params: Unit): Observable<List<PurchasedTicketStamp>> {
        // distinctUntilChanged drops an emission equal to the previous list, so an unchanged
        // database result is not filtered and sorted again.
        return database.getActiveTicketsReactive()
                .distinctUntilChanged()
                .map {
                    // The customer UUID is read again on every emission, so after it becomes null
                    // or empty the stream emits empty lists even while the database still has
                    // tickets.
                    val tmpCustomerUUID = secureUserInfoManager.customerUUID
                    return@map if (!tmpCustomerUUID.isNullOrEmpty()) it else emptyList()
                }
                .flatMap {
                    // Unexpired tickets, activated ones first, ordered by activation time
                    Observable.fromIterable(it)
                            .filter { isUnexpired(it) }
                            .map { it.stamp }
                            .toSortedList { first, second ->
                                if (first.activationTime == null && second.activationTime != null) {
                                    return@toSortedList 1
                                } else if (second.activationTime == null && first.activationTime != null) {
                                    return@toSortedList -1
                                } else {
                                    if (first.activationTime == null && second.activationTime == null) {
                                        return@toSortedList 0
                                    }
                                    // Both times are non-null here, because the cases with exactly
                                    // one null return above and the case with both null returns
                                    // just before.
                                    if (first.activationTime!!.before(second.activationTime!!)) {
                                        return@toSortedList -1
                                    } else if (second.activationTime!!.before(first.activationTime!!)) {
                                        return@toSortedList 1
                                    }
                                }
                                return@toSortedList 0
                            }
                            .toObservable()
                }
    }

    private fun isUnexpired(t: PurchasedTicket): Boolean =
            t.expirationTime?.let {
                // Only an expiration strictly in the future counts, so one equal to now is
                // dropped, and a ticket with a null expirationTime falls to false and is dropped
                // too.
                it.time - Calendar.getInstance().timeInMillis > 0L
            } ?: false

}
