/*
 * Wires a single shared AuthenticationManager_ from the application context. loadDeviceId builds
 * the instance on its first call only, then fills the inherited fields in initialize. Every later
 * call returns that same object and ignores the context it is passed.
 */
package com.sydera.logic;

import android.content.Context;

import com.sydera.R;

import org.a.a.c.c;

public final class AuthenticationManager_ extends AuthenticationManager {
    /**
     * Application context captured at construction. initialize reads resources and collaborators
     * from it.
     */
    private Context context3;

    private AuthenticationManager_(Context context) {
        context3 = context;
    }

    /**
     * The instance is built with context.getApplicationContext(), not the caller's context, and
     * initialize runs before the instance is returned.
     */
    public static AuthenticationManager_ loadDeviceId(Context context) {
        if (instance == null) {
            c scope = c.a((c) null);
            instance = new AuthenticationManager_(context.getApplicationContext());
            instance.initialize();
            c.a(scope);
        }
        return instance;
    }

    private static AuthenticationManager_ instance;

    /**
     * The client id comes from the R.string.api_key resource. The service factory and secure user
     * info come from their own shared getInstance calls.
     */
    private void initialize() {
        clientId = context3.getResources().getString(R.string.api_key);
        serviceFactory = SCServiceFactory_.getInstance(context3);
        secureUserInfo = SecureUserInfoManager_.getInstance(context3);
        context = context3;
    }

}
