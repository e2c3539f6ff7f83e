/*
 * Supplies the LiveTimetableFetcher binding from a TisServiceManager and a LiveTimesService by
 * calling AppModules.Companion.providesAvlRepository. Because the factory implements
 * Factory<LiveTimetableFetcher>, that is the type its consumers receive.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.logic.TisServiceManager;
import com.brivivel.sydera.logic.usecase.itinerary.LiveTimetableFetcher;
import com.brivivel.sydera.service.LiveTimesService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModules_Companion_ProvidesAvlRepositoryFactory implements Factory<LiveTimetableFetcher> {
  private final Provider<TisServiceManager> tisServiceManagerProvider;

  private final Provider<LiveTimesService> liveTimesServiceProvider;

  private AppModules_Companion_ProvidesAvlRepositoryFactory(
      Provider<TisServiceManager> tisServiceManagerProvider,
      Provider<LiveTimesService> liveTimesServiceProvider) {
    this.tisServiceManagerProvider = tisServiceManagerProvider;
    this.liveTimesServiceProvider = liveTimesServiceProvider;
  }

  @Override
  public LiveTimetableFetcher get() {
    // Both services are resolved on each get() call, the TisServiceManager first, and passed in
    // field order.
    return providesAvlRepository(tisServiceManagerProvider.get(), liveTimesServiceProvider.get());
  }

  public static AppModules_Companion_ProvidesAvlRepositoryFactory create(
      Provider<TisServiceManager> tisServiceManagerProvider,
      Provider<LiveTimesService> liveTimesServiceProvider) {
    return new AppModules_Companion_ProvidesAvlRepositoryFactory(tisServiceManagerProvider, liveTimesServiceProvider);
  }

  public static LiveTimetableFetcher providesAvlRepository(TisServiceManager tisServiceManager,
      LiveTimesService liveTimesService) {
    // A null from the Companion method raises NullPointerException here, so no null fetcher is
    // injected.
    return Preconditions.checkNotNullFromProvides(AppModules.Companion.providesAvlRepository(tisServiceManager, liveTimesService));
  }
}
