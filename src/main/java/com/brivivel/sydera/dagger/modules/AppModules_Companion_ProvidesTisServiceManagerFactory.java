package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.logic.TisServiceManager;
import com.brivivel.sydera.logic.location.MyLocationManager;
import com.brivivel.sydera.service.LiveTimesService;
import com.brivivel.sydera.service.TisService;
import com.brivivel.sydera.service.VehiclesApiService;
import com.brivivel.sydera.utils.cache.LRUItineraryDataCache;

import inject.DaggerProvider;
import inject.Factory;
import inject.Preconditions;

/**
 * Factory for TisServiceManager. Its five collaborators include the location manager and the LRU
 * itinerary cache. The constructor, create() and providesTisServiceManager must keep the same
 * parameter order. VehiclesApiService, LiveTimesService and TisService are distinct types, so
 * swapping them would fail to compile.
 */
public final class AppModules_Companion_ProvidesTisServiceManagerFactory implements Factory<TisServiceManager> {
  private final DaggerProvider<MyLocationManager> myLocationManagerProvider;

  private final DaggerProvider<LRUItineraryDataCache> dataCacheProvider;

  private final DaggerProvider<VehiclesApiService> vehiclesApiServiceProvider;

  private final DaggerProvider<LiveTimesService> liveTimesServiceProvider;

  private final DaggerProvider<TisService> tisServiceProvider;

  private AppModules_Companion_ProvidesTisServiceManagerFactory(
      DaggerProvider<MyLocationManager> myLocationManagerProvider,
      DaggerProvider<LRUItineraryDataCache> dataCacheProvider,
      DaggerProvider<VehiclesApiService> vehiclesApiServiceProvider,
      DaggerProvider<LiveTimesService> liveTimesServiceProvider,
      DaggerProvider<TisService> tisServiceProvider) {
    this.myLocationManagerProvider = myLocationManagerProvider;
    this.dataCacheProvider = dataCacheProvider;
    this.vehiclesApiServiceProvider = vehiclesApiServiceProvider;
    this.liveTimesServiceProvider = liveTimesServiceProvider;
    this.tisServiceProvider = tisServiceProvider;
  }

  public static AppModules_Companion_ProvidesTisServiceManagerFactory create(
      DaggerProvider<MyLocationManager> myLocationManagerProvider,
      DaggerProvider<LRUItineraryDataCache> dataCacheProvider,
      DaggerProvider<VehiclesApiService> vehiclesApiServiceProvider,
      DaggerProvider<LiveTimesService> liveTimesServiceProvider,
      DaggerProvider<TisService> tisServiceProvider) {
    return new AppModules_Companion_ProvidesTisServiceManagerFactory(myLocationManagerProvider, dataCacheProvider, vehiclesApiServiceProvider, liveTimesServiceProvider, tisServiceProvider);
  }

  /**
   * checkNotNull rejects a null manager from the module method.
   */
  public static TisServiceManager providesTisServiceManager(MyLocationManager myLocationManager,
      LRUItineraryDataCache dataCache, VehiclesApiService vehiclesApiService,
      LiveTimesService liveTimesService, TisService tisService) {
    return Preconditions.checkNotNull(AppModules.Companion.providesTisServiceManager(myLocationManager, dataCache, vehiclesApiService, liveTimesService, tisService));
  }

  @Override
  public TisServiceManager get() {
    // The five providers are resolved left to right. Unless their bindings are scoped, each call
    // can build new API services as well.
    return providesTisServiceManager(myLocationManagerProvider.get(), dataCacheProvider.get(), vehiclesApiServiceProvider.get(), liveTimesServiceProvider.get(), tisServiceProvider.get());
  }
}
