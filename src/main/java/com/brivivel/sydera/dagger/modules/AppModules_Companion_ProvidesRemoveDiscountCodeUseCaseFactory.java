/*
 * Supplies a RemoveDiscountCodeUseCase from a CacheTicketManager through
 * AppModules.Companion.providesRemoveDiscountCodeUseCase, resolving the cache manager on every
 * get() call.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.logic.usecase.basket.RemoveDiscountCodeUseCase;
import com.brivivel.sydera.views.buy.CacheTicketManager;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_Companion_ProvidesRemoveDiscountCodeUseCaseFactory implements Factory<RemoveDiscountCodeUseCase> {
  /**
   * Same dependency type as in the basket-refresh use case factory; both resolve
   * CacheTicketManager through their own provider.
   */
  private final Provider<CacheTicketManager> cacheTicketManagerProvider;

  /**
   * Private; instances come only from create.
   */
  private AppModules_Companion_ProvidesRemoveDiscountCodeUseCaseFactory(
      Provider<CacheTicketManager> cacheTicketManagerProvider) {
    this.cacheTicketManagerProvider = cacheTicketManagerProvider;
  }

  public static AppModules_Companion_ProvidesRemoveDiscountCodeUseCaseFactory create(
      Provider<CacheTicketManager> cacheTicketManagerProvider) {
    return new AppModules_Companion_ProvidesRemoveDiscountCodeUseCaseFactory(cacheTicketManagerProvider);
  }

  public static RemoveDiscountCodeUseCase providesRemoveDiscountCodeUseCase(
      CacheTicketManager cacheTicketManager) {
    // Callable directly with a resolved CacheTicketManager; a null use case from the module method
    // raises NullPointerException.
    return Preconditions.checkNotNull(AppModules.Companion.providesRemoveDiscountCodeUseCase(cacheTicketManager));
  }

  @Override
  public RemoveDiscountCodeUseCase get() {
    return providesRemoveDiscountCodeUseCase(cacheTicketManagerProvider.get());
  }
}
