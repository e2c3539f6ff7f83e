/*
 * Builds a QRHashGenerator for Dagger from a TicketReferanceCode supplied by
 * ticketReferanceCodeProvider. Construction is delegated to AppModules.providesQRHashGenerator,
 * and a null result is rejected.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import com.syrovik.jnirealm.TicketReferanceCode;
import com.brivivel.sydera.logic.usecase.tickets.active.QRHashGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModules_ProvidesQRHashGeneratorFactory implements Factory {
  private final Provider ticketReferanceCodeProvider;

  public AppModules_ProvidesQRHashGeneratorFactory(Provider ticketReferanceCodeProvider) {
    this.ticketReferanceCodeProvider = ticketReferanceCodeProvider;
  }

  @Override
  public QRHashGenerator get() {
    // The provider is resolved each time get() runs, so each call hands the module whatever
    // TicketReferanceCode the provider currently returns. A value of another type fails with a
    // ClassCastException at this cast.
    return providesQRHashGenerator((TicketReferanceCode) ticketReferanceCodeProvider.get());
  }

  public static AppModules_ProvidesQRHashGeneratorFactory create(
      Provider ticketReferanceCodeProvider) {
    return new AppModules_ProvidesQRHashGeneratorFactory(ticketReferanceCodeProvider);
  }

  public static QRHashGenerator providesQRHashGenerator(TicketReferanceCode ticketReferanceCode) {
    return (QRHashGenerator) Preconditions.checkNotNullFromProvides(AppModules.providesQRHashGenerator(ticketReferanceCode));
  }
}
