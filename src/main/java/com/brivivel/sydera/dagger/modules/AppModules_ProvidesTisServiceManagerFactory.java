/*
 * Assembles a TisServiceManager from five inputs: a MyLocationManager, an LRUItineraryDataCache, a
 * VehiclesApiService, a LiveTimesService and a TisService. The factory only stores their
 * providers; get() reads each one once, in that order, casts it and passes all five to
 * AppModules.providesTisServiceManager, whose result must not be null. The static
 * providesTisServiceManager does the same work for callers that already hold the five objects.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import com.brivivel.sydera.logic.TisServiceManager;
import com.brivivel.sydera.logic.location.MyLocationManager;
import com.brivivel.sydera.service.LiveTimesService;
import com.brivivel.sydera.service.TisService;
import com.brivivel.sydera.service.VehiclesApiService;
import com.brivivel.sydera.utils.cache.LRUItineraryDataCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvidesTisServiceManagerFactory implements Factory {
  private final Provider myLocationManagerProvider;

  /**
   * Named for a data cache; get() requires it to yield an LRUItineraryDataCache.
   */
  private final Provider dataCacheProvider;

  private final Provider vehiclesApiServiceProvider;

  private final Provider liveTimesServiceProvider;

  private final Provider tisServiceProvider;

  /**
   * Argument order is the contract with get(): position two is the cache and position five the
   * TisService, and the raw types cannot catch a swap.
   */
  public AppModules_ProvidesTisServiceManagerFactory(
      Provider myLocationManagerProvider,
      Provider dataCacheProvider,
      Provider vehiclesApiServiceProvider,
      Provider liveTimesServiceProvider,
      Provider tisServiceProvider) {
    this.myLocationManagerProvider = myLocationManagerProvider;
    this.dataCacheProvider = dataCacheProvider;
    this.vehiclesApiServiceProvider = vehiclesApiServiceProvider;
    this.liveTimesServiceProvider = liveTimesServiceProvider;
    this.tisServiceProvider = tisServiceProvider;
  }

  @Override
  public TisServiceManager get() {
    // A provider that throws stops evaluation at its argument, so the providers after it in the
    // list are not read on that call.
    return providesTisServiceManager((MyLocationManager) myLocationManagerProvider.get(), (LRUItineraryDataCache) dataCacheProvider.get(), (VehiclesApiService) vehiclesApiServiceProvider.get(), (LiveTimesService) liveTimesServiceProvider.get(), (TisService) tisServiceProvider.get());
  }

  public static AppModules_ProvidesTisServiceManagerFactory create(
      Provider myLocationManagerProvider,
      Provider dataCacheProvider,
      Provider vehiclesApiServiceProvider,
      Provider liveTimesServiceProvider,
      Provider tisServiceProvider) {
    return new AppModules_ProvidesTisServiceManagerFactory(myLocationManagerProvider, dataCacheProvider, vehiclesApiServiceProvider, liveTimesServiceProvider, tisServiceProvider);
  }

  public static TisServiceManager providesTisServiceManager(
      MyLocationManager myLocationManager, LRUItineraryDataCache dataCache,
      VehiclesApiService vehiclesApiService, LiveTimesService liveTimesService,
      TisService tisService) {
    return (TisServiceManager) Preconditions.checkNotNullFromProvides(AppModules.providesTisServiceManager(myLocationManager, dataCache, vehiclesApiService, liveTimesService, tisService));
  }
}
