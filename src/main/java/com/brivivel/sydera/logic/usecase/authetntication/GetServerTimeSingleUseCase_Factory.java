/*
 * Supplies GetServerTimeSingleUseCase objects to Dagger. Each get() takes an AuthenticationService
 * from serviceProvider and passes it to newInstance(); this use case is itself one of the
 * dependencies of the ticket activation and ticket status factories.
 */
package com.brivivel.sydera.logic.usecase.authetntication;

import com.brivivel.sydera.service.AuthenticationService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetServerTimeSingleUseCase_Factory implements Factory<GetServerTimeSingleUseCase> {
  private Provider<AuthenticationService> serviceProvider;

  public GetServerTimeSingleUseCase_Factory(Provider<AuthenticationService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public GetServerTimeSingleUseCase get() {
    return newInstance(serviceProvider.get());
  }

  public static GetServerTimeSingleUseCase newInstance(AuthenticationService authenticationService) {
    return new GetServerTimeSingleUseCase(authenticationService);
  }
}
