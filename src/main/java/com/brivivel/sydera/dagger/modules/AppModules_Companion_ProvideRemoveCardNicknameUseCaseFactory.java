/*
 * Supplies a RemoveCardNicknameUseCase by passing a CustomerAccountService from its provider to
 * AppModules.Companion.provideRemoveCardNicknameUseCase. create builds the factory, and get
 * resolves the service on each call. The static provide method lets callers with a ready service
 * reuse the same null check.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.logic.usecase.contactless.RemoveCardNicknameUseCase;
import com.brivivel.sydera.service.CustomerAccountService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModules_Companion_ProvideRemoveCardNicknameUseCaseFactory implements Factory<RemoveCardNicknameUseCase> {
  private final Provider<CustomerAccountService> customerAccountServiceProvider;

  private AppModules_Companion_ProvideRemoveCardNicknameUseCaseFactory(
      Provider<CustomerAccountService> customerAccountServiceProvider) {
    this.customerAccountServiceProvider = customerAccountServiceProvider;
  }

  public static AppModules_Companion_ProvideRemoveCardNicknameUseCaseFactory create(
      Provider<CustomerAccountService> customerAccountServiceProvider) {
    return new AppModules_Companion_ProvideRemoveCardNicknameUseCaseFactory(customerAccountServiceProvider);
  }

  public static RemoveCardNicknameUseCase provideRemoveCardNicknameUseCase(
      CustomerAccountService customerAccountService) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // the use case is never handed out as null.
    return Preconditions.checkNotNullFromProvides(AppModules.Companion.provideRemoveCardNicknameUseCase(customerAccountService));
  }

  @Override
  public RemoveCardNicknameUseCase get() {
    // Each call asks the service provider again and reruns the module method, so this factory
    // keeps no use case between calls.
    return provideRemoveCardNicknameUseCase(customerAccountServiceProvider.get());
  }
}
