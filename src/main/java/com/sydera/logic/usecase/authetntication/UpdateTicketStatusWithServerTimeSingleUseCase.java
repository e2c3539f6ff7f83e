/*
 * Gets a server time from GetServerTimeSingleUseCase and passes it, with the stored context, to
 * TicketActivationKeeper_.updateTicketStatusAt. That Single<Boolean> becomes the result.
 */
package com.sydera.logic.usecase.authetntication;

import android.content.Context;

import com.sydera.logic.TicketActivationKeeper_;
import com.sydera.logic.usecase.UseCaseSingle;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Acquires current server time and updates the ticket status with it.
 */
public class UpdateTicketStatusWithServerTimeSingleUseCase extends UseCaseSingle<Boolean, Void> {

    GetServerTimeSingleUseCase getServerTimeUseCase;

    Context context;

    @Override
    protected Single<Boolean> buildUseCaseSingle(Void unused) {
        // serverTime is forwarded unchanged, including the -1L that GetServerTimeSingleUseCase
        // gives when no time was found.
        return getServerTimeUseCase.buildUseCaseSingle(null)
                .a((Function<Long, SingleSource<? extends Boolean>>) serverTime -> TicketActivationKeeper_
                        .updateTicketStatusAt(context, serverTime));
    }

    @Override
    protected Scheduler getSubscribeOnScheduler() {
        // Returns the same Schedulers.b() as the UseCaseSingle default.
        return Schedulers.b();
    }
}
