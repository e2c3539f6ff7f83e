/*
 * Builds a GetBasketItemsGroupedUseCase from two inputs, a CacheTicketManager and a
 * GetAllAppliedDiscountsUseCase, and passes them to
 * AppModules.providesGetBasketItemsGroupedUseCase. Both inputs are pulled from their providers.
 * The second input is itself a provided use case, so its construction runs inside this get().
 * Nothing is cached, and each get() asks both providers again.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import com.brivivel.sydera.logic.usecase.basket.GetAllAppliedDiscountsUseCase;
import com.brivivel.sydera.logic.usecase.basket.GetBasketItemsGroupedUseCase;
import com.brivivel.sydera.views.buy.CacheTicketManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvidesGetBasketItemsGroupedUseCaseFactory implements Factory<GetBasketItemsGroupedUseCase> {
    private final Provider<CacheTicketManager> cacheTicketManagerProvider;
    private final Provider<GetAllAppliedDiscountsUseCase> getAllAppliedDiscountsUseCaseProvider;

    public AppModules_ProvidesGetBasketItemsGroupedUseCaseFactory(Provider<CacheTicketManager> provider, Provider<GetAllAppliedDiscountsUseCase> provider2) {
        this.cacheTicketManagerProvider = provider;
        this.getAllAppliedDiscountsUseCaseProvider = provider2;
    }

    /**
     * create and the constructor take the providers in the same order as the static method's
     * arguments: ticket cache first, discounts use case second.
     */
    public static AppModules_ProvidesGetBasketItemsGroupedUseCaseFactory create(Provider<CacheTicketManager> provider, Provider<GetAllAppliedDiscountsUseCase> provider2) {
        return new AppModules_ProvidesGetBasketItemsGroupedUseCaseFactory(provider, provider2);
    }

    public static GetBasketItemsGroupedUseCase providesGetBasketItemsGroupedUseCase(CacheTicketManager cacheTicketManager, GetAllAppliedDiscountsUseCase getAllAppliedDiscountsUseCase) {
        return (GetBasketItemsGroupedUseCase) Preconditions.checkNotNull(AppModules.providesGetBasketItemsGroupedUseCase(cacheTicketManager, getAllAppliedDiscountsUseCase));
    }

    @Override // Provider
    public GetBasketItemsGroupedUseCase get() {
        // Both providers are resolved left to right before the module method runs. If either one
        // throws, no use case is built.
        return providesGetBasketItemsGroupedUseCase(this.cacheTicketManagerProvider.get(), this.getAllAppliedDiscountsUseCaseProvider.get());
    }
}
