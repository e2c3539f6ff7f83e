/*
 * Produces the LiveTimetableFetcher that AppModules.providesAvlRepository returns for a
 * TisServiceManager and a LiveTimesService. The two providers are kept from construction. get
 * resolves them and delegates to the static method, which can also be used with plain values.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import com.brivivel.sydera.logic.TisServiceManager;
import com.brivivel.sydera.logic.usecase.itinerary.LiveTimetableFetcher;
import com.brivivel.sydera.service.LiveTimesService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvidesAvlRepositoryFactory implements Factory<LiveTimetableFetcher> {
  private final Provider<TisServiceManager> tisServiceManagerProvider;

  private final Provider<LiveTimesService> liveTimesServiceProvider;

  public AppModules_ProvidesAvlRepositoryFactory(
      Provider<TisServiceManager> tisServiceManagerProvider,
      Provider<LiveTimesService> liveTimesServiceProvider) {
    this.tisServiceManagerProvider = tisServiceManagerProvider;
    this.liveTimesServiceProvider = liveTimesServiceProvider;
  }

  @Override
  public LiveTimetableFetcher get() {
    // Both providers are read on each call, the TisServiceManager first, and no fetcher is kept
    // between calls.
    return providesAvlRepository(tisServiceManagerProvider.get(), liveTimesServiceProvider.get());
  }

  public static AppModules_ProvidesAvlRepositoryFactory create(
      Provider<TisServiceManager> tisServiceManagerProvider,
      Provider<LiveTimesService> liveTimesServiceProvider) {
    return new AppModules_ProvidesAvlRepositoryFactory(tisServiceManagerProvider, liveTimesServiceProvider);
  }

  public static LiveTimetableFetcher providesAvlRepository(TisServiceManager tisServiceManager,
      LiveTimesService liveTimesService) {
    // A null fetcher from the module is rejected with a NullPointerException, so get never returns
    // null.
    return Preconditions.checkNotNullFromProvides(AppModules.providesAvlRepository(tisServiceManager, liveTimesService));
  }
}
