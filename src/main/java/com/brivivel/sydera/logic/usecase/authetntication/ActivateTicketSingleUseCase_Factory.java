/*
 * Supplies ActivateTicketSingleUseCase objects to Dagger, giving each one an Android Context, a
 * GetServerTimeSingleUseCase and a TicketActivationKeeper. The three providers are stored once and
 * are each asked again on every get(), so sharing of those collaborators follows their own
 * bindings.
 */
package com.brivivel.sydera.logic.usecase.authetntication;

import android.content.Context;

import com.brivivel.sydera.logic.TicketActivationKeeper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ActivateTicketSingleUseCase_Factory implements Factory<ActivateTicketSingleUseCase> {
  private Provider<Context> contextProvider;

  private Provider<GetServerTimeSingleUseCase> getServerTimeProvider;

  private Provider<TicketActivationKeeper> keeperProvider;

  public ActivateTicketSingleUseCase_Factory(Provider<Context> contextProvider,
      Provider<GetServerTimeSingleUseCase> getServerTimeProvider,
      Provider<TicketActivationKeeper> keeperProvider) {
    this.contextProvider = contextProvider;
    this.getServerTimeProvider = getServerTimeProvider;
    this.keeperProvider = keeperProvider;
  }

  @Override
  public ActivateTicketSingleUseCase get() {
    // Providers are resolved left to right, context, then server time, then keeper, matching
    // newInstance's parameter order.
    return newInstance(contextProvider.get(), getServerTimeProvider.get(), keeperProvider.get());
  }

  public static ActivateTicketSingleUseCase newInstance(Context context,
      GetServerTimeSingleUseCase getServerTimeSingleUseCase,
      TicketActivationKeeper ticketActivationKeeper) {
    return new ActivateTicketSingleUseCase(context, getServerTimeSingleUseCase, ticketActivationKeeper);
  }
}
