package com.brivivel.sydera.logic.usecase.authetntication;

import android.content.Context;

import com.brivivel.sydera.logic.TicketActivationKeeper;

import fk.e_2;
import fk.j_2;

/**
 * Takes the same three dependencies, in the same order, as ActivateTicketSingleUseCase_Factory.
 */
public final class UpdateTicketStatusWithServerTimeSingleUseCase_Factory
    implements e_2<UpdateTicketStatusWithServerTimeSingleUseCase> {
  private j_2<Context> contextProvider;

  private j_2<GetServerTimeSingleUseCase> getServerTimeProvider;

  private j_2<TicketActivationKeeper> keeperProvider;

  @Override
  public UpdateTicketStatusWithServerTimeSingleUseCase get() {
    // The providers are read on every call; argument order must match the constructor.
    return newInstance(contextProvider.get(), getServerTimeProvider.get(), keeperProvider.get());
  }

  /**
   * Direct construction with context, server-time use case and keeper, in that order.
   */
  public static UpdateTicketStatusWithServerTimeSingleUseCase newInstance(Context context,
      GetServerTimeSingleUseCase getServerTimeSingleUseCase,
      TicketActivationKeeper ticketActivationKeeper) {
    return new UpdateTicketStatusWithServerTimeSingleUseCase(context, getServerTimeSingleUseCase, ticketActivationKeeper);
  }
}
