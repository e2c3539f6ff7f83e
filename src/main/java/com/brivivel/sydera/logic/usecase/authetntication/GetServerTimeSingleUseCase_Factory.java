package com.brivivel.sydera.logic.usecase.authetntication;

import com.brivivel.sydera.service.AuthenticationService;

import fk.e_2;
import fk.j_2;

/**
 * Every get() reads serviceProvider and returns a new use case.
 */
public final class GetServerTimeSingleUseCase_Factory implements e_2<GetServerTimeSingleUseCase> {
  private j_2<AuthenticationService> serviceProvider;

  @Override
  public GetServerTimeSingleUseCase get() {
    return newInstance(serviceProvider.get());
  }

  /**
   * Wraps the given service in a new use case.
   */
  public static GetServerTimeSingleUseCase newInstance(AuthenticationService authenticationService) {
    return new GetServerTimeSingleUseCase(authenticationService);
  }
}
