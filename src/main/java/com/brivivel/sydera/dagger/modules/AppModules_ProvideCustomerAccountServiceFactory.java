/*
 * Supplies the CustomerAccountService that AppModules.provideCustomerAccountService builds from an
 * IApiServiceProvider. This is the type that the AddContactlessCard and EditCardNickname use-case
 * factories take from their own providers, so it sits one step earlier in that chain.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import com.brivivel.sydera.logic.IApiServiceProvider;
import com.brivivel.sydera.service.CustomerAccountService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvideCustomerAccountServiceFactory implements Factory<CustomerAccountService> {
  private final Provider<IApiServiceProvider> iApiServiceProvider;

  @Override
  public CustomerAccountService get() {
    // Each call resolves the provider and reruns the module method; nothing is memoized here.
    return provideCustomerAccountService(iApiServiceProvider.get());
  }

  public AppModules_ProvideCustomerAccountServiceFactory(
      Provider<IApiServiceProvider> iApiServiceProvider) {
    this.iApiServiceProvider = iApiServiceProvider;
  }

  public static AppModules_ProvideCustomerAccountServiceFactory create(
      Provider<IApiServiceProvider> iApiServiceProvider) {
    return new AppModules_ProvideCustomerAccountServiceFactory(iApiServiceProvider);
  }

  public static CustomerAccountService provideCustomerAccountService(
      IApiServiceProvider iApiServiceProvider) {
    // Null from the module ends in NullPointerException.
    return Preconditions.checkNotNull(AppModules.provideCustomerAccountService(iApiServiceProvider));
  }
}
