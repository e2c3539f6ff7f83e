/*
 * Activates a ticket in two steps. It first gets a server time from GetServerTimeSingleUseCase,
 * then hands the ticket key, that time and the stored context to
 * TicketActivationKeeper_.activateTicket.
 */
package com.sydera.logic.usecase.authetntication;

import android.content.Context;

import com.sydera.logic.TicketActivationKeeper_;
import com.sydera.logic.usecase.UseCaseSingle;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/**
 * Activates ticket with specified key meanwhile acquiring server time
 */
public class ActivateTicketSingleUseCase extends UseCaseSingle<Boolean, String> {

    /**
     * Set by ActivateTicketSingleUseCase_ during construction.
     */
    GetServerTimeSingleUseCase getServerTimeUseCase;

    Context context;

    @Override
    protected Single<Boolean> buildUseCaseSingle(String ticketKey) {
        // The inner buildUseCaseSingle is called directly, so the time lookup runs inside this
        // chain. serverTime can be -1L, which GetServerTimeSingleUseCase gives when it has no
        // time.
        return getServerTimeUseCase.buildUseCaseSingle(null)
                .a((Function<Long, SingleSource<? extends Boolean>>) serverTime -> TicketActivationKeeper_.activateTicket(context, ticketKey, serverTime).a(3L));
    }

}
