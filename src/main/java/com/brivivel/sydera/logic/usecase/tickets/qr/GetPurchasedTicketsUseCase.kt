/*
 * Loads the purchased tickets of the stored customer from the database and emits them as a list of
 * stamps. The customer UUID is read once, when the observable is built. If no customer is stored,
 * a single empty list is emitted and the database is not queried.
 */
package com.brivivel.sydera.logic.usecase.tickets.qr

import android.text.TextUtils

import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.sydera.logic.DatabaseProvider
import com.brivivel.sydera.logic.usecase.UseCase
import com.brivivel.sydera.model.ticket.PurchasedTicketStamp
import com.brivivel.sydera.utils.reactive.RxSchedulerProvider

import io.reactivex.Observable

class GetPurchasedTicketsUseCase(private val databaseManager: DatabaseProvider,
                                 private val secureUserInfoManager: SecureUserInfoManager,
                                 private val scheduler: RxSchedulerProvider
                                 ) : UseCase<List<PurchasedTicketStamp>, Unit>() {

    override fun buildObservable(params: Unit): Observable<List<PurchasedTicketStamp>> {
        val customerUUID = secureUserInfoManager.customerUUID

        // TextUtils.isEmpty is true for both null and "", so the !! below is only reached with a
        // non-empty UUID.
        return if (TextUtils.isEmpty(customerUUID)) {
            Observable.just(emptyList<PurchasedTicketStamp>())
        } else
            databaseManager
                    .getPurchasedTicketsByCustomer(customerUUID!!)
                    .map {
                        it.map { it.stamp }
                    }.toObservable()
    }


}
