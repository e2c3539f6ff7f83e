/*
 * Builds a GetAllAppliedDiscountsUseCase from the CacheTicketManager that the stored provider
 * yields. get() resolves that provider and passes its value through the static helper to
 * AppModules.Companion, which must return non-null.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.logic.usecase.basket.GetAllAppliedDiscountsUseCase;
import com.brivivel.sydera.views.buy.CacheTicketManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModules_Companion_ProvidesGetAllAppliedDiscountsUseCaseFactory implements Factory<GetAllAppliedDiscountsUseCase> {
  /**
   * The basket cache is the single input; GetBasketItemsGroupedUseCase's factory takes the same
   * type as well.
   */
  private final Provider<CacheTicketManager> cacheTicketManagerProvider;

  private AppModules_Companion_ProvidesGetAllAppliedDiscountsUseCaseFactory(
      Provider<CacheTicketManager> cacheTicketManagerProvider) {
    this.cacheTicketManagerProvider = cacheTicketManagerProvider;
  }

  /**
   * Only stores the provider; the cache ticket manager is not requested until get().
   */
  public static AppModules_Companion_ProvidesGetAllAppliedDiscountsUseCaseFactory create(
      Provider<CacheTicketManager> cacheTicketManagerProvider) {
    return new AppModules_Companion_ProvidesGetAllAppliedDiscountsUseCaseFactory(cacheTicketManagerProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null.
   */
  public static GetAllAppliedDiscountsUseCase providesGetAllAppliedDiscountsUseCase(
      CacheTicketManager cacheTicketManager) {
    // The module's result is passed through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(
        AppModules.Companion.providesGetAllAppliedDiscountsUseCase(cacheTicketManager));
  }

  @Override
  public GetAllAppliedDiscountsUseCase get() {
    // Resolves the provider anew on each call and calls the module method again, keeping nothing
    // between calls.
    return providesGetAllAppliedDiscountsUseCase(cacheTicketManagerProvider.get());
  }
}
