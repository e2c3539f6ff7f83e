package com.brivivel.sydera.logic.usecase.contactless;

import com.brivivel.sydera.service.CustomerAccountService;

import inject.DaggerProvider;
import inject.Factory;

/**
 * Each get() resolves the service and returns a new GetContactlessCardsUseCase; no instance is
 * cached here.
 */
public final class GetContactlessCardsUseCase_Factory implements Factory {
  private final DaggerProvider serviceProvider;

  private GetContactlessCardsUseCase_Factory(DaggerProvider serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  /**
   * The constructor is private, so create() is the only way to obtain this factory.
   */
  public static GetContactlessCardsUseCase_Factory create(DaggerProvider serviceProvider) {
    return new GetContactlessCardsUseCase_Factory(serviceProvider);
  }

  public static GetContactlessCardsUseCase newInstance(CustomerAccountService service) {
    return new GetContactlessCardsUseCase(service);
  }

  @Override
  public GetContactlessCardsUseCase get() {
    return newInstance((CustomerAccountService) serviceProvider.get());
  }
}
