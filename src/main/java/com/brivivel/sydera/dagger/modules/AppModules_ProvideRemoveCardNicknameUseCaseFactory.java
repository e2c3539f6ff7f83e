/*
 * Creates a RemoveCardNicknameUseCase from a CustomerAccountService. The constructor or create
 * keeps the service provider, and get resolves it and passes the service to
 * AppModules.provideRemoveCardNicknameUseCase.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import com.brivivel.sydera.logic.usecase.contactless.RemoveCardNicknameUseCase;
import com.brivivel.sydera.service.CustomerAccountService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvideRemoveCardNicknameUseCaseFactory implements Factory<RemoveCardNicknameUseCase> {
  private final Provider<CustomerAccountService> customerAccountServiceProvider;

  public AppModules_ProvideRemoveCardNicknameUseCaseFactory(
      Provider<CustomerAccountService> customerAccountServiceProvider) {
    this.customerAccountServiceProvider = customerAccountServiceProvider;
  }

  @Override
  public RemoveCardNicknameUseCase get() {
    // The service is fetched from its provider on every call, so how often it is shared depends on
    // that provider, not on this class.
    return provideRemoveCardNicknameUseCase(customerAccountServiceProvider.get());
  }

  public static AppModules_ProvideRemoveCardNicknameUseCaseFactory create(
      Provider<CustomerAccountService> customerAccountServiceProvider) {
    return new AppModules_ProvideRemoveCardNicknameUseCaseFactory(customerAccountServiceProvider);
  }

  public static RemoveCardNicknameUseCase provideRemoveCardNicknameUseCase(
      CustomerAccountService customerAccountService) {
    // A null use case from the module method stops here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModules.provideRemoveCardNicknameUseCase(customerAccountService));
  }
}
