/*
 * Assembles an ApplyDiscountCodeUseCase from four collaborators: a CacheTicketManager, a
 * BrivivelTagManager, an ErrorManager and a GetAllAppliedDiscountsUseCase. Each arrives as a
 * Provider stored at construction. get() resolves all four and passes them, in that order, to the
 * static builder. The builder forwards them to AppModules.Companion and throws
 * NullPointerException if the call returns null. The static builder also accepts prepared
 * instances directly.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.logic.ErrorManager;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.logic.usecase.basket.ApplyDiscountCodeUseCase;
import com.brivivel.sydera.logic.usecase.basket.GetAllAppliedDiscountsUseCase;
import com.brivivel.sydera.views.buy.CacheTicketManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModules_Companion_ProvidesApplyDiscountCodeUseCaseFactory implements Factory<ApplyDiscountCodeUseCase> {
  private final Provider<CacheTicketManager> cacheTicketManagerProvider;

  private final Provider<BrivivelTagManager> brivivelTagManagerProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  /**
   * Here one use case depends on another. The GetAllAppliedDiscountsUseCase is itself obtained
   * through this provider, so it and its own dependencies are resolved only when get() below runs.
   */
  private final Provider<GetAllAppliedDiscountsUseCase> getAllAppliedDiscountsUseCaseProvider;

  private AppModules_Companion_ProvidesApplyDiscountCodeUseCaseFactory(
      Provider<CacheTicketManager> cacheTicketManagerProvider,
      Provider<BrivivelTagManager> brivivelTagManagerProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<GetAllAppliedDiscountsUseCase> getAllAppliedDiscountsUseCaseProvider) {
    this.cacheTicketManagerProvider = cacheTicketManagerProvider;
    this.brivivelTagManagerProvider = brivivelTagManagerProvider;
    this.errorManagerProvider = errorManagerProvider;
    this.getAllAppliedDiscountsUseCaseProvider = getAllAppliedDiscountsUseCaseProvider;
  }

  @Override
  public ApplyDiscountCodeUseCase get() {
    // The argument order must match the parameter list of providesApplyDiscountCodeUseCase. All
    // four types are distinct, so a swapped argument fails to compile rather than silently passing
    // the wrong object.
    return providesApplyDiscountCodeUseCase(cacheTicketManagerProvider.get(), brivivelTagManagerProvider.get(), errorManagerProvider.get(), getAllAppliedDiscountsUseCaseProvider.get());
  }

  public static AppModules_Companion_ProvidesApplyDiscountCodeUseCaseFactory create(
      Provider<CacheTicketManager> cacheTicketManagerProvider,
      Provider<BrivivelTagManager> brivivelTagManagerProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<GetAllAppliedDiscountsUseCase> getAllAppliedDiscountsUseCaseProvider) {
    return new AppModules_Companion_ProvidesApplyDiscountCodeUseCaseFactory(cacheTicketManagerProvider, brivivelTagManagerProvider, errorManagerProvider, getAllAppliedDiscountsUseCaseProvider);
  }

  public static ApplyDiscountCodeUseCase providesApplyDiscountCodeUseCase(
      CacheTicketManager cacheTicketManager, BrivivelTagManager brivivelTagManager,
      ErrorManager errorManager, GetAllAppliedDiscountsUseCase getAllAppliedDiscounts) {
    // The parameter named getAllAppliedDiscounts is the use case resolved from
    // getAllAppliedDiscountsUseCaseProvider and is passed on unchanged.
    return Preconditions.checkNotNullFromProvides(AppModules.Companion.providesApplyDiscountCodeUseCase(cacheTicketManager, brivivelTagManager, errorManager, getAllAppliedDiscounts));
  }
}
