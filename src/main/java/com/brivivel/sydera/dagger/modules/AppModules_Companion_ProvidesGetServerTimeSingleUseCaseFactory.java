/*
 * Supplies GetServerTimeSingleUseCase by taking an AuthenticationService from its one provider and
 * passing it to AppModules.Companion.providesGetServerTimeSingleUseCase.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.logic.usecase.authetntication.GetServerTimeSingleUseCase;
import com.brivivel.sydera.service.AuthenticationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModules_Companion_ProvidesGetServerTimeSingleUseCaseFactory implements Factory<GetServerTimeSingleUseCase> {
  private final Provider<AuthenticationService> authenticationServiceProvider;

  private AppModules_Companion_ProvidesGetServerTimeSingleUseCaseFactory(
      Provider<AuthenticationService> authenticationServiceProvider) {
    this.authenticationServiceProvider = authenticationServiceProvider;
  }

  @Override
  public GetServerTimeSingleUseCase get() {
    // The service is looked up on every call, and the module method runs each time, with no
    // caching in this class.
    return providesGetServerTimeSingleUseCase(authenticationServiceProvider.get());
  }

  public static AppModules_Companion_ProvidesGetServerTimeSingleUseCaseFactory create(
      Provider<AuthenticationService> authenticationServiceProvider) {
    return new AppModules_Companion_ProvidesGetServerTimeSingleUseCaseFactory(authenticationServiceProvider);
  }

  public static GetServerTimeSingleUseCase providesGetServerTimeSingleUseCase(
      AuthenticationService authenticationService) {
    // Throws NullPointerException instead of returning a null use case.
    return Preconditions.checkNotNull(AppModules.Companion.providesGetServerTimeSingleUseCase(authenticationService));
  }
}
