package com.brivivel.sydera.dagger.modules;

import Z5.a_2;

import com.brivivel.sydera.logic.usecase.basket.RemoveDiscountCodeUseCase;
import com.brivivel.sydera.views.buy.CacheTicketManager;

import y5.d_2;
import y5.g_2;

/**
 * This depends only on CacheTicketManager, the same as the basket refresh factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModules_ProvidesRemoveDiscountCodeUseCaseFactory implements d_2 {
  private final a_2 cacheTicketManagerProvider;

  public AppModules_ProvidesRemoveDiscountCodeUseCaseFactory(
      a_2 cacheTicketManagerProvider) {
    this.cacheTicketManagerProvider = cacheTicketManagerProvider;
  }

  @Override
  public RemoveDiscountCodeUseCase get() {
    // The provider is read on each get(), and an object of another type fails the cast.
    return providesRemoveDiscountCodeUseCase((CacheTicketManager) cacheTicketManagerProvider.get());
  }

  public static AppModules_ProvidesRemoveDiscountCodeUseCaseFactory create(
      a_2 cacheTicketManagerProvider) {
    return new AppModules_ProvidesRemoveDiscountCodeUseCaseFactory(cacheTicketManagerProvider);
  }

  // The result of the module method passes through g_2.d before being cast to
  // RemoveDiscountCodeUseCase.
  public static RemoveDiscountCodeUseCase providesRemoveDiscountCodeUseCase(
      CacheTicketManager cacheTicketManager) {
    return (RemoveDiscountCodeUseCase) g_2.d(AppModules.providesRemoveDiscountCodeUseCase(cacheTicketManager));
  }
}
