/*
 * Supplies BackendUrlProvider instances for Dagger: the factory wraps a Context provider, and each
 * get reads a Context and builds a new provider through newInstance. It is created with its public
 * constructor, not through a create method.
 */
package com.brivivel.sydera;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BackendUrlProvider_Factory implements Factory {
    private Provider contextProvider;

    public BackendUrlProvider_Factory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override public BackendUrlProvider get() {
        return newInstance((Context) contextProvider.get());
    }

    public static BackendUrlProvider newInstance(Context context) {
        return new BackendUrlProvider(context);
    }
}
