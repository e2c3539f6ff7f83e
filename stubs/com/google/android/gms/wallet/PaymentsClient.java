package com.google.android.gms.wallet;

import android.content.Context;

/**
 * Stand-in for Google Play services Wallet's PaymentsClient (play-services-wallet is not served by any
 * registry): the client for one Wallet environment.
 */
public class PaymentsClient {
    private final Context context;
    private final Wallet.WalletOptions options;

    PaymentsClient(Context context, Wallet.WalletOptions options) {
        this.context = context;
        this.options = options;
    }

    public Context getApplicationContext() {
        return context.getApplicationContext();
    }

    public Wallet.WalletOptions getApiOptions() {
        return options;
    }
}
