/*
 * Supplies the AuthenticationService that AppModules.provideAuthenticationService builds from an
 * IApiServiceProvider. Dependencies flow one way: create() or the constructor stores the provider,
 * then get() resolves it and calls the static method. That method adds only a non-null check.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import com.brivivel.sydera.logic.IApiServiceProvider;
import com.brivivel.sydera.service.AuthenticationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvideAuthenticationServiceFactory implements Factory<AuthenticationService> {
  private final Provider<IApiServiceProvider> iApiServiceProvider;

  @Override
  public AuthenticationService get() {
    // Resolving per call means one IApiServiceProvider lookup for each service requested.
    return provideAuthenticationService(iApiServiceProvider.get());
  }

  public AppModules_ProvideAuthenticationServiceFactory(
      Provider<IApiServiceProvider> iApiServiceProvider) {
    this.iApiServiceProvider = iApiServiceProvider;
  }

  public static AppModules_ProvideAuthenticationServiceFactory create(
      Provider<IApiServiceProvider> iApiServiceProvider) {
    return new AppModules_ProvideAuthenticationServiceFactory(iApiServiceProvider);
  }

  public static AuthenticationService provideAuthenticationService(
      IApiServiceProvider iApiServiceProvider) {
    // Throws NullPointerException if the module hands back null.
    return Preconditions.checkNotNull(AppModules.provideAuthenticationService(iApiServiceProvider));
  }
}
