/*
 * Dagger factory that yields an AddContactlessCardUseCase built from a CustomerAccountService
 * taken from a provider on each get call.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.logic.usecase.contactless.AddContactlessCardUseCase;
import com.brivivel.sydera.service.CustomerAccountService;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class AppModules_Companion_ProvideAddContactlessCardUseCaseFactory implements Factory<AddContactlessCardUseCase> {
  /**
   * Raw Provider, so its result is cast to CustomerAccountService in get; a value of another type
   * fails there with ClassCastException.
   */
  private final Provider customerAccountServiceProvider;

  private AppModules_Companion_ProvideAddContactlessCardUseCaseFactory(
      Provider customerAccountServiceProvider) {
    this.customerAccountServiceProvider = customerAccountServiceProvider;
  }

  @Override
  public AddContactlessCardUseCase get() {
    // No caching here: each call pulls from the provider and calls the module method again.
    return provideAddContactlessCardUseCase((CustomerAccountService) customerAccountServiceProvider.get());
  }

  public static AppModules_Companion_ProvideAddContactlessCardUseCaseFactory create(
      Provider customerAccountServiceProvider) {
    // A new factory per call; the provider is stored, not queried, so nothing is resolved until
    // get.
    return new AppModules_Companion_ProvideAddContactlessCardUseCaseFactory(customerAccountServiceProvider);
  }

  /**
   * Delegates to AppModules.Companion and passes the result through Preconditions.checkNotNullFromProvides before returning it.
   */
  public static AddContactlessCardUseCase provideAddContactlessCardUseCase(
      CustomerAccountService customerAccountService) {
    return Preconditions.checkNotNullFromProvides(AppModules.Companion.provideAddContactlessCardUseCase(customerAccountService));
  }
}
