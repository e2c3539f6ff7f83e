package com.brivivel.sydera.dagger.modules;

import Z5.a_2;

import com.brivivel.sydera.logic.TisServiceManager;
import com.brivivel.sydera.logic.location.MyLocationManager;
import com.brivivel.sydera.service.LiveTimesService;
import com.brivivel.sydera.service.TisService;
import com.brivivel.sydera.service.VehiclesApiService;
import com.brivivel.sydera.utils.cache.LRUItineraryDataCache;

import y5.d_2;
import y5.g_2;

/**
 * Builds a TisServiceManager from location, cache, vehicles, live-times and TIS providers. Nothing
 * is cached in this factory.
 */
public final class AppModules_ProvidesTisServiceManagerFactory implements d_2 {
  private final a_2 myLocationManagerProvider;

  private final a_2 dataCacheProvider;

  private final a_2 vehiclesApiServiceProvider;

  private final a_2 liveTimesServiceProvider;

  private final a_2 tisServiceProvider;

  /**
   * Five same-typed parameters are bound only by position, so keep this order aligned with
   * create() and get().
   */
  public AppModules_ProvidesTisServiceManagerFactory(
      a_2 myLocationManagerProvider,
      a_2 dataCacheProvider,
      a_2 vehiclesApiServiceProvider,
      a_2 liveTimesServiceProvider,
      a_2 tisServiceProvider) {
    this.myLocationManagerProvider = myLocationManagerProvider;
    this.dataCacheProvider = dataCacheProvider;
    this.vehiclesApiServiceProvider = vehiclesApiServiceProvider;
    this.liveTimesServiceProvider = liveTimesServiceProvider;
    this.tisServiceProvider = tisServiceProvider;
  }

  @Override
  public TisServiceManager get() {
    // The dataCache provider must produce an LRUItineraryDataCache specifically, not a broader
    // cache type, for this cast to hold.
    return providesTisServiceManager((MyLocationManager) myLocationManagerProvider.get(), (LRUItineraryDataCache) dataCacheProvider.get(), (VehiclesApiService) vehiclesApiServiceProvider.get(), (LiveTimesService) liveTimesServiceProvider.get(), (TisService) tisServiceProvider.get());
  }

  /**
   * Mirrors the constructor argument for argument. A reorder here would compile and only fail when
   * get() casts.
   */
  public static AppModules_ProvidesTisServiceManagerFactory create(
      a_2 myLocationManagerProvider,
      a_2 dataCacheProvider,
      a_2 vehiclesApiServiceProvider,
      a_2 liveTimesServiceProvider,
      a_2 tisServiceProvider) {
    return new AppModules_ProvidesTisServiceManagerFactory(myLocationManagerProvider, dataCacheProvider, vehiclesApiServiceProvider, liveTimesServiceProvider, tisServiceProvider);
  }

  /**
   * Static form used without a factory instance. Argument order matches
   * AppModules.providesTisServiceManager.
   */
  public static TisServiceManager providesTisServiceManager(
      MyLocationManager myLocationManager, LRUItineraryDataCache dataCache,
      VehiclesApiService vehiclesApiService, LiveTimesService liveTimesService,
      TisService tisService) {
    return (TisServiceManager) g_2.d(AppModules.providesTisServiceManager(myLocationManager, dataCache, vehiclesApiService, liveTimesService, tisService));
  }
}
