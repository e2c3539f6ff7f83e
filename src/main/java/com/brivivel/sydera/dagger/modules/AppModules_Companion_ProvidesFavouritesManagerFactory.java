/*
 * Dagger factory that supplies a FavouritesManager by taking an SCApplication and a
 * BrivivelTagManager from two injected providers and passing both to
 * AppModules.Companion.providesFavouritesManager. The static create method and the constructor
 * only store the providers, and no dependency is resolved until get is called.
 */
package com.brivivel.sydera.dagger.modules;

import dagger.internal.Preconditions;

import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.FavouritesManager;
import com.brivivel.sydera.logic.BrivivelTagManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModules_Companion_ProvidesFavouritesManagerFactory implements Factory<FavouritesManager> {
    private final Provider<SCApplication> contextProvider;
    private final Provider<BrivivelTagManager> brivivelTagManagerProvider;

    public AppModules_Companion_ProvidesFavouritesManagerFactory(Provider<SCApplication> provider, Provider<BrivivelTagManager> provider2) {
        this.contextProvider = provider;
        this.brivivelTagManagerProvider = provider2;
    }

    @Override
    public FavouritesManager get() {
        // Both providers are queried on every call, context first, so each get yields fresh
        // dependencies only if those providers themselves return new instances.
        return providesFavouritesManager(this.contextProvider.get(), this.brivivelTagManagerProvider.get());
    }

    /**
     * Only forwards to the constructor and keeps no reference to the factory it returns.
     */
    public static AppModules_Companion_ProvidesFavouritesManagerFactory create(Provider<SCApplication> provider, Provider<BrivivelTagManager> provider2) {
        return new AppModules_Companion_ProvidesFavouritesManagerFactory(provider, provider2);
    }

    /**
     * The module method's result is passed through Preconditions.checkNotNullFromProvides before the cast, so the module method's
     * return value is always filtered by that call.
     */
    public static FavouritesManager providesFavouritesManager(SCApplication sCApplication, BrivivelTagManager brivivelTagManager) {
        return (FavouritesManager) Preconditions.checkNotNullFromProvides(AppModules.Companion.providesFavouritesManager(sCApplication, brivivelTagManager));
    }
}
