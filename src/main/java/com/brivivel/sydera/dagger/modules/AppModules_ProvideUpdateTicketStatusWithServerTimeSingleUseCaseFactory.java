/*
 * Assembles an UpdateTicketStatusWithServerTimeSingleUseCase from three inputs: the SCApplication,
 * a GetServerTimeSingleUseCase and a TicketActivationKeeper. The constructor and create only keep
 * the three providers. get asks each provider for a value in that order and passes the values to
 * AppModules.provideUpdateTicketStatusWithServerTimeSingleUseCase. The module's result is checked
 * for null before it is returned. The dependency list is the same as that of the ticket-activation
 * factory in this package.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.TicketActivationKeeper;
import com.brivivel.sydera.logic.usecase.authetntication.GetServerTimeSingleUseCase;
import com.brivivel.sydera.logic.usecase.authetntication.UpdateTicketStatusWithServerTimeSingleUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvideUpdateTicketStatusWithServerTimeSingleUseCaseFactory implements Factory<UpdateTicketStatusWithServerTimeSingleUseCase> {
  private final Provider<SCApplication> contextProvider;

  private final Provider<GetServerTimeSingleUseCase> getServerTimeSingleUseCaseProvider;

  private final Provider<TicketActivationKeeper> ticketActivationKeeperProvider;

  public AppModules_ProvideUpdateTicketStatusWithServerTimeSingleUseCaseFactory(
      Provider<SCApplication> contextProvider,
      Provider<GetServerTimeSingleUseCase> getServerTimeSingleUseCaseProvider,
      Provider<TicketActivationKeeper> ticketActivationKeeperProvider) {
    this.contextProvider = contextProvider;
    this.getServerTimeSingleUseCaseProvider = getServerTimeSingleUseCaseProvider;
    this.ticketActivationKeeperProvider = ticketActivationKeeperProvider;
  }

  @Override
  public UpdateTicketStatusWithServerTimeSingleUseCase get() {
    // Nothing is cached here, so each get call asks all three providers again and calls the module
    // method again. Any sharing of the server-time use case or the keeper comes from the
    // providers' own scope.
    return provideUpdateTicketStatusWithServerTimeSingleUseCase(contextProvider.get(), getServerTimeSingleUseCaseProvider.get(), ticketActivationKeeperProvider.get());
  }

  public static AppModules_ProvideUpdateTicketStatusWithServerTimeSingleUseCaseFactory create(
      Provider<SCApplication> contextProvider,
      Provider<GetServerTimeSingleUseCase> getServerTimeSingleUseCaseProvider,
      Provider<TicketActivationKeeper> ticketActivationKeeperProvider) {
    return new AppModules_ProvideUpdateTicketStatusWithServerTimeSingleUseCaseFactory(contextProvider, getServerTimeSingleUseCaseProvider, ticketActivationKeeperProvider);
  }

  public static UpdateTicketStatusWithServerTimeSingleUseCase provideUpdateTicketStatusWithServerTimeSingleUseCase(
      SCApplication context, GetServerTimeSingleUseCase getServerTimeSingleUseCase,
      TicketActivationKeeper activationKeeper) {
    // The argument order must match the module method's signature: context, then server-time use
    // case, then activation keeper.
    return Preconditions.checkNotNullFromProvides(AppModules.provideUpdateTicketStatusWithServerTimeSingleUseCase(context, getServerTimeSingleUseCase, activationKeeper));
  }
}
