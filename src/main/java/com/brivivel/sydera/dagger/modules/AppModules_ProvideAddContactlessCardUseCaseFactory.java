package com.brivivel.sydera.dagger.modules;

import providers.ValueProvider;

import com.brivivel.sydera.logic.usecase.contactless.AddContactlessCardUseCase;
import com.brivivel.sydera.service.CustomerAccountService;

import factories.BindingFactory;
import factories.ProvisionChecks;

/**
 * Builds an AddContactlessCardUseCase from a CustomerAccountService.
 */
public final class AppModules_ProvideAddContactlessCardUseCaseFactory implements BindingFactory<AddContactlessCardUseCase> {
  private final ValueProvider<CustomerAccountService> customerAccountServiceProvider;

  @Override
  public AddContactlessCardUseCase get() {
    // The service is fetched from its provider on every get call, so scoping and reuse depend on
    // that provider, not on this factory.
    return provideAddContactlessCardUseCase(customerAccountServiceProvider.get());
  }

  public AppModules_ProvideAddContactlessCardUseCaseFactory(ValueProvider<CustomerAccountService> customerAccountServiceProvider) {
    this.customerAccountServiceProvider = customerAccountServiceProvider;
  }

  public static AppModules_ProvideAddContactlessCardUseCaseFactory create(
      ValueProvider<CustomerAccountService> customerAccountServiceProvider) {
    return new AppModules_ProvideAddContactlessCardUseCaseFactory(customerAccountServiceProvider);
  }

  /**
   * Static entry point that lets callers build the use case directly with an existing service. A
   * null result from the module is rejected here.
   */
  public static AddContactlessCardUseCase provideAddContactlessCardUseCase(
      CustomerAccountService customerAccountService) {
    return ProvisionChecks.checkNotNull(AppModules.provideAddContactlessCardUseCase(customerAccountService));
  }
}
