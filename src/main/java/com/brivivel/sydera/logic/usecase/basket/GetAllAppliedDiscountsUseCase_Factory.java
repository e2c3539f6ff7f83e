/*
 * Supplies GetAllAppliedDiscountsUseCase objects to Dagger, each built from the CacheTicketManager
 * returned by managerProvider at that call. The resulting use case is a dependency of both the
 * discount-apply and grouped-basket use cases.
 */
package com.brivivel.sydera.logic.usecase.basket;

import com.brivivel.sydera.views.buy.CacheTicketManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetAllAppliedDiscountsUseCase_Factory implements Factory<GetAllAppliedDiscountsUseCase> {
  private Provider<CacheTicketManager> managerProvider;

  public GetAllAppliedDiscountsUseCase_Factory(Provider<CacheTicketManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public GetAllAppliedDiscountsUseCase get() {
    return newInstance(managerProvider.get());
  }

  public static GetAllAppliedDiscountsUseCase newInstance(CacheTicketManager cacheTicketManager) {
    return new GetAllAppliedDiscountsUseCase(cacheTicketManager);
  }
}
