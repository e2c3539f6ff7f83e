/*
 * Builds MyLocationManager from four providers: location live data, secure user info manager,
 * database provider and Geocoder. The public constructor stores them in non-final fields. get()
 * reads each provider once and passes the cast results to the static create(), which constructs a
 * new manager.
 */
package com.brivivel.sydera.logic.location;

import android.location.Geocoder;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.DatabaseProvider;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class MyLocationManager_Factory implements Factory {
  private Provider locationDataProvider;

  private Provider userInfoManagerProvider;

  private Provider databaseProvider;

  private Provider geocoderProvider;

  public MyLocationManager_Factory(Provider locationDataProvider, Provider userInfoManagerProvider,
      Provider databaseProvider, Provider geocoderProvider) {
    this.locationDataProvider = locationDataProvider;
    this.userInfoManagerProvider = userInfoManagerProvider;
    this.databaseProvider = databaseProvider;
    this.geocoderProvider = geocoderProvider;
  }

  @Override
  public MyLocationManager get() {
    // The casts follow the constructor's parameter order. A provider stored in the wrong slot
    // compiles, because all four fields are raw Provider, but throws ClassCastException here.
    return MyLocationManager_Factory.create((LocationLiveData) locationDataProvider.get(), (SecureUserInfoManager) userInfoManagerProvider.get(), (DatabaseProvider) databaseProvider.get(), (Geocoder) geocoderProvider.get());
  }

  public static MyLocationManager create(LocationLiveData locationData,
      SecureUserInfoManager userInfoManager, DatabaseProvider databaseProvider,
      Geocoder geocoder) {
    return new MyLocationManager(locationData, userInfoManager, databaseProvider, geocoder);
  }
}
