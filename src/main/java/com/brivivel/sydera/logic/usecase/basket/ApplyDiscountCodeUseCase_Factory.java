package com.brivivel.sydera.logic.usecase.basket;

import com.brivivel.sydera.logic.ErrorManager;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.views.buy.CacheTicketManager;

import fk.e_2;
import fk.j_2;

/**
 * Four providers are resolved on every get(), and the discounts use case is passed in after the
 * manager, tag manager and error manager.
 */
public final class ApplyDiscountCodeUseCase_Factory implements e_2<ApplyDiscountCodeUseCase> {
  private j_2<CacheTicketManager> managerProvider;

  private j_2<BrivivelTagManager> tagManagerProvider;

  private j_2<ErrorManager> errorManagerProvider;

  private j_2<GetAllAppliedDiscountsUseCase> discountUseCaseProvider;

  @Override
  public ApplyDiscountCodeUseCase get() {
    // Argument order matches newInstance: ticket cache, tag manager, error manager, discounts use
    // case.
    return newInstance(managerProvider.get(), tagManagerProvider.get(), errorManagerProvider.get(), discountUseCaseProvider.get());
  }

  /**
   * Builds the use case from dependencies that already exist, without calling any providers.
   */
  public static ApplyDiscountCodeUseCase newInstance(CacheTicketManager cacheTicketManager,
      BrivivelTagManager tagManager, ErrorManager errorManager,
      GetAllAppliedDiscountsUseCase getAllAppliedDiscountsUseCase) {
    return new ApplyDiscountCodeUseCase(cacheTicketManager, tagManager, errorManager, getAllAppliedDiscountsUseCase);
  }
}
