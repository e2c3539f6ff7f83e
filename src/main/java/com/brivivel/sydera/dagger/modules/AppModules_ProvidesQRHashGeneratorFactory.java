package com.brivivel.sydera.dagger.modules;

import Z5.a_2;

import com.syrovik.jnirealm.TicketReferanceCode;
import com.brivivel.sydera.logic.usecase.tickets.active.QRHashGenerator;

import y5.d_2;
import y5.g_2;

/**
 * The generator depends only on a TicketReferanceCode, spelled as that class spells it. Renaming
 * either side breaks the binding.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModules_ProvidesQRHashGeneratorFactory implements d_2 {
  private final a_2 ticketReferanceCodeProvider;

  public AppModules_ProvidesQRHashGeneratorFactory(a_2 ticketReferanceCodeProvider) {
    this.ticketReferanceCodeProvider = ticketReferanceCodeProvider;
  }

  @Override
  public QRHashGenerator get() {
    // The provider is read afresh on every call. If it yields a non-TicketReferanceCode object,
    // the cast throws.
    return providesQRHashGenerator((TicketReferanceCode) ticketReferanceCodeProvider.get());
  }

  public static AppModules_ProvidesQRHashGeneratorFactory create(
      a_2 ticketReferanceCodeProvider) {
    return new AppModules_ProvidesQRHashGeneratorFactory(ticketReferanceCodeProvider);
  }

  // The argument is passed unchanged to the module method.
  public static QRHashGenerator providesQRHashGenerator(TicketReferanceCode ticketReferanceCode) {
    return (QRHashGenerator) g_2.d(AppModules.providesQRHashGenerator(ticketReferanceCode));
  }
}
