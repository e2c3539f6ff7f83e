/*
 * Supplies an OrderService by resolving one IApiServiceProvider and passing it to
 * AppModules.provideOrderService. Construction and create only store the provider, so the lookup
 * waits until get runs.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import com.brivivel.sydera.logic.IApiServiceProvider;
import com.brivivel.sydera.service.OrderService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvideOrderServiceFactory implements Factory<OrderService> {
  private final Provider<IApiServiceProvider> iApiServiceProvider;

  public AppModules_ProvideOrderServiceFactory(Provider<IApiServiceProvider> iApiServiceProvider) {
    this.iApiServiceProvider = iApiServiceProvider;
  }

  @Override
  public OrderService get() {
    return provideOrderService(iApiServiceProvider.get());
  }

  public static AppModules_ProvideOrderServiceFactory create(
      Provider<IApiServiceProvider> iApiServiceProvider) {
    return new AppModules_ProvideOrderServiceFactory(iApiServiceProvider);
  }

  public static OrderService provideOrderService(IApiServiceProvider iApiServiceProvider) {
    // Throws NullPointerException if the module method returns null, so callers of get never
    // receive a null OrderService.
    return Preconditions.checkNotNullFromProvides(AppModules.provideOrderService(iApiServiceProvider));
  }
}
