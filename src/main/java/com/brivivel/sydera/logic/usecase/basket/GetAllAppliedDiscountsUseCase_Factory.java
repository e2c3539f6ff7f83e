package com.brivivel.sydera.logic.usecase.basket;

import com.brivivel.sydera.views.buy.CacheTicketManager;

import fk.e_2;
import fk.j_2;

/**
 * Each get() builds a new use case over the current CacheTicketManager from the provider.
 */
public final class GetAllAppliedDiscountsUseCase_Factory implements e_2<GetAllAppliedDiscountsUseCase> {
  private j_2<CacheTicketManager> managerProvider;

  @Override
  public GetAllAppliedDiscountsUseCase get() {
    return newInstance(managerProvider.get());
  }

  /**
   * Wraps the given manager.
   */
  public static GetAllAppliedDiscountsUseCase newInstance(CacheTicketManager cacheTicketManager) {
    return new GetAllAppliedDiscountsUseCase(cacheTicketManager);
  }
}
