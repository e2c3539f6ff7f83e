/*
 * Dagger factory that creates a new TicketsPresenter on each get call from eight providers:
 * Context, CacheTicketManager, SecureUserInfoManager, CustomerAccountManager,
 * NetworkStateRepository, ViewAuditEventsRepository, SecureApiServiceRepository and
 * GetPurchasedTicketsUseCase. The constructor stores the providers, get queries each one and casts
 * its raw result, and newInstance passes the values to the presenter constructor in a fixed order.
 * A provider that yields the wrong type fails the cast with ClassCastException.
 */
package com.brivivel.sydera.views.tickets;

import android.content.Context;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.CustomerAccountManager;
import com.brivivel.sydera.logic.NetworkStateRepository;
import com.brivivel.sydera.logic.SecureApiServiceRepository;
import com.brivivel.sydera.logic.ViewAuditEventsRepository;
import com.brivivel.sydera.logic.usecase.tickets.qr.GetPurchasedTicketsUseCase;
import com.brivivel.sydera.views.buy.CacheTicketManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TicketsPresenter_Factory implements Factory {
    /**
     * The providers are raw types, so nothing checks the type of a provided value until the cast
     * in get.
     */
    private Provider apiServiceRepositoryProvider;
    private Provider cacheTicketManagerProvider;
    private Provider contextProvider;
    private Provider customerAccountManagerProvider;
    private Provider getPurchasedTicketsUseCaseProvider;
    private Provider networkStateRepositoryProvider;
    private Provider userInfoManagerProvider;
    private Provider viewAuditEventsRepositoryProvider;

    /**
     * Parameter order here, in newInstance and in get follows the presenter's constructor order;
     * the order of the field declarations differs and does not matter.
     */
    public TicketsPresenter_Factory(Provider contextProvider, Provider cacheTicketManagerProvider, Provider userInfoManagerProvider, Provider customerAccountManagerProvider, Provider networkStateRepositoryProvider, Provider viewAuditEventsRepositoryProvider, Provider apiServiceRepositoryProvider, Provider getPurchasedTicketsUseCaseProvider) {
        this.contextProvider = contextProvider;
        this.cacheTicketManagerProvider = cacheTicketManagerProvider;
        this.userInfoManagerProvider = userInfoManagerProvider;
        this.customerAccountManagerProvider = customerAccountManagerProvider;
        this.networkStateRepositoryProvider = networkStateRepositoryProvider;
        this.viewAuditEventsRepositoryProvider = viewAuditEventsRepositoryProvider;
        this.apiServiceRepositoryProvider = apiServiceRepositoryProvider;
        this.getPurchasedTicketsUseCaseProvider = getPurchasedTicketsUseCaseProvider;
    }

    /**
     * Builds a presenter directly from ready values without any provider; the argument order must
     * match the TicketsPresenter constructor.
     */
    public static TicketsPresenter newInstance(Context context, CacheTicketManager cacheTicketManager, SecureUserInfoManager userInfoManager, CustomerAccountManager customerAccountManager, NetworkStateRepository networkStateRepository, ViewAuditEventsRepository viewAuditEventsRepository, SecureApiServiceRepository apiServiceRepository, GetPurchasedTicketsUseCase getPurchasedTicketsUseCase) {
        return new TicketsPresenter(context, cacheTicketManager, userInfoManager, customerAccountManager, networkStateRepository, viewAuditEventsRepository, apiServiceRepository, getPurchasedTicketsUseCase);
    }

    @Override
    public TicketsPresenter get() {
        // Calls every provider once per get, so whether separate presenters share an instance,
        // including the Context, depends on each provider's scope.
        return newInstance((Context) this.contextProvider.get(), (CacheTicketManager) this.cacheTicketManagerProvider.get(), (SecureUserInfoManager) this.userInfoManagerProvider.get(), (CustomerAccountManager) this.customerAccountManagerProvider.get(), (NetworkStateRepository) this.networkStateRepositoryProvider.get(), (ViewAuditEventsRepository) this.viewAuditEventsRepositoryProvider.get(), (SecureApiServiceRepository) this.apiServiceRepositoryProvider.get(), (GetPurchasedTicketsUseCase) this.getPurchasedTicketsUseCaseProvider.get());
    }
}
