package com.brivivel.sydera;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * contextProvider is never assigned in this class, so get() depends on it being set elsewhere
 * before use.
 */
public final class BackendUrlProvider_Factory implements Factory {
    private Provider contextProvider;

    public BackendUrlProvider_Factory() {
    }

    /**
     * Throws NullPointerException if contextProvider was never set.
     */
    @Override public BackendUrlProvider get() {
        return newInstance((Context) contextProvider.get());
    }

    public static BackendUrlProvider newInstance(Context context) {
        return new BackendUrlProvider(context);
    }
}
