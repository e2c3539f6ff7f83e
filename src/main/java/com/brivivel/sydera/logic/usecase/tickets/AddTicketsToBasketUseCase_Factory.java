package com.brivivel.sydera.logic.usecase.tickets;

import com.brivivel.sydera.views.buy.CacheTicketManager;

import fk.e_2;
import fk.j_2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class AddTicketsToBasketUseCase_Factory implements e_2 {
    private j_2 cacheTicketManagerProvider;

    public static AddTicketsToBasketUseCase createUseCase(CacheTicketManager cacheTicketManager) {
        return new AddTicketsToBasketUseCase(cacheTicketManager);
    }

    @Override
    public AddTicketsToBasketUseCase get() {
        // A binding of the wrong type fails at this cast.
        return createUseCase((CacheTicketManager) this.cacheTicketManagerProvider.get());
    }
}
