/*
 * Supplies TisServiceManager from five dependencies: the location manager, an LRU itinerary data
 * cache, VehiclesApiService, LiveTimesService and TisService. create() stores a provider for each.
 * get() resolves them in that order and forwards them to
 * AppModules.Companion.providesTisServiceManager, which must return non-null. Whether the
 * LiveTimesService and TisService it receives are the same objects the TisRepository factory gets
 * depends on the providers passed to create().
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.logic.TisServiceManager;
import com.brivivel.sydera.logic.location.MyLocationManager;
import com.brivivel.sydera.service.LiveTimesService;
import com.brivivel.sydera.service.TisService;
import com.brivivel.sydera.service.VehiclesApiService;
import com.brivivel.sydera.utils.cache.LRUItineraryDataCache;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_Companion_ProvidesTisServiceManagerFactory implements Factory<TisServiceManager> {
  private final Provider<MyLocationManager> myLocationManagerProvider;

  /**
   * Provider of the LRUItineraryDataCache; its value reaches the module method as dataCache.
   */
  private final Provider<LRUItineraryDataCache> dataCacheProvider;

  private final Provider<VehiclesApiService> vehiclesApiServiceProvider;

  private final Provider<LiveTimesService> liveTimesServiceProvider;

  private final Provider<TisService> tisServiceProvider;

  /**
   * Parameter order mirrors the module method: location manager first, TisService last.
   */
  private AppModules_Companion_ProvidesTisServiceManagerFactory(
      Provider<MyLocationManager> myLocationManagerProvider,
      Provider<LRUItineraryDataCache> dataCacheProvider,
      Provider<VehiclesApiService> vehiclesApiServiceProvider,
      Provider<LiveTimesService> liveTimesServiceProvider,
      Provider<TisService> tisServiceProvider) {
    this.myLocationManagerProvider = myLocationManagerProvider;
    this.dataCacheProvider = dataCacheProvider;
    this.vehiclesApiServiceProvider = vehiclesApiServiceProvider;
    this.liveTimesServiceProvider = liveTimesServiceProvider;
    this.tisServiceProvider = tisServiceProvider;
  }

  public static AppModules_Companion_ProvidesTisServiceManagerFactory create(
      Provider<MyLocationManager> myLocationManagerProvider,
      Provider<LRUItineraryDataCache> dataCacheProvider,
      Provider<VehiclesApiService> vehiclesApiServiceProvider,
      Provider<LiveTimesService> liveTimesServiceProvider,
      Provider<TisService> tisServiceProvider) {
    return new AppModules_Companion_ProvidesTisServiceManagerFactory(myLocationManagerProvider, dataCacheProvider, vehiclesApiServiceProvider, liveTimesServiceProvider, tisServiceProvider);
  }

  public static TisServiceManager providesTisServiceManager(MyLocationManager myLocationManager,
      LRUItineraryDataCache dataCache, VehiclesApiService vehiclesApiService,
      LiveTimesService liveTimesService, TisService tisService) {
    // checkNotNull throws NullPointerException on a null from the module method instead of
    // returning it.
    return Preconditions.checkNotNull(AppModules.Companion.providesTisServiceManager(myLocationManager, dataCache, vehiclesApiService, liveTimesService, tisService));
  }

  @Override
  public TisServiceManager get() {
    // Arguments are evaluated left to right, so a provider that throws stops the later ones. For
    // example, a failing location manager provider leaves the cache and all three services
    // unresolved.
    return providesTisServiceManager(myLocationManagerProvider.get(), dataCacheProvider.get(), vehiclesApiServiceProvider.get(), liveTimesServiceProvider.get(), tisServiceProvider.get());
  }
}
