/*
 * Builds ApplyDiscountCodeUseCase objects for Dagger from the cached ticket manager, the tag
 * manager, the error manager and a GetAllAppliedDiscountsUseCase. Each get() asks all four
 * providers for a value and forwards them in that order to newInstance().
 */
package com.brivivel.sydera.logic.usecase.basket;

import com.brivivel.sydera.logic.ErrorManager;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.views.buy.CacheTicketManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ApplyDiscountCodeUseCase_Factory implements Factory<ApplyDiscountCodeUseCase> {
  private Provider<CacheTicketManager> managerProvider;

  private Provider<BrivivelTagManager> tagManagerProvider;

  private Provider<ErrorManager> errorManagerProvider;

  /**
   * This dependency is itself a use case built by GetAllAppliedDiscountsUseCase_Factory, which
   * also reads CacheTicketManager.
   */
  private Provider<GetAllAppliedDiscountsUseCase> discountUseCaseProvider;

  public ApplyDiscountCodeUseCase_Factory(Provider<CacheTicketManager> managerProvider,
      Provider<BrivivelTagManager> tagManagerProvider, Provider<ErrorManager> errorManagerProvider,
      Provider<GetAllAppliedDiscountsUseCase> discountUseCaseProvider) {
    this.managerProvider = managerProvider;
    this.tagManagerProvider = tagManagerProvider;
    this.errorManagerProvider = errorManagerProvider;
    this.discountUseCaseProvider = discountUseCaseProvider;
  }

  @Override
  public ApplyDiscountCodeUseCase get() {
    // Arguments follow the constructor's order: cache manager, tag manager, error manager,
    // discounts use case.
    return newInstance(managerProvider.get(), tagManagerProvider.get(), errorManagerProvider.get(), discountUseCaseProvider.get());
  }

  public static ApplyDiscountCodeUseCase newInstance(CacheTicketManager cacheTicketManager,
      BrivivelTagManager tagManager, ErrorManager errorManager,
      GetAllAppliedDiscountsUseCase getAllAppliedDiscountsUseCase) {
    return new ApplyDiscountCodeUseCase(cacheTicketManager, tagManager, errorManager, getAllAppliedDiscountsUseCase);
  }
}
