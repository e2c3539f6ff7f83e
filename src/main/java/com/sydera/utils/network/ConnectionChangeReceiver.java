package com.sydera.utils.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.sydera.logic.network.NetworkManager;

/**
 *
 * This is used to listen to any network connectivity change and notify the app.
 *
 */
public class ConnectionChangeReceiver extends BroadcastReceiver {

    ConnectivityManager connectivityManager;
    NetworkManager networkManager;

    /**
     * Does nothing here; the subclass filters the action.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // The connectivity action is dispatched by the generated subclass.
    }

    /**
     * networkManager must already be set, or this throws a NullPointerException.
     */
    void refreshNetwork() {
        networkManager.checkConnection();
    }

}
