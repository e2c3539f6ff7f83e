/*
 * Creates a QRHashGenerator_ for a Context through getInstance_, which makes a new object per
 * call; init_ assigns nothing, so only the context is stored.
 */
package com.sydera.logic.usecase.tickets.active;

import android.content.Context;

public final class QRHashGenerator_
        extends QRHashGenerator {
    private Context context_;

    private QRHashGenerator_(Context context) {
        context_ = context;
        init_();
    }

    public static QRHashGenerator_ getInstance_(Context context) {
        return new QRHashGenerator_(context);
    }

    private void init_() {
    }
}
