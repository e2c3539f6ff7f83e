/*
 * Refreshes the order receipts for each merchant reference of the current user and turns the
 * combined outcome into at most one missing-tickets alert. References come from DatabaseProvider,
 * each is sent to TakePaymentRepository.getOrderReceipt, and the receipt's first value (or
 * REFRESH_ERROR on failure) is collected into a list. RefreshResult.getState folds that list into
 * bit flags, and the flags pick the MyMissingTicketsAlertManager call. Nothing runs until the
 * returned Single is subscribed.
 */
package com.brivivel.sydera.logic.usecase.tickets;

import android.util.Log;

import com.brivivel.sydera.logic.DatabaseProvider;
import com.brivivel.sydera.logic.TakePaymentRepository;
import com.brivivel.sydera.logic.alerts.MyMissingTicketsAlertManager;
import com.brivivel.sydera.logic.usecase.UseCaseSingle;
import com.brivivel.sydera.model.MerchantReference;

import io.reactivex.Observable;
import io.reactivex.Single;

import kotlin.Unit;

public class RefreshPendingTicketsUseCase extends UseCaseSingle<RefreshResult, Unit> {

    private static final String logTag = RefreshPendingTicketsUseCase.class.getSimpleName();

    private final TakePaymentRepository takePaymentRepository;

    private final DatabaseProvider databaseManager;

    private final MyMissingTicketsAlertManager missingTicketsAlertManager;

    public RefreshPendingTicketsUseCase(TakePaymentRepository takePaymentRepository, DatabaseProvider databaseManager,
                                        MyMissingTicketsAlertManager missingTicketsAlertManager) {
        this.takePaymentRepository = takePaymentRepository;
        this.databaseManager = databaseManager;
        this.missingTicketsAlertManager = missingTicketsAlertManager;
    }

    @Override
    protected Single<RefreshResult> buildSingle(Unit noInput) {
        // With no merchant reference for the user the result is empty; its state is REFRESHING
        // and it raises no alert.
        return refreshMerchantTickets();
    }

    private Single<RefreshResult> refreshMerchantTickets() {
        // The merchant references are read inside a deferred source, so the lookup happens
        // when this chain is subscribed.
        return Observable.defer(() -> Observable.fromIterable(databaseManager.getMerchantReferenceForCurrentUserSync())
        ).flatMapSingle((MerchantReference merchantReference) -> takePaymentRepository.getOrderReceipt(merchantReference.getMerchantReference())
                .map(orderReceipt -> orderReceipt.getFirst())
                .doOnError(error -> Log.e(logTag, "error", error))
                .onErrorReturnItem(RefreshResult.REFRESH_ERROR)) // for not interrupting when one of merchantReference is wrong
                .toList()
                .map(RefreshResult::new)
                .doOnSuccess(result -> {
                    // Each non-empty result raises exactly one alert. Flags 6, 12 or 14 (an error
                    // together with refunds or other states) give notifyPartialFailure. Flag 2
                    // (all refunded) dismisses the banner. Flags 8 or 10 (some other state, no
                    // error) give notifyTicketsDownloaded. Flag 4 (all failed) gives
                    // notifyFullFailure. Example: one refunded and one failed reference give 2|4 =
                    // 6, a partial failure.
                    if ((result.getState() & RefreshResult.ERROR_AND_REFUNDED) == RefreshResult.ERROR_AND_REFUNDED ||
                            (result.getState() & (RefreshResult.ORDER_CANCELED | RefreshResult.ERROR_DURING_UPDATE))
                                    == (RefreshResult.ORDER_CANCELED | RefreshResult.ERROR_DURING_UPDATE)) {
                        missingTicketsAlertManager.notifyPartialFailure();
                    } else if (result.getState() == RefreshResult.ORDER_CANCELED_WITHOUT_ACTIVATION) {
                        missingTicketsAlertManager.dismissBanner();
                    } else if (((result.getState() & RefreshResult.ORDER_CANCELED_AFTER_ACTIVATION) != 0) &&
                            ((result.getState() & RefreshResult.ERROR_DURING_UPDATE) == 0)) {
                        missingTicketsAlertManager.notifyTicketsDownloaded();
                    } else if (result.getState() == RefreshResult.ERROR_DURING_UPDATE) {
                        missingTicketsAlertManager.notifyFullFailure();
                    }
                });
    }
}
