/*
 * Supplies the OrderService by passing the IApiServiceProvider from its provider to
 * AppModules.Companion.provideOrderService, in the same shape as the Loqate and basket service
 * factories.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.logic.IApiServiceProvider;
import com.brivivel.sydera.service.OrderService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModules_Companion_ProvideOrderServiceFactory implements Factory<OrderService> {
  private final Provider<IApiServiceProvider> iApiServiceProvider;

  private AppModules_Companion_ProvideOrderServiceFactory(
      Provider<IApiServiceProvider> iApiServiceProvider) {
    this.iApiServiceProvider = iApiServiceProvider;
  }

  public static AppModules_Companion_ProvideOrderServiceFactory create(
      Provider<IApiServiceProvider> iApiServiceProvider) {
    return new AppModules_Companion_ProvideOrderServiceFactory(iApiServiceProvider);
  }

  public static OrderService provideOrderService(IApiServiceProvider iApiServiceProvider) {
    // A null OrderService from the module method is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModules.Companion.provideOrderService(iApiServiceProvider));
  }

  @Override
  public OrderService get() {
    // No caching: each call resolves the IApiServiceProvider and runs the module method again.
    return provideOrderService(iApiServiceProvider.get());
  }
}
