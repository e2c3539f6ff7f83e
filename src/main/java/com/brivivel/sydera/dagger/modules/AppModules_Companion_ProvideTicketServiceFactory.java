package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.logic.IApiServiceProvider;
import com.brivivel.sydera.service.TicketService;

import fk.e_2;
import fk.i_2;
import fk.j_2;

/**
 * Factory that fetches its single dependency at each get() call rather than at construction.
 */
public final class AppModules_Companion_ProvideTicketServiceFactory implements e_2<TicketService> {
  private final j_2<IApiServiceProvider> iApiServiceProvider;

  /**
   * Private, so create() is the only way to obtain a factory.
   */
  private AppModules_Companion_ProvideTicketServiceFactory(
      j_2<IApiServiceProvider> iApiServiceProvider) {
    this.iApiServiceProvider = iApiServiceProvider;
  }

  @Override
  public TicketService get() {
    // The dependency is fetched again on every call. Whether the result is shared depends on what
    // the provider returns.
    return provideTicketService(iApiServiceProvider.get());
  }

  public static AppModules_Companion_ProvideTicketServiceFactory create(
      j_2<IApiServiceProvider> iApiServiceProvider) {
    return new AppModules_Companion_ProvideTicketServiceFactory(iApiServiceProvider);
  }

  public static TicketService provideTicketService(IApiServiceProvider iApiServiceProvider) {
    return i_2.d(AppModules.Companion.provideTicketService(iApiServiceProvider));
  }
}
