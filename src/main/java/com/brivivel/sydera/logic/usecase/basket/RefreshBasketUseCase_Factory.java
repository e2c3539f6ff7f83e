package com.brivivel.sydera.logic.usecase.basket;

import com.brivivel.sydera.views.buy.CacheTicketManager;

import fk.e_2;
import fk.j_2;

/**
 * A new use case on every get(), built over the value from managerProvider.
 */
public final class RefreshBasketUseCase_Factory implements e_2<RefreshBasketUseCase> {
  private j_2<CacheTicketManager> managerProvider;

  @Override
  public RefreshBasketUseCase get() {
    return newInstance(managerProvider.get());
  }

  /**
   * Wraps the given ticket cache manager.
   */
  public static RefreshBasketUseCase newInstance(CacheTicketManager cacheTicketManager) {
    return new RefreshBasketUseCase(cacheTicketManager);
  }
}
