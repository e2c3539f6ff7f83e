/*
 * Supplies a TicketService by reading an IApiServiceProvider from its provider inside get and
 * forwarding it to AppModules.provideTicketService. Construction only records the provider.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import com.brivivel.sydera.logic.IApiServiceProvider;
import com.brivivel.sydera.service.TicketService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvideTicketServiceFactory implements Factory<TicketService> {
  private final Provider<IApiServiceProvider> iApiServiceProvider;

  public AppModules_ProvideTicketServiceFactory(Provider<IApiServiceProvider> iApiServiceProvider) {
    this.iApiServiceProvider = iApiServiceProvider;
  }

  @Override
  public TicketService get() {
    return provideTicketService(iApiServiceProvider.get());
  }

  public static AppModules_ProvideTicketServiceFactory create(
      Provider<IApiServiceProvider> iApiServiceProvider) {
    return new AppModules_ProvideTicketServiceFactory(iApiServiceProvider);
  }

  public static TicketService provideTicketService(IApiServiceProvider iApiServiceProvider) {
    // checkNotNullFromProvides makes a null return from the module fail at once with a
    // NullPointerException, rather than showing up later where the service is injected.
    return Preconditions.checkNotNullFromProvides(AppModules.provideTicketService(iApiServiceProvider));
  }
}
