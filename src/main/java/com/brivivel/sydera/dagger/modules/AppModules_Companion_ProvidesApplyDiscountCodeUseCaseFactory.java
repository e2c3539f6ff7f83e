package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.logic.ErrorManager;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.logic.usecase.basket.ApplyDiscountCodeUseCase;
import com.brivivel.sydera.logic.usecase.basket.GetAllAppliedDiscountsUseCase;
import com.brivivel.sydera.views.buy.CacheTicketManager;

import fk.e_2;
import fk.i_2;
import fk.j_2;

/**
 * Holds four providers, all fetched in declaration order on every get(). Nothing is cached here,
 * so each call reaches the module method again.
 */
public final class AppModules_Companion_ProvidesApplyDiscountCodeUseCaseFactory implements e_2<ApplyDiscountCodeUseCase> {
  private final j_2<CacheTicketManager> cacheTicketManagerProvider;

  private final j_2<BrivivelTagManager> brivivelTagManagerProvider;

  private final j_2<ErrorManager> errorManagerProvider;

  private final j_2<GetAllAppliedDiscountsUseCase> getAllAppliedDiscountsUseCaseProvider;

  private AppModules_Companion_ProvidesApplyDiscountCodeUseCaseFactory(
      j_2<CacheTicketManager> cacheTicketManagerProvider,
      j_2<BrivivelTagManager> brivivelTagManagerProvider,
      j_2<ErrorManager> errorManagerProvider,
      j_2<GetAllAppliedDiscountsUseCase> getAllAppliedDiscountsUseCaseProvider) {
    this.cacheTicketManagerProvider = cacheTicketManagerProvider;
    this.brivivelTagManagerProvider = brivivelTagManagerProvider;
    this.errorManagerProvider = errorManagerProvider;
    this.getAllAppliedDiscountsUseCaseProvider = getAllAppliedDiscountsUseCaseProvider;
  }

  @Override
  public ApplyDiscountCodeUseCase get() {
    // The argument order must match the module method's parameters. The four types differ, so a
    // swap fails to compile rather than misroute.
    return providesApplyDiscountCodeUseCase(cacheTicketManagerProvider.get(), brivivelTagManagerProvider.get(), errorManagerProvider.get(), getAllAppliedDiscountsUseCaseProvider.get());
  }

  public static AppModules_Companion_ProvidesApplyDiscountCodeUseCaseFactory create(
      j_2<CacheTicketManager> cacheTicketManagerProvider,
      j_2<BrivivelTagManager> brivivelTagManagerProvider,
      j_2<ErrorManager> errorManagerProvider,
      j_2<GetAllAppliedDiscountsUseCase> getAllAppliedDiscountsUseCaseProvider) {
    return new AppModules_Companion_ProvidesApplyDiscountCodeUseCaseFactory(cacheTicketManagerProvider, brivivelTagManagerProvider, errorManagerProvider, getAllAppliedDiscountsUseCaseProvider);
  }

  /**
   * Static entry point taking already-built dependencies. The factory instance is not needed to
   * call it.
   */
  public static ApplyDiscountCodeUseCase providesApplyDiscountCodeUseCase(
      CacheTicketManager cacheTicketManager, BrivivelTagManager brivivelTagManager,
      ErrorManager errorManager, GetAllAppliedDiscountsUseCase getAllAppliedDiscounts) {
    return i_2.d(AppModules.Companion.providesApplyDiscountCodeUseCase(cacheTicketManager, brivivelTagManager, errorManager, getAllAppliedDiscounts));
  }
}
