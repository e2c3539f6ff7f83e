/*
 * Wraps AppModules.providesRemoveDiscountCodeUseCase as a Dagger factory fed by a single
 * CacheTicketManager provider. The provider stays unresolved until get(), which casts its value
 * and hands it to the static providesRemoveDiscountCodeUseCase for construction.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import com.brivivel.sydera.logic.usecase.basket.RemoveDiscountCodeUseCase;
import com.brivivel.sydera.views.buy.CacheTicketManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModules_ProvidesRemoveDiscountCodeUseCaseFactory implements Factory {
  private final Provider cacheTicketManagerProvider;

  public AppModules_ProvidesRemoveDiscountCodeUseCaseFactory(
      Provider cacheTicketManagerProvider) {
    this.cacheTicketManagerProvider = cacheTicketManagerProvider;
  }

  @Override
  public RemoveDiscountCodeUseCase get() {
    // Every call resolves the provider again and builds a new use case through the module, unless
    // either of them returns a shared object. Because the provider is raw, a wrong type fails only
    // at this cast.
    return providesRemoveDiscountCodeUseCase((CacheTicketManager) cacheTicketManagerProvider.get());
  }

  public static AppModules_ProvidesRemoveDiscountCodeUseCaseFactory create(
      Provider cacheTicketManagerProvider) {
    return new AppModules_ProvidesRemoveDiscountCodeUseCaseFactory(cacheTicketManagerProvider);
  }

  // The result of the module method passes through Preconditions.checkNotNullFromProvides before being cast to
  // RemoveDiscountCodeUseCase.
  public static RemoveDiscountCodeUseCase providesRemoveDiscountCodeUseCase(
      CacheTicketManager cacheTicketManager) {
    return (RemoveDiscountCodeUseCase) Preconditions.checkNotNullFromProvides(AppModules.providesRemoveDiscountCodeUseCase(cacheTicketManager));
  }
}
