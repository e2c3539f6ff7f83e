/*
 * Builds a GetBasketItemsGroupedUseCase from a CacheTicketManager and a
 * GetAllAppliedDiscountsUseCase, both resolved from providers stored by create. get() resolves the
 * two providers in order and passes them through the static helper to AppModules.Companion, which
 * must return non-null.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.logic.usecase.basket.GetAllAppliedDiscountsUseCase;
import com.brivivel.sydera.logic.usecase.basket.GetBasketItemsGroupedUseCase;
import com.brivivel.sydera.views.buy.CacheTicketManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModules_Companion_ProvidesGetBasketItemsGroupedUseCaseFactory implements Factory<GetBasketItemsGroupedUseCase> {
  private final Provider<CacheTicketManager> cacheTicketManagerProvider;

  /**
   * Carries the discounts use case, which the factory for that type builds from a
   * CacheTicketManager.
   */
  private final Provider<GetAllAppliedDiscountsUseCase> getAllAppliedDiscountsUseCaseProvider;

  private AppModules_Companion_ProvidesGetBasketItemsGroupedUseCaseFactory(
      Provider<CacheTicketManager> cacheTicketManagerProvider,
      Provider<GetAllAppliedDiscountsUseCase> getAllAppliedDiscountsUseCaseProvider) {
    this.cacheTicketManagerProvider = cacheTicketManagerProvider;
    this.getAllAppliedDiscountsUseCaseProvider = getAllAppliedDiscountsUseCaseProvider;
  }

  public static AppModules_Companion_ProvidesGetBasketItemsGroupedUseCaseFactory create(
      Provider<CacheTicketManager> cacheTicketManagerProvider,
      Provider<GetAllAppliedDiscountsUseCase> getAllAppliedDiscountsUseCaseProvider) {
    return new AppModules_Companion_ProvidesGetBasketItemsGroupedUseCaseFactory(cacheTicketManagerProvider, getAllAppliedDiscountsUseCaseProvider);
  }

  /**
   * Static so both values can be supplied directly; a null module result becomes a
   * NullPointerException.
   */
  public static GetBasketItemsGroupedUseCase providesGetBasketItemsGroupedUseCase(
      CacheTicketManager cacheTicketManager,
      GetAllAppliedDiscountsUseCase getAllAppliedDiscountsUseCase) {
    // The module's result is passed through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(
        AppModules.Companion.providesGetBasketItemsGroupedUseCase(cacheTicketManager, getAllAppliedDiscountsUseCase));
  }

  @Override
  public GetBasketItemsGroupedUseCase get() {
    // The cache ticket manager provider is resolved before the discounts provider. Each call
    // repeats both lookups and the module call.
    return providesGetBasketItemsGroupedUseCase(cacheTicketManagerProvider.get(), getAllAppliedDiscountsUseCaseProvider.get());
  }
}
