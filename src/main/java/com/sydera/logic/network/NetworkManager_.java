/*
 * Provides the single NetworkManager, built from the application context on the first getInstance
 * call and reused by every later call. init assigns connectivityManager, mockManager,
 * authenticationManager and context before calling registerReceiver. That order matters because
 * its first checkConnection reads connectivityManager and mockManager, and registration uses
 * context.
 */
package com.sydera.logic.network;

import android.content.Context;
import android.net.ConnectivityManager;

import com.sydera.logic.AuthenticationManager_;
import com.sydera.utils.mock.MockManager_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NetworkManager_
    extends NetworkManager
{

    private Context context_;
    private static NetworkManager_ instance_;

    private NetworkManager_(Context context) {
        context_ = context;
    }

    public static NetworkManager_ getInstance(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new NetworkManager_(context.getApplicationContext());
            instance_.init();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init() {
        connectivityManager = ((ConnectivityManager) context_.getSystemService(Context.CONNECTIVITY_SERVICE));
        mockManager = MockManager_.getInstance(context_);
        authenticationManager = AuthenticationManager_.loadDeviceId(context_);
        context = context_;
        registerReceiver();
    }

}
