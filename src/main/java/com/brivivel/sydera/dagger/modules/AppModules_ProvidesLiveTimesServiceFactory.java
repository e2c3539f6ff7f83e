/*
 * Produces a LiveTimesService from the IApiServiceProvider its provider yields, by way of
 * AppModules.providesLiveTimesService. A null result is rejected with a NullPointerException.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import com.brivivel.sydera.logic.IApiServiceProvider;
import com.brivivel.sydera.service.LiveTimesService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvidesLiveTimesServiceFactory implements Factory<LiveTimesService> {
    private final Provider<IApiServiceProvider> iApiServiceProvider;

    public AppModules_ProvidesLiveTimesServiceFactory(Provider<IApiServiceProvider> provider) {
        this.iApiServiceProvider = provider;
    }

    public static AppModules_ProvidesLiveTimesServiceFactory create(Provider<IApiServiceProvider> provider) {
        return new AppModules_ProvidesLiveTimesServiceFactory(provider);
    }

    /**
     * Static form for callers that already hold an IApiServiceProvider and do not need the
     * Provider wrapper.
     */
    public static LiveTimesService providesLiveTimesService(IApiServiceProvider iApiServiceProvider) {
        return (LiveTimesService) Preconditions.checkNotNull(AppModules.providesLiveTimesService(iApiServiceProvider));
    }

    @Override // Provider
    public LiveTimesService get() {
        // No service is kept here; each call asks the provider again.
        return providesLiveTimesService(this.iApiServiceProvider.get());
    }
}
