/*
 * Looks up the current customer's UUID from SecureUserInfoManager and, when one is present, asks
 * DatabaseProvider for that customer's purchased tickets, turning them into their stamps through
 * extractStamps. With a null or empty UUID the database is never queried and an empty list is
 * wrapped instead.
 */
package com.brivivel.sydera.logic.usecase.tickets.qr;

import android.text.TextUtils;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.DatabaseProvider;
import com.brivivel.sydera.logic.usecase.UseCase;
import com.brivivel.sydera.model.ticket.PurchasedTicket;
import com.brivivel.sydera.model.ticket.PurchasedTicketStamp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;

/**
 * Use case to retrieve the stamps of the purchased tickets of the current customer
 */

public class GetPurchaseTicketUseCase extends UseCase<List<PurchasedTicketStamp>,Void> {

    private final DatabaseProvider databaseProvider;
    private final SecureUserInfoManager userInfoManager;

    public GetPurchaseTicketUseCase(DatabaseProvider databaseProvider, SecureUserInfoManager userInfoManager) {
        this.userInfoManager = userInfoManager;
        this.databaseProvider = databaseProvider;
    }

    @Override
    protected Observable<List<PurchasedTicketStamp>> buildObservable(Void aVoid) {
        String customerUUID = userInfoManager.getCustomerUUID();
        // TextUtils.isEmpty is true for both null and a zero-length string, so either case
        // short-circuits here.
        if (TextUtils.isEmpty(customerUUID)){
            return  Observable.a0(Collections.emptyList());
        }
        // The lambda casts each emitted value to a ticket list before extracting stamps, then the
        // chain is finished with M.
        return databaseProvider.getPurchasedTickets(customerUUID).v(purchasedTickets -> extractStamps((List<PurchasedTicket>) purchasedTickets)).M();
    }

    /**
     * Copies each ticket's stamp into a new list, keeping the input order. For example, three
     * tickets give three stamps in the same order, and an empty input gives an empty list.
     */
    private static List extractStamps(List<PurchasedTicket> purchasedTickets) {
        List<PurchasedTicketStamp> purchasedTicketStamps = new ArrayList<>();
        for (PurchasedTicket ticket : purchasedTickets) {
            purchasedTicketStamps.add(ticket.getStamp());
        }
        return purchasedTicketStamps;
    }
}
