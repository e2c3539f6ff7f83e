/*
 * Builds GetBasketItemsGroupedUseCase objects for Dagger. Each one gets a CacheTicketManager and a
 * GetAllAppliedDiscountsUseCase, both read from their providers on every get() call.
 */
package com.brivivel.sydera.logic.usecase.basket;

import com.brivivel.sydera.views.buy.CacheTicketManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetBasketItemsGroupedUseCase_Factory implements Factory<GetBasketItemsGroupedUseCase> {
  private Provider<CacheTicketManager> managerProvider;

  private Provider<GetAllAppliedDiscountsUseCase> discountUseCaseProvider;

  public GetBasketItemsGroupedUseCase_Factory(Provider<CacheTicketManager> managerProvider,
      Provider<GetAllAppliedDiscountsUseCase> discountUseCaseProvider) {
    this.managerProvider = managerProvider;
    this.discountUseCaseProvider = discountUseCaseProvider;
  }

  @Override
  public GetBasketItemsGroupedUseCase get() {
    // Manager first, discounts use case second, as newInstance and the constructor expect.
    return newInstance(managerProvider.get(), discountUseCaseProvider.get());
  }

  public static GetBasketItemsGroupedUseCase newInstance(CacheTicketManager cacheTicketManager,
      GetAllAppliedDiscountsUseCase getAllAppliedDiscountsUseCase) {
    return new GetBasketItemsGroupedUseCase(cacheTicketManager, getAllAppliedDiscountsUseCase);
  }
}
