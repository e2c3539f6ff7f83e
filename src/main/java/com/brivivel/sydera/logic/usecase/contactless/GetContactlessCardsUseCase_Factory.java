/*
 * Builds GetContactlessCardsUseCase objects from a CustomerAccountService provider; create is the
 * only way to get the factory, and each get() resolves the service and builds a new use case.
 */
package com.brivivel.sydera.logic.usecase.contactless;

import com.brivivel.sydera.service.CustomerAccountService;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class GetContactlessCardsUseCase_Factory implements Factory {
  private final Provider serviceProvider;

  private GetContactlessCardsUseCase_Factory(Provider serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static GetContactlessCardsUseCase_Factory create(Provider serviceProvider) {
    return new GetContactlessCardsUseCase_Factory(serviceProvider);
  }

  public static GetContactlessCardsUseCase newInstance(CustomerAccountService service) {
    return new GetContactlessCardsUseCase(service);
  }

  @Override
  public GetContactlessCardsUseCase get() {
    // The cast is needed because the raw Provider returns Object; any other type throws
    // ClassCastException.
    return newInstance((CustomerAccountService) serviceProvider.get());
  }
}
