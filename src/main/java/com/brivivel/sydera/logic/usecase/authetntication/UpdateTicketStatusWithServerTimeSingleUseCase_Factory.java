/*
 * Supplies UpdateTicketStatusWithServerTimeSingleUseCase objects to Dagger. It takes the same
 * three dependencies as ActivateTicketSingleUseCase_Factory: a Context, a
 * GetServerTimeSingleUseCase and a TicketActivationKeeper. Each get() resolves all three providers
 * and passes them to newInstance().
 */
package com.brivivel.sydera.logic.usecase.authetntication;

import android.content.Context;

import com.brivivel.sydera.logic.TicketActivationKeeper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UpdateTicketStatusWithServerTimeSingleUseCase_Factory
    implements Factory<UpdateTicketStatusWithServerTimeSingleUseCase> {
  private Provider<Context> contextProvider;

  private Provider<GetServerTimeSingleUseCase> getServerTimeProvider;

  private Provider<TicketActivationKeeper> keeperProvider;

  public UpdateTicketStatusWithServerTimeSingleUseCase_Factory(Provider<Context> contextProvider,
      Provider<GetServerTimeSingleUseCase> getServerTimeProvider,
      Provider<TicketActivationKeeper> keeperProvider) {
    this.contextProvider = contextProvider;
    this.getServerTimeProvider = getServerTimeProvider;
    this.keeperProvider = keeperProvider;
  }

  @Override
  public UpdateTicketStatusWithServerTimeSingleUseCase get() {
    // Order is context, server time, keeper; it must match newInstance and the target constructor.
    return newInstance(contextProvider.get(), getServerTimeProvider.get(), keeperProvider.get());
  }

  public static UpdateTicketStatusWithServerTimeSingleUseCase newInstance(Context context,
      GetServerTimeSingleUseCase getServerTimeSingleUseCase,
      TicketActivationKeeper ticketActivationKeeper) {
    return new UpdateTicketStatusWithServerTimeSingleUseCase(context, getServerTimeSingleUseCase, ticketActivationKeeper);
  }
}
