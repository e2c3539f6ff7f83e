package com.brivivel.sydera.dagger.modules;

import providers.ValueProvider;

import com.brivivel.sydera.logic.usecase.contactless.EditCardNicknameUseCase;
import com.brivivel.sydera.service.CustomerAccountService;

import factories.BindingFactory;
import factories.ProvisionChecks;

/**
 * Builds an EditCardNicknameUseCase from a CustomerAccountService.
 */
public final class AppModules_ProvideEditCardNicknameUseCaseFactory implements BindingFactory<EditCardNicknameUseCase> {
  private final ValueProvider<CustomerAccountService> customerAccountServiceProvider;

  @Override
  public EditCardNicknameUseCase get() {
    // The service is requested from its provider on each get call, so any sharing comes from that
    // provider's scoping.
    return provideEditCardNicknameUseCase(customerAccountServiceProvider.get());
  }

  public AppModules_ProvideEditCardNicknameUseCaseFactory(
      ValueProvider<CustomerAccountService> customerAccountServiceProvider) {
    this.customerAccountServiceProvider = customerAccountServiceProvider;
  }

  public static AppModules_ProvideEditCardNicknameUseCaseFactory create(
      ValueProvider<CustomerAccountService> customerAccountServiceProvider) {
    return new AppModules_ProvideEditCardNicknameUseCaseFactory(customerAccountServiceProvider);
  }

  /**
   * Static path for building the use case with an existing service. A null result from the module
   * throws in checkNotNull.
   */
  public static EditCardNicknameUseCase provideEditCardNicknameUseCase(
      CustomerAccountService customerAccountService) {
    return ProvisionChecks.checkNotNull(AppModules.provideEditCardNicknameUseCase(customerAccountService));
  }
}
