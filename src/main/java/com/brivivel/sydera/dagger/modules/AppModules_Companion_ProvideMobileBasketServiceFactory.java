/*
 * Supplies the MobileBasketService by passing the IApiServiceProvider from its provider to
 * AppModules.Companion.provideMobileBasketService. create builds the factory, and get performs the
 * lookup on each call.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.logic.IApiServiceProvider;
import com.brivivel.sydera.service.MobileBasketService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModules_Companion_ProvideMobileBasketServiceFactory implements Factory<MobileBasketService> {
  private final Provider<IApiServiceProvider> iApiServiceProvider;

  private AppModules_Companion_ProvideMobileBasketServiceFactory(
      Provider<IApiServiceProvider> iApiServiceProvider) {
    this.iApiServiceProvider = iApiServiceProvider;
  }

  public static AppModules_Companion_ProvideMobileBasketServiceFactory create(
      Provider<IApiServiceProvider> iApiServiceProvider) {
    return new AppModules_Companion_ProvideMobileBasketServiceFactory(iApiServiceProvider);
  }

  public static MobileBasketService provideMobileBasketService(IApiServiceProvider iApiServiceProvider) {
    // A null service from the module method becomes a NullPointerException here, not a null
    // dependency.
    return Preconditions.checkNotNullFromProvides(AppModules.Companion.provideMobileBasketService(iApiServiceProvider));
  }

  @Override
  public MobileBasketService get() {
    // Asks for the IApiServiceProvider anew each time, so the service is only as shared as that
    // provider and any wrapper around this factory make it.
    return provideMobileBasketService(iApiServiceProvider.get());
  }
}
