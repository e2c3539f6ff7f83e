/*
 * Dagger factory yielding an EditCardNicknameUseCase from a CustomerAccountService, which is
 * fetched from the stored provider on every get call and passed to the module method.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.logic.usecase.contactless.EditCardNicknameUseCase;
import com.brivivel.sydera.service.CustomerAccountService;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class AppModules_Companion_ProvideEditCardNicknameUseCaseFactory implements Factory<EditCardNicknameUseCase> {
  /**
   * Raw Provider; the cast in get is what enforces the CustomerAccountService type, failing with
   * ClassCastException otherwise.
   */
  private final Provider customerAccountServiceProvider;

  private AppModules_Companion_ProvideEditCardNicknameUseCaseFactory(
      Provider customerAccountServiceProvider) {
    this.customerAccountServiceProvider = customerAccountServiceProvider;
  }

  @Override
  public EditCardNicknameUseCase get() {
    // No caching: repeated calls query the provider and the module each time.
    return provideEditCardNicknameUseCase((CustomerAccountService) customerAccountServiceProvider.get());
  }

  public static AppModules_Companion_ProvideEditCardNicknameUseCaseFactory create(
      Provider customerAccountServiceProvider) {
    // Stores the provider without resolving it, so nothing runs until get.
    return new AppModules_Companion_ProvideEditCardNicknameUseCaseFactory(customerAccountServiceProvider);
  }

  /**
   * Delegates to AppModules.Companion, with Preconditions.checkNotNullFromProvides applied before the cast.
   */
  public static EditCardNicknameUseCase provideEditCardNicknameUseCase(
      CustomerAccountService customerAccountService) {
    return Preconditions.checkNotNullFromProvides(AppModules.Companion.provideEditCardNicknameUseCase(customerAccountService));
  }
}
