/*
 * Creates a LocationLiveData by passing the SCApplication from its provider to
 * AppModules.providesLocationLiveData. A null result is turned into a NullPointerException.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.location.LocationLiveData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvidesLocationLiveDataFactory implements Factory<LocationLiveData> {
    private final Provider<SCApplication> contextProvider;

    public AppModules_ProvidesLocationLiveDataFactory(Provider<SCApplication> provider) {
        this.contextProvider = provider;
    }

    public static AppModules_ProvidesLocationLiveDataFactory create(Provider<SCApplication> provider) {
        return new AppModules_ProvidesLocationLiveDataFactory(provider);
    }

    public static LocationLiveData providesLocationLiveData(SCApplication sCApplication) {
        return (LocationLiveData) Preconditions.checkNotNull(AppModules.providesLocationLiveData(sCApplication));
    }

    @Override // Provider
    public LocationLiveData get() {
        // Each get() reads the application and calls the module method again. This class keeps no
        // instance, so sharing one LocationLiveData has to come from whatever holds this factory.
        return providesLocationLiveData(this.contextProvider.get());
    }
}
