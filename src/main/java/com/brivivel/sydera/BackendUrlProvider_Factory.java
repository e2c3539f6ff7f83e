package com.brivivel.sydera;

import android.content.Context;

import fk.e_2;
import fk.j_2;

/**
 * contextProvider is never assigned in this class, so get() depends on it being set elsewhere
 * before use.
 */
public final class BackendUrlProvider_Factory implements e_2 {
    private j_2 contextProvider;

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
