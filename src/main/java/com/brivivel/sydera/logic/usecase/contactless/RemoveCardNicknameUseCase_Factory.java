package com.brivivel.sydera.logic.usecase.contactless;

import com.brivivel.sydera.service.CustomerAccountService;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * The service provider is never assigned in this class, so get() depends on it being set first.
 */
public final class RemoveCardNicknameUseCase_Factory implements Factory {
  private Provider serviceProvider;

  public static RemoveCardNicknameUseCase newInstance(CustomerAccountService service) {
    return new RemoveCardNicknameUseCase(service);
  }

  @Override
  public RemoveCardNicknameUseCase get() {
    // A new use case is built per call with the service resolved then.
    return newInstance((CustomerAccountService) serviceProvider.get());
  }
}
