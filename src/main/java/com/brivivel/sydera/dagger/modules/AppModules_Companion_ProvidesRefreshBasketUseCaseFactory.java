/*
 * Supplies a RefreshBasketUseCase built around a CacheTicketManager by
 * AppModules.Companion.providesRefreshBasketUseCase. get() resolves the cache manager from its
 * provider on each call, so the use case receives whatever instance the graph binds for
 * CacheTicketManager.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.logic.usecase.basket.RefreshBasketUseCase;
import com.brivivel.sydera.views.buy.CacheTicketManager;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_Companion_ProvidesRefreshBasketUseCaseFactory implements Factory<RefreshBasketUseCase> {
  /**
   * The only dependency; it is not read until get() runs.
   */
  private final Provider<CacheTicketManager> cacheTicketManagerProvider;

  private AppModules_Companion_ProvidesRefreshBasketUseCaseFactory(
      Provider<CacheTicketManager> cacheTicketManagerProvider) {
    this.cacheTicketManagerProvider = cacheTicketManagerProvider;
  }

  public static AppModules_Companion_ProvidesRefreshBasketUseCaseFactory create(
      Provider<CacheTicketManager> cacheTicketManagerProvider) {
    return new AppModules_Companion_ProvidesRefreshBasketUseCaseFactory(cacheTicketManagerProvider);
  }

  public static RefreshBasketUseCase providesRefreshBasketUseCase(
      CacheTicketManager cacheTicketManager) {
    // A null from the module method raises NullPointerException.
    return Preconditions.checkNotNull(AppModules.Companion.providesRefreshBasketUseCase(cacheTicketManager));
  }

  @Override
  public RefreshBasketUseCase get() {
    return providesRefreshBasketUseCase(cacheTicketManagerProvider.get());
  }
}
