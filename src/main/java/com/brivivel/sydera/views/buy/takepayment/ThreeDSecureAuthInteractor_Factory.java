/*
 * Wires ThreeDSecureAuthInteractor into dependency injection; newInstance is the static path that
 * bypasses the provider when a repository is already at hand.
 */
package com.brivivel.sydera.views.buy.takepayment;

import com.brivivel.bps.repository.CardinalRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates the interactor with a single CardinalRepository fetched from its provider on each get().
 */
public final class ThreeDSecureAuthInteractor_Factory implements Factory<ThreeDSecureAuthInteractor> {
  private Provider<CardinalRepository> authServiceProvider;

  public ThreeDSecureAuthInteractor_Factory(Provider<CardinalRepository> authServiceProvider) {
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public ThreeDSecureAuthInteractor get() {
    return newInstance(authServiceProvider.get());
  }

  /**
   * Returns a new interactor on each call, built around the repository exactly as passed in.
   */
  public static ThreeDSecureAuthInteractor newInstance(CardinalRepository authService) {
    return new ThreeDSecureAuthInteractor(authService);
  }
}
