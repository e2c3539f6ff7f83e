/*
 * Supplies RemoveDiscountCodeUseCase objects to Dagger. Each get() reads a CacheTicketManager from
 * managerProvider and wraps it in a new RemoveDiscountCodeUseCase through newInstance().
 */
package com.brivivel.sydera.logic.usecase.basket;

import com.brivivel.sydera.views.buy.CacheTicketManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RemoveDiscountCodeUseCase_Factory implements Factory<RemoveDiscountCodeUseCase> {
  private Provider<CacheTicketManager> managerProvider;

  public RemoveDiscountCodeUseCase_Factory(Provider<CacheTicketManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public RemoveDiscountCodeUseCase get() {
    return newInstance(managerProvider.get());
  }

  public static RemoveDiscountCodeUseCase newInstance(CacheTicketManager cacheTicketManager) {
    return new RemoveDiscountCodeUseCase(cacheTicketManager);
  }
}
