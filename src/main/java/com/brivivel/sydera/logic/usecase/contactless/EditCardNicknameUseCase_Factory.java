package com.brivivel.sydera.logic.usecase.contactless;

import com.brivivel.sydera.service.CustomerAccountService;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * The service provider is supplied when the factory is constructed, and get() resolves the service
 * from it.
 */
public final class EditCardNicknameUseCase_Factory implements Factory {
  private Provider serviceProvider;

  public EditCardNicknameUseCase_Factory(Provider serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static EditCardNicknameUseCase newInstance(CustomerAccountService service) {
    return new EditCardNicknameUseCase(service);
  }

  @Override
  public EditCardNicknameUseCase get() {
    // A new use case is built on every call, each with the service resolved at that time.
    return newInstance((CustomerAccountService) serviceProvider.get());
  }
}
