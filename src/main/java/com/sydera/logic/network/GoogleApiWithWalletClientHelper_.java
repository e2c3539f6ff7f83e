/*
 * Makes a new wallet-enabled helper on every create call rather than sharing one. The context is
 * stored as passed and copied into the inherited field before initClient, which needs it for the
 * Builder.
 */
package com.sydera.logic.network;

import android.content.Context;

public final class GoogleApiWithWalletClientHelper_
    extends GoogleApiWithWalletClientHelper
{

    private Context context_;

    private GoogleApiWithWalletClientHelper_(Context context) {
        context_ = context;
        init_();
    }

    public static GoogleApiWithWalletClientHelper_ create(Context context) {
        return new GoogleApiWithWalletClientHelper_(context);
    }

    private void init_() {
        context = context_;
        initClient();
    }

}
