/*
 * Supplies a GetAllAppliedDiscountsUseCase by reading a CacheTicketManager from its provider and
 * handing it to AppModules.providesGetAllAppliedDiscountsUseCase. The provider is the only state
 * this class holds. It is read again on every get(), and no built use case is kept here.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import com.brivivel.sydera.logic.usecase.basket.GetAllAppliedDiscountsUseCase;
import com.brivivel.sydera.views.buy.CacheTicketManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvidesGetAllAppliedDiscountsUseCaseFactory implements Factory<GetAllAppliedDiscountsUseCase> {
    private final Provider<CacheTicketManager> cacheTicketManagerProvider;

    public AppModules_ProvidesGetAllAppliedDiscountsUseCaseFactory(Provider<CacheTicketManager> provider) {
        this.cacheTicketManagerProvider = provider;
    }

    public static AppModules_ProvidesGetAllAppliedDiscountsUseCaseFactory create(Provider<CacheTicketManager> provider) {
        return new AppModules_ProvidesGetAllAppliedDiscountsUseCaseFactory(provider);
    }

    public static GetAllAppliedDiscountsUseCase providesGetAllAppliedDiscountsUseCase(CacheTicketManager cacheTicketManager) {
        // checkNotNull turns a null from the module method into a NullPointerException at this
        // point, so a null never reaches an injection site.
        return (GetAllAppliedDiscountsUseCase) Preconditions.checkNotNull(AppModules.providesGetAllAppliedDiscountsUseCase(cacheTicketManager));
    }

    @Override // Provider
    public GetAllAppliedDiscountsUseCase get() {
        return providesGetAllAppliedDiscountsUseCase(this.cacheTicketManagerProvider.get());
    }
}
