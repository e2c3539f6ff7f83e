/*
 * Dagger factory producing a CustomerAccountService from an IApiServiceProvider; the provider
 * given to create is resolved on every get call and its value passed to the module method.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.logic.IApiServiceProvider;
import com.brivivel.sydera.service.CustomerAccountService;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class AppModules_Companion_ProvideCustomerAccountServiceFactory implements Factory<CustomerAccountService> {
  /**
   * Raw Provider; get casts its result to IApiServiceProvider, throwing ClassCastException on any
   * other type.
   */
  private final Provider iApiServiceProvider;

  private AppModules_Companion_ProvideCustomerAccountServiceFactory(
      Provider iApiServiceProvider) {
    this.iApiServiceProvider = iApiServiceProvider;
  }

  @Override
  public CustomerAccountService get() {
    // Each call queries the provider and the module anew; no value is kept.
    return provideCustomerAccountService((IApiServiceProvider) iApiServiceProvider.get());
  }

  public static AppModules_Companion_ProvideCustomerAccountServiceFactory create(
      Provider iApiServiceProvider) {
    // Only wraps the provider.
    return new AppModules_Companion_ProvideCustomerAccountServiceFactory(iApiServiceProvider);
  }

  /**
   * The delegate's result passes through Preconditions.checkNotNullFromProvides before it is cast to CustomerAccountService.
   */
  public static CustomerAccountService provideCustomerAccountService(
      IApiServiceProvider iApiServiceProvider) {
    return Preconditions.checkNotNullFromProvides(AppModules.Companion.provideCustomerAccountService(iApiServiceProvider));
  }
}
