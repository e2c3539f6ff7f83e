/*
 * Supplies a MyLocationManager by combining LocationLiveData, a SecureUserInfoManager, a
 * DatabaseProvider and an Android Geocoder. Each is taken from its own provider and passed to
 * AppModules.Companion.providesMyLocationManager. The LocationLiveData input is itself a
 * graph-provided object, so this factory sits downstream of the one that supplies location data.
 */
package com.brivivel.sydera.dagger.modules;

import android.location.Geocoder;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.DatabaseProvider;
import com.brivivel.sydera.logic.location.LocationLiveData;
import com.brivivel.sydera.logic.location.MyLocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModules_Companion_ProvidesMyLocationManagerFactory implements Factory<MyLocationManager> {
  private final Provider<LocationLiveData> locationLiveDataProvider;

  private final Provider<SecureUserInfoManager> secureUserInfoManagerProvider;

  private final Provider<DatabaseProvider> databaseManagerProvider;

  /**
   * Provides the android.location.Geocoder passed as the last argument to the module method.
   */
  private final Provider<Geocoder> geocoderProvider;

  /**
   * Private; instances come only from create, which keeps the four providers in the same order as
   * the module parameters.
   */
  private AppModules_Companion_ProvidesMyLocationManagerFactory(
      Provider<LocationLiveData> locationLiveDataProvider,
      Provider<SecureUserInfoManager> secureUserInfoManagerProvider,
      Provider<DatabaseProvider> databaseManagerProvider,
      Provider<Geocoder> geocoderProvider) {
    this.locationLiveDataProvider = locationLiveDataProvider;
    this.secureUserInfoManagerProvider = secureUserInfoManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.geocoderProvider = geocoderProvider;
  }

  @Override
  public MyLocationManager get() {
    // The four providers are resolved in argument order on each call, and a new module call is
    // made every time.
    return providesMyLocationManager(locationLiveDataProvider.get(), secureUserInfoManagerProvider.get(), databaseManagerProvider.get(), geocoderProvider.get());
  }

  public static AppModules_Companion_ProvidesMyLocationManagerFactory create(
      Provider<LocationLiveData> locationLiveDataProvider,
      Provider<SecureUserInfoManager> secureUserInfoManagerProvider,
      Provider<DatabaseProvider> databaseManagerProvider,
      Provider<Geocoder> geocoderProvider) {
    return new AppModules_Companion_ProvidesMyLocationManagerFactory(locationLiveDataProvider, secureUserInfoManagerProvider, databaseManagerProvider, geocoderProvider);
  }

  public static MyLocationManager providesMyLocationManager(
      LocationLiveData locationLiveData, SecureUserInfoManager secureUserInfoManager,
      DatabaseProvider databaseManager, Geocoder geocoder) {
    // NullPointerException is thrown if the module method returns null, so get never yields a null
    // manager.
    return Preconditions.checkNotNull(AppModules.Companion.providesMyLocationManager(locationLiveData, secureUserInfoManager, databaseManager, geocoder));
  }
}
