/*
 * Builds an ActivateTicketSingleUseCase from the SCApplication, a GetServerTimeSingleUseCase and a
 * TicketActivationKeeper, the same three inputs the ticket-status update factory takes. The
 * providers are stored at construction and resolved only inside get. get forwards the values to
 * AppModules.providesActivateTicketSingleUseCase and returns its result after a null check.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.TicketActivationKeeper;
import com.brivivel.sydera.logic.usecase.authetntication.ActivateTicketSingleUseCase;
import com.brivivel.sydera.logic.usecase.authetntication.GetServerTimeSingleUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvidesActivateTicketSingleUseCaseFactory implements Factory<ActivateTicketSingleUseCase> {
  private final Provider<SCApplication> contextProvider;

  private final Provider<GetServerTimeSingleUseCase> getServerTimeSingleUseCaseProvider;

  private final Provider<TicketActivationKeeper> ticketActivationKeeperProvider;

  public AppModules_ProvidesActivateTicketSingleUseCaseFactory(
      Provider<SCApplication> contextProvider,
      Provider<GetServerTimeSingleUseCase> getServerTimeSingleUseCaseProvider,
      Provider<TicketActivationKeeper> ticketActivationKeeperProvider) {
    this.contextProvider = contextProvider;
    this.getServerTimeSingleUseCaseProvider = getServerTimeSingleUseCaseProvider;
    this.ticketActivationKeeperProvider = ticketActivationKeeperProvider;
  }

  @Override
  public ActivateTicketSingleUseCase get() {
    // Arguments are evaluated left to right, so the context provider runs first, then the
    // server-time provider, then the keeper. Each call repeats these lookups because no instance
    // is stored.
    return providesActivateTicketSingleUseCase(contextProvider.get(), getServerTimeSingleUseCaseProvider.get(), ticketActivationKeeperProvider.get());
  }

  public static AppModules_ProvidesActivateTicketSingleUseCaseFactory create(
      Provider<SCApplication> contextProvider,
      Provider<GetServerTimeSingleUseCase> getServerTimeSingleUseCaseProvider,
      Provider<TicketActivationKeeper> ticketActivationKeeperProvider) {
    return new AppModules_ProvidesActivateTicketSingleUseCaseFactory(contextProvider, getServerTimeSingleUseCaseProvider, ticketActivationKeeperProvider);
  }

  public static ActivateTicketSingleUseCase providesActivateTicketSingleUseCase(
      SCApplication context, GetServerTimeSingleUseCase getServerTimeSingleUseCase,
      TicketActivationKeeper activationKeeper) {
    // A null from the module method raises NullPointerException here, so get never returns a null
    // ActivateTicketSingleUseCase.
    return Preconditions.checkNotNullFromProvides(AppModules.providesActivateTicketSingleUseCase(context, getServerTimeSingleUseCase, activationKeeper));
  }
}
