/*
 * Lazily creates one MobileSecureApiService_ bound to the application context and injects its
 * dependencies. getInstance builds it only on the first call, clearing the view-change notifier
 * during construction and restoring it afterwards. initialize fills every field the base class
 * reads and only then calls afterInit.
 */
package com.sydera.logic;

import android.content.Context;

import com.sydera.logic.network.NetworkManager_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MobileSecureApiService_ extends MobileSecureApiService {
    private Context appContext;
    private static MobileSecureApiService_ instance;

    private MobileSecureApiService_(Context context) {
        appContext = context;
    }

    public static MobileSecureApiService_ getInstance(Context context) {
        if (instance == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance = new MobileSecureApiService_(context.getApplicationContext());
            instance.initialize();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }

    private void initialize() {
        super.networkManager = NetworkManager_.getInstance(appContext);
        super.serviceFactory = SCServiceFactory_.getInstance(appContext);
        super.authenticationManager = AuthenticationManager_.loadDeviceId(appContext);
        super.context = appContext;
        afterInit();
    }
}
