/*
 * Adds the Wallet API to the shared client: configureBuilder registers Wallet.a with options from
 * a WalletOptions.Builder given the value 1.
 */
package com.sydera.logic.network;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wallet.Wallet;

public class GoogleApiWithWalletClientHelper extends GoogleApiClientHelper {

    @Override
    protected void configureBuilder(GoogleApiClient.Builder clientBuilder) {
        clientBuilder.a(Wallet.a, new Wallet.WalletOptions.Builder().a(1).a());
    }
}
