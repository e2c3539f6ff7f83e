package com.brivivel.sydera.dagger.modules;

import Z5.a_2;

import com.brivivel.sydera.logic.usecase.basket.RefreshBasketUseCase;
import com.brivivel.sydera.views.buy.CacheTicketManager;

import y5.d_2;
import y5.g_2;

/**
 * It takes only the cached-ticket manager. The same dependency also backs the discount-code
 * removal factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModules_ProvidesRefreshBasketUseCaseFactory implements d_2 {
  private final a_2 cacheTicketManagerProvider;

  public AppModules_ProvidesRefreshBasketUseCaseFactory(a_2 cacheTicketManagerProvider) {
    this.cacheTicketManagerProvider = cacheTicketManagerProvider;
  }

  @Override
  public RefreshBasketUseCase get() {
    // The provider is queried on each call, so whether instances are shared depends on how that
    // provider is scoped.
    return providesRefreshBasketUseCase((CacheTicketManager) cacheTicketManagerProvider.get());
  }

  public static AppModules_ProvidesRefreshBasketUseCaseFactory create(
      a_2 cacheTicketManagerProvider) {
    return new AppModules_ProvidesRefreshBasketUseCaseFactory(cacheTicketManagerProvider);
  }

  // The module result passes through g_2.d and is then cast to RefreshBasketUseCase.
  public static RefreshBasketUseCase providesRefreshBasketUseCase(
      CacheTicketManager cacheTicketManager) {
    return (RefreshBasketUseCase) g_2.d(AppModules.providesRefreshBasketUseCase(cacheTicketManager));
  }
}
