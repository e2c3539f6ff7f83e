/*
 * Keeps one shared UnregisteredUserInfoManager. The first getInstance_ call creates it with the
 * application context and injects authenticationManager, networkManager and context. Later calls
 * return that same object, whatever context they pass.
 */
package com.sydera.logic;

import android.content.Context;

import com.sydera.logic.network.NetworkManager_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UnregisteredUserInfoManager_
        extends UnregisteredUserInfoManager
{
    private static UnregisteredUserInfoManager_ instance_;

    private Context appContext;

    private UnregisteredUserInfoManager_(Context context) {
        appContext = context;
    }

    public static UnregisteredUserInfoManager_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current view-change notifier is set aside while the instance is built and
            // restored afterwards.
            OnViewChangedNotifier contextEvent = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new UnregisteredUserInfoManager_(context.getApplicationContext());
            instance_.injectDependencies();
            OnViewChangedNotifier.replaceNotifier(contextEvent);
        }
        return instance_;
    }

    private void injectDependencies() {
        authenticationManager = AuthenticationManager_.loadDeviceId(appContext);
        networkManager = NetworkManager_.getInstance(appContext);
        context = appContext;
    }

}
