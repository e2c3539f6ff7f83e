/*
 * Builds AddContactlessCardUseCase objects from a CustomerAccountService provider and a second
 * provider whose value becomes the long savedAt argument; each get() resolves both and builds a
 * new use case.
 */
package com.brivivel.sydera.logic.usecase.contactless;

import com.brivivel.sydera.service.CustomerAccountService;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class AddContactlessCardUseCase_Factory implements Factory {
  private Provider serviceProvider;

  private Provider valueProvider;

  public AddContactlessCardUseCase_Factory(Provider serviceProvider, Provider valueProvider) {
    this.serviceProvider = serviceProvider;
    this.valueProvider = valueProvider;
  }

  public static AddContactlessCardUseCase newInstance(CustomerAccountService service,
      long savedAt) {
    return new AddContactlessCardUseCase(service, savedAt);
  }

  @Override
  public AddContactlessCardUseCase get() {
    // The second value is cast to Long and then unboxed to long, so a null from valueProvider
    // throws NullPointerException and a non-Long throws ClassCastException.
    return newInstance((CustomerAccountService) serviceProvider.get(),
        (Long) valueProvider.get());
  }
}
