/*
 * Assembles an ActivateTicketSingleUseCase from the application, a GetServerTimeSingleUseCase and
 * a TicketActivationKeeper. These are the same three inputs the update-ticket-status factory
 * takes. Each is resolved from its Provider only when get() runs. The static builder forwards them
 * to AppModules.Companion and throws NullPointerException if that call returns null.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.TicketActivationKeeper;
import com.brivivel.sydera.logic.usecase.authetntication.ActivateTicketSingleUseCase;
import com.brivivel.sydera.logic.usecase.authetntication.GetServerTimeSingleUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModules_Companion_ProvidesActivateTicketSingleUseCaseFactory implements Factory<ActivateTicketSingleUseCase> {
  private final Provider<SCApplication> contextProvider;

  private final Provider<GetServerTimeSingleUseCase> getServerTimeSingleUseCaseProvider;

  private final Provider<TicketActivationKeeper> ticketActivationKeeperProvider;

  private AppModules_Companion_ProvidesActivateTicketSingleUseCaseFactory(
      Provider<SCApplication> contextProvider,
      Provider<GetServerTimeSingleUseCase> getServerTimeSingleUseCaseProvider,
      Provider<TicketActivationKeeper> ticketActivationKeeperProvider) {
    this.contextProvider = contextProvider;
    this.getServerTimeSingleUseCaseProvider = getServerTimeSingleUseCaseProvider;
    this.ticketActivationKeeperProvider = ticketActivationKeeperProvider;
  }

  @Override
  public ActivateTicketSingleUseCase get() {
    // Each call to get() re-resolves all three providers. Their own scoping therefore decides
    // whether a new use case receives shared or fresh dependencies.
    return providesActivateTicketSingleUseCase(contextProvider.get(), getServerTimeSingleUseCaseProvider.get(), ticketActivationKeeperProvider.get());
  }

  public static AppModules_Companion_ProvidesActivateTicketSingleUseCaseFactory create(
      Provider<SCApplication> contextProvider,
      Provider<GetServerTimeSingleUseCase> getServerTimeSingleUseCaseProvider,
      Provider<TicketActivationKeeper> ticketActivationKeeperProvider) {
    return new AppModules_Companion_ProvidesActivateTicketSingleUseCaseFactory(contextProvider, getServerTimeSingleUseCaseProvider, ticketActivationKeeperProvider);
  }

  public static ActivateTicketSingleUseCase providesActivateTicketSingleUseCase(SCApplication context,
      GetServerTimeSingleUseCase getServerTimeSingleUseCase,
      TicketActivationKeeper ticketActivationKeeper) {
    // The arguments reach the Companion method unchanged and in the same order; this layer adds
    // only the null check.
    return Preconditions.checkNotNullFromProvides(AppModules.Companion.providesActivateTicketSingleUseCase(context, getServerTimeSingleUseCase, ticketActivationKeeper));
  }
}
