/*
 * Builds DeleteContactlessCardUseCase objects from a CustomerAccountService provider. The factory
 * is obtained only through create, since its constructor is private, and each get() resolves the
 * service and builds a new use case.
 */
package com.brivivel.sydera.logic.usecase.contactless;

import com.brivivel.sydera.service.CustomerAccountService;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class DeleteContactlessCardUseCase_Factory implements Factory {
  private final Provider serviceProvider;

  private DeleteContactlessCardUseCase_Factory(Provider serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static DeleteContactlessCardUseCase_Factory create(Provider serviceProvider) {
    return new DeleteContactlessCardUseCase_Factory(serviceProvider);
  }

  public static DeleteContactlessCardUseCase newInstance(CustomerAccountService service) {
    return new DeleteContactlessCardUseCase(service);
  }

  @Override
  public DeleteContactlessCardUseCase get() {
    // The service is resolved on every call, so each use case gets whatever instance the provider
    // returns at that moment.
    return newInstance((CustomerAccountService) serviceProvider.get());
  }
}
