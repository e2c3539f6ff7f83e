/*
 * Supplies AddTicketsToBasketUseCase with the CacheTicketManager it needs, reading the manager
 * from a provider when Dagger calls get().
 */
package com.brivivel.sydera.logic.usecase.tickets;

import com.brivivel.sydera.views.buy.CacheTicketManager;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class AddTicketsToBasketUseCase_Factory implements Factory {
    private Provider cacheTicketManagerProvider;

    public AddTicketsToBasketUseCase_Factory(Provider cacheTicketManagerProvider) {
        this.cacheTicketManagerProvider = cacheTicketManagerProvider;
    }

    public static AddTicketsToBasketUseCase createUseCase(CacheTicketManager cacheTicketManager) {
        return new AddTicketsToBasketUseCase(cacheTicketManager);
    }

    @Override
    public AddTicketsToBasketUseCase get() {
        // If the provider returns anything other than a CacheTicketManager, this cast throws
        // ClassCastException before construction starts.
        return createUseCase((CacheTicketManager) this.cacheTicketManagerProvider.get());
    }
}
