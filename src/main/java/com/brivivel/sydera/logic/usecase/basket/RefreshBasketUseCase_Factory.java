/*
 * Supplies RefreshBasketUseCase objects to Dagger. Each get() reads a CacheTicketManager from
 * managerProvider and passes it to newInstance(), so a new use case is built on every call.
 */
package com.brivivel.sydera.logic.usecase.basket;

import com.brivivel.sydera.views.buy.CacheTicketManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RefreshBasketUseCase_Factory implements Factory<RefreshBasketUseCase> {
  private Provider<CacheTicketManager> managerProvider;

  public RefreshBasketUseCase_Factory(Provider<CacheTicketManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public RefreshBasketUseCase get() {
    return newInstance(managerProvider.get());
  }

  public static RefreshBasketUseCase newInstance(CacheTicketManager cacheTicketManager) {
    return new RefreshBasketUseCase(cacheTicketManager);
  }
}
