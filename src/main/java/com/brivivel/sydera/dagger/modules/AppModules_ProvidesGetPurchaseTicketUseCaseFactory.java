/*
 * Creates a GetPurchasedTicketsUseCase from a DatabaseProvider, a SecureUserInfoManager and an
 * RxSchedulerProvider. It pulls each from its provider and passes them to
 * AppModules.providesGetPurchaseTicketUseCase. The class and method names say Purchase, while the
 * returned type says Purchased. Nothing is cached, so every get() reads all three providers again.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.DatabaseProvider;
import com.brivivel.sydera.logic.usecase.tickets.qr.GetPurchasedTicketsUseCase;
import com.brivivel.sydera.utils.reactive.RxSchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvidesGetPurchaseTicketUseCaseFactory implements Factory<GetPurchasedTicketsUseCase> {
    private final Provider<DatabaseProvider> databaseManagerProvider;
    private final Provider<SecureUserInfoManager> secureUserInfoManagerProvider;
    private final Provider<RxSchedulerProvider> schedulerProvider;

    public AppModules_ProvidesGetPurchaseTicketUseCaseFactory(Provider<DatabaseProvider> provider, Provider<SecureUserInfoManager> provider2, Provider<RxSchedulerProvider> provider3) {
        this.databaseManagerProvider = provider;
        this.secureUserInfoManagerProvider = provider2;
        this.schedulerProvider = provider3;
    }

    public static AppModules_ProvidesGetPurchaseTicketUseCaseFactory create(Provider<DatabaseProvider> provider, Provider<SecureUserInfoManager> provider2, Provider<RxSchedulerProvider> provider3) {
        return new AppModules_ProvidesGetPurchaseTicketUseCaseFactory(provider, provider2, provider3);
    }

    /**
     * Static entry for callers that already hold the three instances. Its argument order
     * (database, user info, scheduler) matches the constructor's provider order.
     */
    public static GetPurchasedTicketsUseCase providesGetPurchaseTicketUseCase(DatabaseProvider databaseProvider, SecureUserInfoManager secureUserInfoManager, RxSchedulerProvider rxSchedulerProvider) {
        return (GetPurchasedTicketsUseCase) Preconditions.checkNotNull(AppModules.providesGetPurchaseTicketUseCase(databaseProvider, secureUserInfoManager, rxSchedulerProvider));
    }

    @Override // Provider
    public GetPurchasedTicketsUseCase get() {
        // A null result from the module method surfaces as a NullPointerException from the static
        // method, after all three providers have already been read.
        return providesGetPurchaseTicketUseCase(this.databaseManagerProvider.get(), this.secureUserInfoManagerProvider.get(), this.schedulerProvider.get());
    }
}
