package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.TicketActivationKeeper;
import com.brivivel.sydera.logic.usecase.authetntication.ActivateTicketSingleUseCase;
import com.brivivel.sydera.logic.usecase.authetntication.GetServerTimeSingleUseCase;

import fk.e_2;
import fk.i_2;
import fk.j_2;

/**
 * Same three dependency types as the server-time ticket status factory. Each get() fetches all
 * three before the module method runs.
 */
public final class AppModules_Companion_ProvidesActivateTicketSingleUseCaseFactory implements e_2<ActivateTicketSingleUseCase> {
  private final j_2<SCApplication> contextProvider;

  private final j_2<GetServerTimeSingleUseCase> getServerTimeSingleUseCaseProvider;

  private final j_2<TicketActivationKeeper> ticketActivationKeeperProvider;

  private AppModules_Companion_ProvidesActivateTicketSingleUseCaseFactory(
      j_2<SCApplication> contextProvider,
      j_2<GetServerTimeSingleUseCase> getServerTimeSingleUseCaseProvider,
      j_2<TicketActivationKeeper> ticketActivationKeeperProvider) {
    this.contextProvider = contextProvider;
    this.getServerTimeSingleUseCaseProvider = getServerTimeSingleUseCaseProvider;
    this.ticketActivationKeeperProvider = ticketActivationKeeperProvider;
  }

  @Override
  public ActivateTicketSingleUseCase get() {
    // Arguments are evaluated left to right, so the context is fetched first and the activation
    // keeper last.
    return providesActivateTicketSingleUseCase(contextProvider.get(), getServerTimeSingleUseCaseProvider.get(), ticketActivationKeeperProvider.get());
  }

  public static AppModules_Companion_ProvidesActivateTicketSingleUseCaseFactory create(
      j_2<SCApplication> contextProvider,
      j_2<GetServerTimeSingleUseCase> getServerTimeSingleUseCaseProvider,
      j_2<TicketActivationKeeper> ticketActivationKeeperProvider) {
    // Creates a new factory per call. Only the providers are stored.
    return new AppModules_Companion_ProvidesActivateTicketSingleUseCaseFactory(contextProvider, getServerTimeSingleUseCaseProvider, ticketActivationKeeperProvider);
  }

  public static ActivateTicketSingleUseCase providesActivateTicketSingleUseCase(SCApplication context,
      GetServerTimeSingleUseCase getServerTimeSingleUseCase,
      TicketActivationKeeper ticketActivationKeeper) {
    return i_2.d(AppModules.Companion.providesActivateTicketSingleUseCase(context, getServerTimeSingleUseCase, ticketActivationKeeper));
  }
}
