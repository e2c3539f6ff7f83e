/*
 * Builds GetPurchaseHistorySingleUseCase objects for Dagger, each backed by a
 * CustomerAccountService. The factory is obtained through create(); get() reads serviceProvider on
 * each call and forwards the service to newInstance().
 */
package com.brivivel.sydera.logic.usecase.authetntication;

import com.brivivel.sydera.service.CustomerAccountService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetPurchaseHistorySingleUseCase_Factory implements Factory<GetPurchaseHistorySingleUseCase> {
  private final Provider<CustomerAccountService> serviceProvider;

  /**
   * Private, so callers must go through create().
   */
  private GetPurchaseHistorySingleUseCase_Factory(
      Provider<CustomerAccountService> serviceProvider) {

    this.serviceProvider = serviceProvider;
  }

  @Override
  public GetPurchaseHistorySingleUseCase get() {
    return newInstance(serviceProvider.get());
  }

  public static GetPurchaseHistorySingleUseCase_Factory create(
      Provider<CustomerAccountService> serviceProvider) {
    return new GetPurchaseHistorySingleUseCase_Factory(serviceProvider);
  }

  public static GetPurchaseHistorySingleUseCase newInstance(CustomerAccountService service) {
    return new GetPurchaseHistorySingleUseCase(service);
  }
}
