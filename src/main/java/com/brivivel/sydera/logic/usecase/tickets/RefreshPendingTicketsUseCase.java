package com.brivivel.sydera.logic.usecase.tickets;

import android.util.Log;

import com.sydera.logic.BraintreePaymentManager;
import com.sydera.logic.DatabaseManager;
import com.sydera.logic.alerts.MyMissingTicketsAlertManager;
import com.sydera.logic.usecase.UseCaseSingle;
import com.sydera.model.database.MerchantReference;

import io.reactivex.b.g;
import io.reactivex.b.j;
import io.reactivex.n;
import io.reactivex.q;
import io.reactivex.t;
import io.reactivex.x;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class RefreshPendingTicketsUseCase extends UseCaseSingle<RefreshResult, Void> {

    private static final String logTag = RefreshPendingTicketsUseCase.class.getSimpleName();

    BraintreePaymentManager braintreePaymentManager;

    MyMissingTicketsAlertManager missingTicketsAlertManager;

    DatabaseManager databaseManager;

    @Override
    protected t<RefreshResult> buildUseCaseSingle(Void noInput) {
        // Waits for the first "backup in progress" value that is false, so the refresh only starts
        // once no Realm backup is running.
        return DatabaseManager.getBackupRealmDbInProgress().c()
                .a((j<Boolean>) backupInProgress -> !backupInProgress)
                .e()
                .a((g<Boolean, x<? extends RefreshResult>>) withoutBackup -> {
                    // With no merchant reference for the user an empty result is returned; its
                    // state is REFRESHING and it raises no alert.
                    if (databaseManager.getMerchantReferenceForCurrentUser() == null) {
                        // if merchantReference do not exist nothing should happen
                        return t.a(new RefreshResult(new ArrayList<>()));
                    }
                    return refreshMerchantTickets();
                });
    }

    private t<RefreshResult> refreshMerchantTickets() {
        // The merchant reference is read again inside a deferred source, so the lookup happens
        // when this chain is subscribed.
        return n.a((Callable<q<MerchantReference>>)
                () -> n.a(databaseManager.getMerchantReferenceForCurrentUser())
        ).d(merchantReference -> braintreePaymentManager.fetchOrderNumber(merchantReference.getMerchantReference())
                .c(error -> Log.e(logTag, "error", error))
                .b(RefreshResult.REFRESH_ERROR)) // for not interrupting when one of merchantReference is wrong
                .k()
                .c(RefreshResult::new)
                .b(result -> {
                    // Branch order matters: the error combinations are tested first, then exact
                    // cancellation, then cancellation with leftovers, then a lone error.
                    if ((result.getState() & RefreshResult.ERROR_AND_REFUNDED) == RefreshResult.ERROR_AND_REFUNDED ||
                            (result.getState() & (RefreshResult.ORDER_CANCELED | RefreshResult.ERROR_DURING_UPDATE))
                                    == (RefreshResult.ORDER_CANCELED | RefreshResult.ERROR_DURING_UPDATE)) {
                        missingTicketsAlertManager.setTypeTwo();
                    } else if (result.getState() == RefreshResult.ORDER_CANCELED_WITHOUT_ACTIVATION) {
                        missingTicketsAlertManager.setTypeFour();
                    } else if (((result.getState() & RefreshResult.ORDER_CANCELED_AFTER_ACTIVATION) != 0) &&
                            ((result.getState() & RefreshResult.ERROR_DURING_UPDATE) == 0)) {
                        missingTicketsAlertManager.setTypeThree();
                    } else if (result.getState() == RefreshResult.ERROR_DURING_UPDATE) {
                        missingTicketsAlertManager.setTypeOne();
                    }
                });
    }
}
