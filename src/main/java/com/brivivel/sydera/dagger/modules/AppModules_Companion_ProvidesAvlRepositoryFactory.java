package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.logic.TisServiceManager;
import com.brivivel.sydera.logic.usecase.itinerary.LiveTimetableFetcher;
import com.brivivel.sydera.service.LiveTimesService;

import fk.e_2;
import fk.i_2;
import fk.j_2;

/**
 * Returns a LiveTimetableFetcher even though the method name refers to an AVL repository. The type
 * comes from the module method's signature.
 */
public final class AppModules_Companion_ProvidesAvlRepositoryFactory implements e_2<LiveTimetableFetcher> {
  private final j_2<TisServiceManager> tisServiceManagerProvider;

  private final j_2<LiveTimesService> liveTimesServiceProvider;

  private AppModules_Companion_ProvidesAvlRepositoryFactory(
      j_2<TisServiceManager> tisServiceManagerProvider,
      j_2<LiveTimesService> liveTimesServiceProvider) {
    this.tisServiceManagerProvider = tisServiceManagerProvider;
    this.liveTimesServiceProvider = liveTimesServiceProvider;
  }

  @Override
  public LiveTimetableFetcher get() {
    // The TIS service manager is fetched before the live times service.
    return providesAvlRepository(tisServiceManagerProvider.get(), liveTimesServiceProvider.get());
  }

  public static AppModules_Companion_ProvidesAvlRepositoryFactory create(
      j_2<TisServiceManager> tisServiceManagerProvider,
      j_2<LiveTimesService> liveTimesServiceProvider) {
    return new AppModules_Companion_ProvidesAvlRepositoryFactory(tisServiceManagerProvider, liveTimesServiceProvider);
  }

  public static LiveTimetableFetcher providesAvlRepository(TisServiceManager tisServiceManager,
      LiveTimesService liveTimesService) {
    return i_2.d(AppModules.Companion.providesAvlRepository(tisServiceManager, liveTimesService));
  }
}
