/*
 * Produces a RefreshBasketUseCase for Dagger from the CacheTicketManager held by
 * cacheTicketManagerProvider. The constructor and create only store that provider. get() resolves
 * it, casts the value and passes it to the static providesRefreshBasketUseCase, which delegates to
 * AppModules.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import com.brivivel.sydera.logic.usecase.basket.RefreshBasketUseCase;
import com.brivivel.sydera.views.buy.CacheTicketManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModules_ProvidesRefreshBasketUseCaseFactory implements Factory {
  private final Provider cacheTicketManagerProvider;

  public AppModules_ProvidesRefreshBasketUseCaseFactory(Provider cacheTicketManagerProvider) {
    this.cacheTicketManagerProvider = cacheTicketManagerProvider;
  }

  @Override
  public RefreshBasketUseCase get() {
    // No instance is kept between calls: every get() fetches the CacheTicketManager again and asks
    // the module for a new use case.
    return providesRefreshBasketUseCase((CacheTicketManager) cacheTicketManagerProvider.get());
  }

  public static AppModules_ProvidesRefreshBasketUseCaseFactory create(
      Provider cacheTicketManagerProvider) {
    return new AppModules_ProvidesRefreshBasketUseCaseFactory(cacheTicketManagerProvider);
  }

  // The module result passes through Preconditions.checkNotNullFromProvides and is then cast to RefreshBasketUseCase.
  public static RefreshBasketUseCase providesRefreshBasketUseCase(
      CacheTicketManager cacheTicketManager) {
    return (RefreshBasketUseCase) Preconditions.checkNotNullFromProvides(AppModules.providesRefreshBasketUseCase(cacheTicketManager));
  }
}
