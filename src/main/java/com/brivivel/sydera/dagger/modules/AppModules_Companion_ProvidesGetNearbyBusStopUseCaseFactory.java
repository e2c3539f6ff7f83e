/*
 * Produces GetNearbyBusStopUseCase objects by reading a TisServiceManager, a DatabaseProvider and
 * a FavouritesManager from three providers. It passes them to
 * AppModules.Companion.providesGetNearbyBusStopUseCase. It has the same dependency set as the bus
 * stop details factory, but it delegates to a different module method and yields a different type.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.logic.DatabaseProvider;
import com.brivivel.sydera.logic.TisServiceManager;
import com.brivivel.sydera.logic.favourites.FavouritesManager;
import com.brivivel.sydera.logic.usecase.livetimes.GetNearbyBusStopUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModules_Companion_ProvidesGetNearbyBusStopUseCaseFactory implements Factory<GetNearbyBusStopUseCase> {
  private final Provider<TisServiceManager> tisServiceManagerProvider;

  private final Provider<DatabaseProvider> databaseManagerProvider;

  private final Provider<FavouritesManager> favouritesManagerProvider;

  /**
   * Reachable only through create; the providers are held as given and resolved lazily in get.
   */
  private AppModules_Companion_ProvidesGetNearbyBusStopUseCaseFactory(
      Provider<TisServiceManager> tisServiceManagerProvider,
      Provider<DatabaseProvider> databaseManagerProvider,
      Provider<FavouritesManager> favouritesManagerProvider) {
    this.tisServiceManagerProvider = tisServiceManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.favouritesManagerProvider = favouritesManagerProvider;
  }

  @Override
  public GetNearbyBusStopUseCase get() {
    // Nothing is memoised: each get re-queries every provider, left to right, and asks the module
    // for a new result.
    return providesGetNearbyBusStopUseCase(tisServiceManagerProvider.get(), databaseManagerProvider.get(), favouritesManagerProvider.get());
  }

  public static AppModules_Companion_ProvidesGetNearbyBusStopUseCaseFactory create(
      Provider<TisServiceManager> tisServiceManagerProvider,
      Provider<DatabaseProvider> databaseManagerProvider,
      Provider<FavouritesManager> favouritesManagerProvider) {
    return new AppModules_Companion_ProvidesGetNearbyBusStopUseCaseFactory(tisServiceManagerProvider, databaseManagerProvider, favouritesManagerProvider);
  }

  public static GetNearbyBusStopUseCase providesGetNearbyBusStopUseCase(
      TisServiceManager tisServiceManager, DatabaseProvider databaseManager,
      FavouritesManager favouritesManager) {
    // Fails fast with NullPointerException when the module method returns null, so consumers never
    // see a null use case.
    return Preconditions.checkNotNull(AppModules.Companion.providesGetNearbyBusStopUseCase(tisServiceManager, databaseManager, favouritesManager));
  }
}
