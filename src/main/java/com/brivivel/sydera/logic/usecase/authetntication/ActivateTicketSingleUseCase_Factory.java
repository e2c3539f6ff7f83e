package com.brivivel.sydera.logic.usecase.authetntication;

import android.content.Context;

import com.brivivel.sydera.logic.TicketActivationKeeper;

import fk.e_2;
import fk.j_2;

/**
 * get() asks all three providers for a value on every call and passes the results in parameter
 * order.
 */
public final class ActivateTicketSingleUseCase_Factory implements e_2<ActivateTicketSingleUseCase> {
  private j_2<Context> contextProvider;

  private j_2<GetServerTimeSingleUseCase> getServerTimeProvider;

  private j_2<TicketActivationKeeper> keeperProvider;

  @Override
  public ActivateTicketSingleUseCase get() {
    // Order must stay context, server-time use case, keeper to match the constructor.
    return newInstance(contextProvider.get(), getServerTimeProvider.get(), keeperProvider.get());
  }

  /**
   * Direct construction path for callers that already hold the three dependencies.
   */
  public static ActivateTicketSingleUseCase newInstance(Context context,
      GetServerTimeSingleUseCase getServerTimeSingleUseCase,
      TicketActivationKeeper ticketActivationKeeper) {
    return new ActivateTicketSingleUseCase(context, getServerTimeSingleUseCase, ticketActivationKeeper);
  }
}
