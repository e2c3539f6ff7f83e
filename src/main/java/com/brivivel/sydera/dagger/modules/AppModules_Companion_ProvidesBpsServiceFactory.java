/*
 * Supplies a BpsService from an IApiServiceProvider, in the same shape as the TicketService
 * factory. It holds one provider field, resolves it in get() and passes it to a static builder
 * that delegates to AppModules.Companion.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.logic.IApiServiceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.brivivel.bps.network.BpsService;

public final class AppModules_Companion_ProvidesBpsServiceFactory implements Factory<BpsService> {
  private final Provider<IApiServiceProvider> iApiServiceProvider;

  private AppModules_Companion_ProvidesBpsServiceFactory(
      Provider<IApiServiceProvider> iApiServiceProvider) {
    this.iApiServiceProvider = iApiServiceProvider;
  }

  @Override
  public BpsService get() {
    // The IApiServiceProvider is resolved on every get() call rather than once at construction.
    return providesBpsService(iApiServiceProvider.get());
  }

  public static AppModules_Companion_ProvidesBpsServiceFactory create(
      Provider<IApiServiceProvider> iApiServiceProvider) {
    return new AppModules_Companion_ProvidesBpsServiceFactory(iApiServiceProvider);
  }

  public static BpsService providesBpsService(IApiServiceProvider iApiServiceProvider) {
    // A null BpsService from the Companion method raises NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(AppModules.Companion.providesBpsService(iApiServiceProvider));
  }
}
