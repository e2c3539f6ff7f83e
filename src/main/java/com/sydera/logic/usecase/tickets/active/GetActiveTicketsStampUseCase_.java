/*
 * Creates a GetActiveTicketsStampUseCase for a Context: getInstance_ makes a new object per call,
 * and init_ fills databaseManager and qrHashGenerator from their getInstance_ factories.
 */
package com.sydera.logic.usecase.tickets.active;

import android.content.Context;

import com.sydera.logic.DatabaseManager_;

public final class GetActiveTicketsStampUseCase_
        extends GetActiveTicketsStampUseCase {
    private Context context_;

    private GetActiveTicketsStampUseCase_(Context context) {
        context_ = context;
        init_();
    }

    public static GetActiveTicketsStampUseCase_ getInstance_(Context context) {
        return new GetActiveTicketsStampUseCase_(context);
    }

    private void init_() {
        databaseManager = DatabaseManager_.getInstance_(context_);
        qrHashGenerator = QRHashGenerator_.getInstance_(context_);
    }
}
