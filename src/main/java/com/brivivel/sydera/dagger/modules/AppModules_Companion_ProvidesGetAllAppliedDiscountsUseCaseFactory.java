package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.logic.usecase.basket.GetAllAppliedDiscountsUseCase;
import com.brivivel.sydera.views.buy.CacheTicketManager;

import fk.e_2;
import fk.i_2;
import fk.j_2;

/**
 * Factory for GetAllAppliedDiscountsUseCase, which depends only on CacheTicketManager.
 */
public final class AppModules_Companion_ProvidesGetAllAppliedDiscountsUseCaseFactory implements e_2<GetAllAppliedDiscountsUseCase> {
  private final j_2<CacheTicketManager> cacheTicketManagerProvider;

  private AppModules_Companion_ProvidesGetAllAppliedDiscountsUseCaseFactory(
      j_2<CacheTicketManager> cacheTicketManagerProvider) {
    this.cacheTicketManagerProvider = cacheTicketManagerProvider;
  }

  public static AppModules_Companion_ProvidesGetAllAppliedDiscountsUseCaseFactory create(
      j_2<CacheTicketManager> cacheTicketManagerProvider) {
    return new AppModules_Companion_ProvidesGetAllAppliedDiscountsUseCaseFactory(cacheTicketManagerProvider);
  }

  /**
   * Static path taking a ready CacheTicketManager; the module gets exactly this instance.
   */
  public static GetAllAppliedDiscountsUseCase providesGetAllAppliedDiscountsUseCase(
      CacheTicketManager cacheTicketManager) {
    // The module's result is passed through i_2.d before it is returned.
    return i_2.d(
        AppModules.Companion.providesGetAllAppliedDiscountsUseCase(cacheTicketManager));
  }

  /**
   * The CacheTicketManager provider is resolved per call; sharing one manager across use cases
   * depends on how that provider is scoped.
   */
  @Override
  public GetAllAppliedDiscountsUseCase get() {
    return providesGetAllAppliedDiscountsUseCase(cacheTicketManagerProvider.get());
  }
}
