/*
 * Builds a TicketService from an IApiServiceProvider. get() resolves the stored provider and
 * passes the result to the static provideTicketService, which delegates to AppModules.Companion
 * and rejects a null result.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.logic.IApiServiceProvider;
import com.brivivel.sydera.service.TicketService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModules_Companion_ProvideTicketServiceFactory implements Factory<TicketService> {
  private final Provider<IApiServiceProvider> iApiServiceProvider;

  private AppModules_Companion_ProvideTicketServiceFactory(
      Provider<IApiServiceProvider> iApiServiceProvider) {
    this.iApiServiceProvider = iApiServiceProvider;
  }

  @Override
  public TicketService get() {
    // The provider is resolved on each get() call, not at construction, so the IApiServiceProvider
    // is obtained only when a TicketService is requested.
    return provideTicketService(iApiServiceProvider.get());
  }

  public static AppModules_Companion_ProvideTicketServiceFactory create(
      Provider<IApiServiceProvider> iApiServiceProvider) {
    return new AppModules_Companion_ProvideTicketServiceFactory(iApiServiceProvider);
  }

  public static TicketService provideTicketService(IApiServiceProvider iApiServiceProvider) {
    // checkNotNullFromProvides throws NullPointerException if the Companion method returns null,
    // so a caller of this method never receives a null TicketService.
    return Preconditions.checkNotNullFromProvides(AppModules.Companion.provideTicketService(iApiServiceProvider));
  }
}
