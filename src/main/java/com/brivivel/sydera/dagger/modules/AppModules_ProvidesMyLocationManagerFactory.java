/*
 * Makes a MyLocationManager from a LocationLiveData, a SecureUserInfoManager, a DatabaseProvider
 * and an Android Geocoder, via AppModules.providesMyLocationManager. Each input is drawn from its
 * own provider. Only the four providers are stored, and get() reads each of them once per call. A
 * null from the module method is rejected with a NullPointerException.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import android.location.Geocoder;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.DatabaseProvider;
import com.brivivel.sydera.logic.location.LocationLiveData;
import com.brivivel.sydera.logic.location.MyLocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvidesMyLocationManagerFactory implements Factory<MyLocationManager> {
    private final Provider<DatabaseProvider> databaseManagerProvider;
    private final Provider<Geocoder> geocoderProvider;
    private final Provider<LocationLiveData> locationLiveDataProvider;
    private final Provider<SecureUserInfoManager> secureUserInfoManagerProvider;

    /**
     * Providers arrive as live data, user info, database, geocoder, which differs from the field
     * order. create and the static method use this same order, and the differing generic types
     * make a swap fail to compile.
     */
    public AppModules_ProvidesMyLocationManagerFactory(Provider<LocationLiveData> provider, Provider<SecureUserInfoManager> provider2, Provider<DatabaseProvider> provider3, Provider<Geocoder> provider4) {
        this.locationLiveDataProvider = provider;
        this.secureUserInfoManagerProvider = provider2;
        this.databaseManagerProvider = provider3;
        this.geocoderProvider = provider4;
    }

    public static AppModules_ProvidesMyLocationManagerFactory create(Provider<LocationLiveData> provider, Provider<SecureUserInfoManager> provider2, Provider<DatabaseProvider> provider3, Provider<Geocoder> provider4) {
        return new AppModules_ProvidesMyLocationManagerFactory(provider, provider2, provider3, provider4);
    }

    public static MyLocationManager providesMyLocationManager(LocationLiveData locationLiveData, SecureUserInfoManager secureUserInfoManager, DatabaseProvider databaseProvider, Geocoder geocoder) {
        return (MyLocationManager) Preconditions.checkNotNull(AppModules.providesMyLocationManager(locationLiveData, secureUserInfoManager, databaseProvider, geocoder));
    }

    @Override // Provider
    public MyLocationManager get() {
        // Providers are evaluated left to right, so a failure in an earlier one stops the later
        // ones from being read, and no manager is built.
        return providesMyLocationManager(this.locationLiveDataProvider.get(), this.secureUserInfoManagerProvider.get(), this.databaseManagerProvider.get(), this.geocoderProvider.get());
    }
}
