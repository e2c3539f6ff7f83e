/*
 * Supplies a KmlRepository, the type returned by the providesKmlManager module method. It fetches
 * an IApiServiceProvider from its provider and passes it to AppModules.providesKmlManager.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import com.brivivel.sydera.logic.IApiServiceProvider;
import com.brivivel.sydera.logic.KmlRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvidesKmlManagerFactory implements Factory<KmlRepository> {
    private final Provider<IApiServiceProvider> iApiServiceProvider;

    public AppModules_ProvidesKmlManagerFactory(Provider<IApiServiceProvider> provider) {
        this.iApiServiceProvider = provider;
    }

    public static AppModules_ProvidesKmlManagerFactory create(Provider<IApiServiceProvider> provider) {
        return new AppModules_ProvidesKmlManagerFactory(provider);
    }

    public static KmlRepository providesKmlManager(IApiServiceProvider iApiServiceProvider) {
        // A null from the module method fails here as a NullPointerException.
        return (KmlRepository) Preconditions.checkNotNull(AppModules.providesKmlManager(iApiServiceProvider));
    }

    @Override // Provider
    public KmlRepository get() {
        // Reads the API service provider afresh on each call and keeps no repository between
        // calls.
        return providesKmlManager(this.iApiServiceProvider.get());
    }
}
