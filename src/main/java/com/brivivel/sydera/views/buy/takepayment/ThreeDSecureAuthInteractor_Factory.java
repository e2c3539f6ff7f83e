package com.brivivel.sydera.views.buy.takepayment;

import ag.AuthService;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates the interactor with a single AuthService fetched from its provider on each get().
 */
public final class ThreeDSecureAuthInteractor_Factory implements Factory<ThreeDSecureAuthInteractor> {
  private Provider<AuthService> authServiceProvider;

  @Override
  public ThreeDSecureAuthInteractor get() {
    return newInstance(authServiceProvider.get());
  }

  public static ThreeDSecureAuthInteractor newInstance(AuthService authService) {
    return new ThreeDSecureAuthInteractor(authService);
  }
}
