/*
 * Builds an EditCardNicknameUseCase from a CustomerAccountService through
 * AppModules.provideEditCardNicknameUseCase. It follows the same pattern as the contactless-card
 * use-case factory. The constructor keeps the service provider, get() resolves it on each call,
 * and the static method performs the module call plus a non-null check.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import com.brivivel.sydera.logic.usecase.contactless.EditCardNicknameUseCase;
import com.brivivel.sydera.service.CustomerAccountService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvideEditCardNicknameUseCaseFactory implements Factory<EditCardNicknameUseCase> {
  private final Provider<CustomerAccountService> customerAccountServiceProvider;

  @Override
  public EditCardNicknameUseCase get() {
    // Nothing is cached, so two get() calls give whatever two module calls return.
    return provideEditCardNicknameUseCase(customerAccountServiceProvider.get());
  }

  public AppModules_ProvideEditCardNicknameUseCaseFactory(
      Provider<CustomerAccountService> customerAccountServiceProvider) {
    this.customerAccountServiceProvider = customerAccountServiceProvider;
  }

  public static AppModules_ProvideEditCardNicknameUseCaseFactory create(
      Provider<CustomerAccountService> customerAccountServiceProvider) {
    return new AppModules_ProvideEditCardNicknameUseCaseFactory(customerAccountServiceProvider);
  }

  public static EditCardNicknameUseCase provideEditCardNicknameUseCase(
      CustomerAccountService customerAccountService) {
    // A null result throws NullPointerException rather than reaching the caller.
    return Preconditions.checkNotNull(AppModules.provideEditCardNicknameUseCase(customerAccountService));
  }
}
