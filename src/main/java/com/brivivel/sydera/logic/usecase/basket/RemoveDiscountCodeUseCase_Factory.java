package com.brivivel.sydera.logic.usecase.basket;

import com.brivivel.sydera.views.buy.CacheTicketManager;

import fk.e_2;
import fk.j_2;

/**
 * Every get() reads managerProvider again and returns a new use case.
 */
public final class RemoveDiscountCodeUseCase_Factory implements e_2<RemoveDiscountCodeUseCase> {
  private j_2<CacheTicketManager> managerProvider;

  @Override
  public RemoveDiscountCodeUseCase get() {
    return newInstance(managerProvider.get());
  }

  /**
   * Wraps the given ticket cache manager.
   */
  public static RemoveDiscountCodeUseCase newInstance(CacheTicketManager cacheTicketManager) {
    return new RemoveDiscountCodeUseCase(cacheTicketManager);
  }
}
