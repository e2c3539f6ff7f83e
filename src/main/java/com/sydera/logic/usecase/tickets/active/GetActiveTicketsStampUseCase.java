/*
 * Produces the stamps of activated tickets, each with a freshly computed QR hash, ordered by
 * activation time. The callable opens the default Realm, asks DatabaseManager for activated
 * tickets and closes the Realm. The chain then maps each ticket to its stamp, sets the stamp's QR
 * hash through QRHashGenerator and orders the stamps with a comparator. Both fields are
 * package-visible, are filled by GetActiveTicketsStampUseCase_, and must be set before the chain
 * runs.
 */
package com.sydera.logic.usecase.tickets.active;

import com.sydera.logic.DatabaseManager;
import com.sydera.logic.usecase.UseCaseSingle;
import com.sydera.model.database.PurchasedTicket;

import io.reactivex.b.f;
import io.reactivex.b.g;
import io.reactivex.f.a_2;
import io.reactivex.n;
import io.reactivex.s;
import io.reactivex.t;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

public class GetActiveTicketsStampUseCase extends UseCaseSingle<List<PurchasedTicket.PurchasedTicketStamp>, Void> {

    DatabaseManager databaseManager;
    QRHashGenerator qrHashGenerator;

    @Override
    protected t<List<PurchasedTicket.PurchasedTicketStamp>> buildUseCaseSingle(Void input) {
        // The closing comparator returns -1, 1 or 0 from two before() tests, so earlier activation
        // times come first and equal times compare as equal.
        return t.c(() -> {
            Realm realm = Realm.getDefaultInstance();
            RealmResults<PurchasedTicket> purchasedTicketStamps = databaseManager.getActivatedTickets(realm);
            realm.close();
            return purchasedTicketStamps;
        })
                .b((g<Iterable<PurchasedTicket>, n<PurchasedTicket>>) n::a)
                .f(PurchasedTicket::getStamp)
                .b((f<PurchasedTicket.PurchasedTicketStamp>) stamp -> stamp.setQRHash(qrHashGenerator.generateQRHash(stamp)))
                .b((s1, s2) -> s1.getActivationTime().before(s2.getActivationTime()) ? -1 :
                        s2.getActivationTime().before(s1.getActivationTime()) ? 1 : 0);
    }

    @Override
    protected s getSubscribeOnScheduler() {
        return a_2.c();
    }
}
