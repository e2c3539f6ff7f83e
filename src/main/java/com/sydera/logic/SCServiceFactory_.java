/*
 * Creates the single SCServiceFactory_ on the application context and fills the parent's fields:
 * the api_key string resource, the network manager, the authentication manager, the customer
 * account manager and the context. SCServiceFactory's getters dereference these fields, so they
 * must run only on an instance returned by getInstance.
 */
package com.sydera.logic;

import android.content.Context;

import com.sydera.R;
import com.sydera.logic.network.NetworkManager_;

import org.a.a.c.c;

public final class SCServiceFactory_
    extends SCServiceFactory
{

    private static SCServiceFactory_ instance_;
    private Context context;

    private SCServiceFactory_(Context context) {
        this.context = context;
    }

    public static SCServiceFactory_ getInstance(Context context) {
        if (instance_ == null) {
            org.a.a.c.c contextAwareHolder = org.a.a.c.c.a(null);
            instance_ = new SCServiceFactory_(context.getApplicationContext());
            instance_.injectDependencies();
            org.a.a.c.c.a(contextAwareHolder);
        }
        return instance_;
    }

    private void injectDependencies() {
        apiKey = context.getResources().getString(R.string.api_key);
        networkManager = com.sydera.logic.network.NetworkManager_.getInstance(context);
        authenticationManager = com.sydera.logic.AuthenticationManager_.loadDeviceId(context);
        customerAccountManager = com.sydera.logic.CustomerAccountManager_.getInstance(context);
        // This subclass declares its own private context, which hides the parent's field, so super
        // is needed to set the one SCServiceFactory reads.
        super.context = context;
    }
}
