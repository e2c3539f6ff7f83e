/*
 * Builds an ApplyDiscountCodeUseCase from four collaborators: a CacheTicketManager, a
 * BrivivelTagManager, an ErrorManager and a GetAllAppliedDiscountsUseCase. The constructor and
 * create record the four providers in that order. get resolves them and passes the values to
 * AppModules.providesApplyDiscountCodeUseCase, and the static method refuses a null result. The
 * provider fields and the module parameters share one order. Adding or reordering a dependency
 * therefore means changing the fields, the constructor, create, get and the static method
 * together.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import com.brivivel.sydera.logic.ErrorManager;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.logic.usecase.basket.ApplyDiscountCodeUseCase;
import com.brivivel.sydera.logic.usecase.basket.GetAllAppliedDiscountsUseCase;
import com.brivivel.sydera.views.buy.CacheTicketManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvidesApplyDiscountCodeUseCaseFactory implements Factory<ApplyDiscountCodeUseCase> {
  private final Provider<CacheTicketManager> cacheTicketManagerProvider;

  private final Provider<BrivivelTagManager> brivivelTagManagerProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  private final Provider<GetAllAppliedDiscountsUseCase> getAllAppliedDiscountsUseCaseProvider;

  public AppModules_ProvidesApplyDiscountCodeUseCaseFactory(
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
    // Providers are queried left to right on each call, starting with the ticket cache and ending
    // with the applied-discounts use case, and nothing is cached between calls.
    return providesApplyDiscountCodeUseCase(cacheTicketManagerProvider.get(), brivivelTagManagerProvider.get(), errorManagerProvider.get(), getAllAppliedDiscountsUseCaseProvider.get());
  }

  public static AppModules_ProvidesApplyDiscountCodeUseCaseFactory create(
      Provider<CacheTicketManager> cacheTicketManagerProvider,
      Provider<BrivivelTagManager> brivivelTagManagerProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<GetAllAppliedDiscountsUseCase> getAllAppliedDiscountsUseCaseProvider) {
    return new AppModules_ProvidesApplyDiscountCodeUseCaseFactory(cacheTicketManagerProvider, brivivelTagManagerProvider, errorManagerProvider, getAllAppliedDiscountsUseCaseProvider);
  }

  public static ApplyDiscountCodeUseCase providesApplyDiscountCodeUseCase(
      CacheTicketManager cacheTicketManager, BrivivelTagManager brivivelTagManager,
      ErrorManager errorManager, GetAllAppliedDiscountsUseCase getAllAppliedDiscountsUseCase) {
    // A null from the module method becomes a NullPointerException here instead of an injected
    // null use case.
    return Preconditions.checkNotNullFromProvides(AppModules.providesApplyDiscountCodeUseCase(cacheTicketManager, brivivelTagManager, errorManager, getAllAppliedDiscountsUseCase));
  }
}
