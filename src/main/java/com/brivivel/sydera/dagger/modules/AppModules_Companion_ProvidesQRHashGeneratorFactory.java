/*
 * Dagger factory that supplies a QRHashGenerator by handing a TicketReferanceCode from its
 * provider to the module's companion provides method.
 */
package com.brivivel.sydera.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.syrovik.jnirealm.TicketReferanceCode;
import com.brivivel.sydera.logic.usecase.tickets.active.QRHashGenerator;

public final class AppModules_Companion_ProvidesQRHashGeneratorFactory implements Factory<QRHashGenerator> {
  private final Provider<TicketReferanceCode> ticketReferanceCodeProvider;

  public AppModules_Companion_ProvidesQRHashGeneratorFactory(
      Provider<TicketReferanceCode> ticketReferanceCodeProvider) {
    this.ticketReferanceCodeProvider = ticketReferanceCodeProvider;
  }

  @Override
  public QRHashGenerator get() {
    // Asks the provider for a TicketReferanceCode on every call, so whether instances are shared
    // depends on that provider's scoping.
    return providesQRHashGenerator(ticketReferanceCodeProvider.get());
  }

  public static AppModules_Companion_ProvidesQRHashGeneratorFactory create(
      Provider<TicketReferanceCode> ticketReferanceCodeProvider) {
    return new AppModules_Companion_ProvidesQRHashGeneratorFactory(ticketReferanceCodeProvider);
  }

  public static QRHashGenerator providesQRHashGenerator(TicketReferanceCode ticketReferanceCode) {
    // checkNotNullFromProvides makes a null result from the provides method fail fast with an
    // exception instead of being passed on.
    return Preconditions.checkNotNullFromProvides(AppModules.Companion.providesQRHashGenerator(ticketReferanceCode));
  }
}
