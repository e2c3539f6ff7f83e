/*
 * Creates a RefreshPendingTicketsUseCase bound to an Android Context. getInstance_ builds a new
 * object on every call. The constructor stores the context before init_, which fills the inherited
 * braintreePaymentManager, databaseManager and missingTicketsAlertManager fields by calling each
 * class's getInstance_ with that same context.
 */
package com.sydera.logic.usecase.tickets;

import android.content.Context;

import com.sydera.logic.BraintreePaymentManager_;
import com.sydera.logic.DatabaseManager_;
import com.sydera.logic.alerts.MyMissingTicketsAlertManager_;

public final class RefreshPendingTicketsUseCase_
        extends RefreshPendingTicketsUseCase {
    private Context context_;

    private RefreshPendingTicketsUseCase_(Context context) {
        context_ = context;
        init_();
    }

    public static RefreshPendingTicketsUseCase_ getInstance_(Context context) {
        return new RefreshPendingTicketsUseCase_(context);
    }

    private void init_() {
        braintreePaymentManager = BraintreePaymentManager_.getInstance_(context_);
        databaseManager = DatabaseManager_.getInstance_(context_);
        missingTicketsAlertManager = MyMissingTicketsAlertManager_.getInstance_(context_);
    }
}
