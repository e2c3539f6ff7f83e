/*
 * Dagger factory that builds a ViewModelFactory from a map supplied by a provider. The map is
 * fetched anew on each get, and each call returns a new ViewModelFactory.
 */
package com.brivivel.sydera.views.core.mvvm;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Map;

public final class ViewModelFactory_Factory implements Factory {
    private final Provider provider;

    private ViewModelFactory_Factory(Provider daggerProvider) {
        this.provider = daggerProvider;
    }

    public static ViewModelFactory_Factory create(Provider daggerProvider) {
        return new ViewModelFactory_Factory(daggerProvider);
    }

    public static ViewModelFactory newInstance(Map map) {
        return new ViewModelFactory(map);
    }

    @Override
    public ViewModelFactory get() {
        // The provider's result is cast to Map without a check on the map's contents.
        return newInstance((Map) this.provider.get());
    }
}
