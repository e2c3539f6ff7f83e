package com.brivivel.sydera.logic.usecase.contactless;

import com.brivivel.sydera.service.CustomerAccountService;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * The service provider is supplied when the factory is constructed, and get() resolves the service
 * from it.
 */
public final class RemoveCardNicknameUseCase_Factory implements Factory {
  private Provider serviceProvider;

  public RemoveCardNicknameUseCase_Factory(Provider serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static RemoveCardNicknameUseCase newInstance(CustomerAccountService service) {
    return new RemoveCardNicknameUseCase(service);
  }

  @Override
  public RemoveCardNicknameUseCase get() {
    // A new use case is built per call with the service resolved then.
    return newInstance((CustomerAccountService) serviceProvider.get());
  }
}
