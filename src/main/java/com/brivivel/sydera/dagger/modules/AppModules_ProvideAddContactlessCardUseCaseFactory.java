/*
 * Builds an AddContactlessCardUseCase from a CustomerAccountService by calling
 * AppModules.provideAddContactlessCardUseCase. The constructor only stores the service provider,
 * and the service is fetched from it on each get(). The static method can also be called directly
 * with a service already in hand.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import com.brivivel.sydera.logic.usecase.contactless.AddContactlessCardUseCase;
import com.brivivel.sydera.service.CustomerAccountService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvideAddContactlessCardUseCaseFactory implements Factory<AddContactlessCardUseCase> {
  private final Provider<CustomerAccountService> customerAccountServiceProvider;

  @Override
  public AddContactlessCardUseCase get() {
    // The provider is read here, not in the constructor, so the service is resolved at each
    // request.
    return provideAddContactlessCardUseCase(customerAccountServiceProvider.get());
  }

  public AppModules_ProvideAddContactlessCardUseCaseFactory(Provider<CustomerAccountService> customerAccountServiceProvider) {
    this.customerAccountServiceProvider = customerAccountServiceProvider;
  }

  public static AppModules_ProvideAddContactlessCardUseCaseFactory create(
      Provider<CustomerAccountService> customerAccountServiceProvider) {
    return new AppModules_ProvideAddContactlessCardUseCaseFactory(customerAccountServiceProvider);
  }

  public static AddContactlessCardUseCase provideAddContactlessCardUseCase(
      CustomerAccountService customerAccountService) {
    // A null result from the module ends in a NullPointerException instead of being returned.
    return Preconditions.checkNotNull(AppModules.provideAddContactlessCardUseCase(customerAccountService));
  }
}
