package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.logic.usecase.basket.GetAllAppliedDiscountsUseCase;
import com.brivivel.sydera.logic.usecase.basket.GetBasketItemsGroupedUseCase;
import com.brivivel.sydera.views.buy.CacheTicketManager;

import fk.e_2;
import fk.i_2;
import fk.j_2;

/**
 * Factory for GetBasketItemsGroupedUseCase, which needs CacheTicketManager and
 * GetAllAppliedDiscountsUseCase.
 */
public final class AppModules_Companion_ProvidesGetBasketItemsGroupedUseCaseFactory implements e_2<GetBasketItemsGroupedUseCase> {
  private final j_2<CacheTicketManager> cacheTicketManagerProvider;

  private final j_2<GetAllAppliedDiscountsUseCase> getAllAppliedDiscountsUseCaseProvider;

  private AppModules_Companion_ProvidesGetBasketItemsGroupedUseCaseFactory(
      j_2<CacheTicketManager> cacheTicketManagerProvider,
      j_2<GetAllAppliedDiscountsUseCase> getAllAppliedDiscountsUseCaseProvider) {
    this.cacheTicketManagerProvider = cacheTicketManagerProvider;
    this.getAllAppliedDiscountsUseCaseProvider = getAllAppliedDiscountsUseCaseProvider;
  }

  /**
   * The CacheTicketManager provider comes first, then the discounts use case provider.
   */
  public static AppModules_Companion_ProvidesGetBasketItemsGroupedUseCaseFactory create(
      j_2<CacheTicketManager> cacheTicketManagerProvider,
      j_2<GetAllAppliedDiscountsUseCase> getAllAppliedDiscountsUseCaseProvider) {
    return new AppModules_Companion_ProvidesGetBasketItemsGroupedUseCaseFactory(cacheTicketManagerProvider, getAllAppliedDiscountsUseCaseProvider);
  }

  /**
   * Static path taking both collaborators already built.
   */
  public static GetBasketItemsGroupedUseCase providesGetBasketItemsGroupedUseCase(
      CacheTicketManager cacheTicketManager,
      GetAllAppliedDiscountsUseCase getAllAppliedDiscountsUseCase) {
    // The module's result is passed through i_2.d before it is returned.
    return i_2.d(
        AppModules.Companion.providesGetBasketItemsGroupedUseCase(cacheTicketManager, getAllAppliedDiscountsUseCase));
  }

  /**
   * Both providers are resolved on each call; if neither is scoped, the discounts use case may
   * hold a different CacheTicketManager from the one passed here.
   */
  @Override
  public GetBasketItemsGroupedUseCase get() {
    return providesGetBasketItemsGroupedUseCase(cacheTicketManagerProvider.get(), getAllAppliedDiscountsUseCaseProvider.get());
  }
}
