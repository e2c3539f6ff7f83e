/*
 * Dagger factory producing an AuthenticationService from an IApiServiceProvider supplied through a
 * stored provider; create wraps the provider, and get resolves it and calls the module on every
 * invocation.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.logic.IApiServiceProvider;
import com.brivivel.sydera.service.AuthenticationService;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class AppModules_Companion_ProvideAuthenticationServiceFactory implements Factory<AuthenticationService> {
  /**
   * Raw Provider; get casts what it returns to IApiServiceProvider.
   */
  private final Provider iApiServiceProvider;

  private AppModules_Companion_ProvideAuthenticationServiceFactory(
      Provider iApiServiceProvider) {
    this.iApiServiceProvider = iApiServiceProvider;
  }

  @Override
  public AuthenticationService get() {
    // No result is cached, so each get call queries the provider and the module once more.
    return provideAuthenticationService((IApiServiceProvider) iApiServiceProvider.get());
  }

  public static AppModules_Companion_ProvideAuthenticationServiceFactory create(
      Provider iApiServiceProvider) {
    // Construction only stores the provider.
    return new AppModules_Companion_ProvideAuthenticationServiceFactory(iApiServiceProvider);
  }

  /**
   * The result of AppModules.Companion passes through Preconditions.checkNotNullFromProvides before it is cast to the service type.
   */
  public static AuthenticationService provideAuthenticationService(
      IApiServiceProvider iApiServiceProvider) {
    return Preconditions.checkNotNullFromProvides(AppModules.Companion.provideAuthenticationService(iApiServiceProvider));
  }
}
