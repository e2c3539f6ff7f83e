/*
 * Assembles an UpdateTicketStatusWithServerTimeSingleUseCase from three inputs: the application, a
 * GetServerTimeSingleUseCase and a TicketActivationKeeper. The three Provider fields are stored at
 * construction and resolved only inside get(), which hands the resolved objects to the static
 * builder. That builder forwards them to AppModules.Companion and throws if the result is null.
 * The static builder can also be called directly with ready-made arguments, bypassing the
 * providers.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.TicketActivationKeeper;
import com.brivivel.sydera.logic.usecase.authetntication.GetServerTimeSingleUseCase;
import com.brivivel.sydera.logic.usecase.authetntication.UpdateTicketStatusWithServerTimeSingleUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModules_Companion_ProvideUpdateTicketStatusWithServerTimeSingleUseCaseFactory implements Factory<UpdateTicketStatusWithServerTimeSingleUseCase> {
  /**
   * Although the field is called contextProvider, it is typed to SCApplication, so only the
   * application object can be supplied here.
   */
  private final Provider<SCApplication> contextProvider;

  private final Provider<GetServerTimeSingleUseCase> getServerTimeSingleUseCaseProvider;

  private final Provider<TicketActivationKeeper> ticketActivationKeeperProvider;

  private AppModules_Companion_ProvideUpdateTicketStatusWithServerTimeSingleUseCaseFactory(
      Provider<SCApplication> contextProvider,
      Provider<GetServerTimeSingleUseCase> getServerTimeSingleUseCaseProvider,
      Provider<TicketActivationKeeper> ticketActivationKeeperProvider) {
    this.contextProvider = contextProvider;
    this.getServerTimeSingleUseCaseProvider = getServerTimeSingleUseCaseProvider;
    this.ticketActivationKeeperProvider = ticketActivationKeeperProvider;
  }

  @Override
  public UpdateTicketStatusWithServerTimeSingleUseCase get() {
    // Java evaluates these arguments left to right: application, server-time use case, then
    // activation keeper. If an earlier provider throws, the later ones are not resolved and no use
    // case is built.
    return provideUpdateTicketStatusWithServerTimeSingleUseCase(contextProvider.get(), getServerTimeSingleUseCaseProvider.get(), ticketActivationKeeperProvider.get());
  }

  public static AppModules_Companion_ProvideUpdateTicketStatusWithServerTimeSingleUseCaseFactory create(
      Provider<SCApplication> contextProvider,
      Provider<GetServerTimeSingleUseCase> getServerTimeSingleUseCaseProvider,
      Provider<TicketActivationKeeper> ticketActivationKeeperProvider) {
    return new AppModules_Companion_ProvideUpdateTicketStatusWithServerTimeSingleUseCaseFactory(contextProvider, getServerTimeSingleUseCaseProvider, ticketActivationKeeperProvider);
  }

  public static UpdateTicketStatusWithServerTimeSingleUseCase provideUpdateTicketStatusWithServerTimeSingleUseCase(
      SCApplication context, GetServerTimeSingleUseCase getServerTimeSingleUseCase,
      TicketActivationKeeper ticketActivationKeeper) {
    return Preconditions.checkNotNullFromProvides(AppModules.Companion.provideUpdateTicketStatusWithServerTimeSingleUseCase(context, getServerTimeSingleUseCase, ticketActivationKeeper));
  }
}
