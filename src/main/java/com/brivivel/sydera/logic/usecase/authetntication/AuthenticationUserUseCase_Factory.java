/*
 * Supplies AuthenticationUserUseCase objects to Dagger. Each get() takes an AuthenticationManager
 * from managerProvider and passes it straight to newInstance(), so the use case's lifetime is set
 * only by that binding.
 */
package com.brivivel.sydera.logic.usecase.authetntication;

import com.brivivel.sydera.logic.AuthenticationManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthenticationUserUseCase_Factory implements Factory<AuthenticationUserUseCase> {
  private Provider<AuthenticationManager> managerProvider;

  public AuthenticationUserUseCase_Factory(Provider<AuthenticationManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public AuthenticationUserUseCase get() {
    return newInstance(managerProvider.get());
  }

  public static AuthenticationUserUseCase newInstance(AuthenticationManager manager) {
    return new AuthenticationUserUseCase(manager);
  }
}
