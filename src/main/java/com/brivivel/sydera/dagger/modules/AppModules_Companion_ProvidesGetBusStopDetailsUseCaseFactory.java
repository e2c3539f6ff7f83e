/*
 * Builds a GetBusStopDetailsUseCase for the injection graph. It pulls a TisServiceManager, a
 * DatabaseProvider and a FavouritesManager from three providers and hands them to
 * AppModules.Companion.providesGetBusStopDetailsUseCase. create wraps the providers, and get
 * resolves them and delegates to the static method, which rejects a null result.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.logic.DatabaseProvider;
import com.brivivel.sydera.logic.TisServiceManager;
import com.brivivel.sydera.logic.favourites.FavouritesManager;
import com.brivivel.sydera.logic.usecase.livetimes.GetBusStopDetailsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModules_Companion_ProvidesGetBusStopDetailsUseCaseFactory implements Factory<GetBusStopDetailsUseCase> {
  private final Provider<TisServiceManager> tisServiceManagerProvider;

  private final Provider<DatabaseProvider> databaseManagerProvider;

  private final Provider<FavouritesManager> favouritesManagerProvider;

  /**
   * Private, so the only way to obtain an instance is through create.
   */
  private AppModules_Companion_ProvidesGetBusStopDetailsUseCaseFactory(
      Provider<TisServiceManager> tisServiceManagerProvider,
      Provider<DatabaseProvider> databaseManagerProvider,
      Provider<FavouritesManager> favouritesManagerProvider) {
    this.tisServiceManagerProvider = tisServiceManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.favouritesManagerProvider = favouritesManagerProvider;
  }

  @Override
  public GetBusStopDetailsUseCase get() {
    // Every call asks all three providers again, left to right, and runs the module method again;
    // nothing is cached here, so any sharing of instances depends on the providers passed to
    // create.
    return providesGetBusStopDetailsUseCase(tisServiceManagerProvider.get(), databaseManagerProvider.get(), favouritesManagerProvider.get());
  }

  public static AppModules_Companion_ProvidesGetBusStopDetailsUseCaseFactory create(
      Provider<TisServiceManager> tisServiceManagerProvider,
      Provider<DatabaseProvider> databaseManagerProvider,
      Provider<FavouritesManager> favouritesManagerProvider) {
    return new AppModules_Companion_ProvidesGetBusStopDetailsUseCaseFactory(tisServiceManagerProvider, databaseManagerProvider, favouritesManagerProvider);
  }

  public static GetBusStopDetailsUseCase providesGetBusStopDetailsUseCase(
      TisServiceManager tisServiceManager, DatabaseProvider databaseManager,
      FavouritesManager favouritesManager) {
    // checkNotNull throws NullPointerException if the module method returns null, so get never
    // hands out null.
    return Preconditions.checkNotNull(AppModules.Companion.providesGetBusStopDetailsUseCase(tisServiceManager, databaseManager, favouritesManager));
  }
}
