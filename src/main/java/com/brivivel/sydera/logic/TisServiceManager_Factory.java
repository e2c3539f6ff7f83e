/*
 * Builds TisServiceManager instances from five dependencies: a MyLocationManager, an
 * LRUItineraryDataCache, a VehiclesApiService, a LiveTimesService and a TisService. The typed
 * Providers given to the constructor are stored in raw fields, so get() casts every value back and
 * passes the five positionally to create. create hands them to the TisServiceManager constructor
 * in the same order and can also build a manager from values already in hand.
 */
package com.brivivel.sydera.logic;

import com.brivivel.sydera.logic.location.MyLocationManager;
import com.brivivel.sydera.service.LiveTimesService;
import com.brivivel.sydera.service.TisService;
import com.brivivel.sydera.service.VehiclesApiService;
import com.brivivel.sydera.utils.cache.LRUItineraryDataCache;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TisServiceManager_Factory implements Factory<TisServiceManager> {
  private Provider myLocationManagerProvider;

  private Provider lRUItineraryDataCacheProvider;

  private Provider vehiclesApiServiceProvider;

  private Provider liveTimesServiceProvider;

  private Provider tisServiceProvider;

  /**
   * The generic parameter types check at the call site that each Provider yields the right
   * dependency, while the fields themselves keep no type.
   */
  public TisServiceManager_Factory(Provider<MyLocationManager> myLocationManagerProvider,
      Provider<LRUItineraryDataCache> lRUItineraryDataCacheProvider,
      Provider<VehiclesApiService> vehiclesApiServiceProvider,
      Provider<LiveTimesService> liveTimesServiceProvider,
      Provider<TisService> tisServiceProvider) {
    this.myLocationManagerProvider = myLocationManagerProvider;
    this.lRUItineraryDataCacheProvider = lRUItineraryDataCacheProvider;
    this.vehiclesApiServiceProvider = vehiclesApiServiceProvider;
    this.liveTimesServiceProvider = liveTimesServiceProvider;
    this.tisServiceProvider = tisServiceProvider;
  }

  public static TisServiceManager create(MyLocationManager myLocationManager,
      LRUItineraryDataCache lRUItineraryDataCache, VehiclesApiService vehiclesApiService,
      LiveTimesService liveTimesService, TisService tisService) {
    return new TisServiceManager(myLocationManager, lRUItineraryDataCache, vehiclesApiService, liveTimesService, tisService);
  }

  /**
   * All five providers are queried on each call, so every call returns a new manager.
   */
  @Override
  public TisServiceManager get() {
    return create((MyLocationManager) myLocationManagerProvider.get(),
        (LRUItineraryDataCache) lRUItineraryDataCacheProvider.get(),
        (VehiclesApiService) vehiclesApiServiceProvider.get(),
        (LiveTimesService) liveTimesServiceProvider.get(),
        (TisService) tisServiceProvider.get());
  }
}
