/*
 * Builds the SecureApiServiceRepository from five inputs: the SCApplication, an
 * IApiServiceProvider, a DatabaseProvider, CachePrefs and a Gson instance. It pulls each from its
 * provider and passes them to AppModules.providesMobileSecureApiService. The class holds only the
 * five providers and reads all of them on every get(), in constructor order. A null from the
 * module method becomes a NullPointerException instead of an injected null.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import com.google.gson.Gson;
import com.brivivel.core.model.preferences.CachePrefs;
import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.DatabaseProvider;
import com.brivivel.sydera.logic.IApiServiceProvider;
import com.brivivel.sydera.logic.SecureApiServiceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvidesMobileSecureApiServiceFactory implements Factory<SecureApiServiceRepository> {
    private final Provider<CachePrefs> cachePrefsProvider;
    private final Provider<SCApplication> contextProvider;
    private final Provider<DatabaseProvider> databaseManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<IApiServiceProvider> iApiServiceProvider;

    /**
     * Provider order here is context, API service, database, cache prefs, Gson, which differs from
     * the field declaration order. The static method takes its arguments in this same order.
     */
    public AppModules_ProvidesMobileSecureApiServiceFactory(Provider<SCApplication> provider, Provider<IApiServiceProvider> provider2, Provider<DatabaseProvider> provider3, Provider<CachePrefs> provider4, Provider<Gson> provider5) {
        this.contextProvider = provider;
        this.iApiServiceProvider = provider2;
        this.databaseManagerProvider = provider3;
        this.cachePrefsProvider = provider4;
        this.gsonProvider = provider5;
    }

    public static AppModules_ProvidesMobileSecureApiServiceFactory create(Provider<SCApplication> provider, Provider<IApiServiceProvider> provider2, Provider<DatabaseProvider> provider3, Provider<CachePrefs> provider4, Provider<Gson> provider5) {
        return new AppModules_ProvidesMobileSecureApiServiceFactory(provider, provider2, provider3, provider4, provider5);
    }

    public static SecureApiServiceRepository providesMobileSecureApiService(SCApplication sCApplication, IApiServiceProvider iApiServiceProvider, DatabaseProvider databaseProvider, CachePrefs cachePrefs, Gson gson) {
        return (SecureApiServiceRepository) Preconditions.checkNotNull(AppModules.providesMobileSecureApiService(sCApplication, iApiServiceProvider, databaseProvider, cachePrefs, gson));
    }

    @Override // Provider
    public SecureApiServiceRepository get() {
        // If any provider throws, the later ones are not read and the module method is never
        // called.
        return providesMobileSecureApiService(this.contextProvider.get(), this.iApiServiceProvider.get(), this.databaseManagerProvider.get(), this.cachePrefsProvider.get(), this.gsonProvider.get());
    }
}
