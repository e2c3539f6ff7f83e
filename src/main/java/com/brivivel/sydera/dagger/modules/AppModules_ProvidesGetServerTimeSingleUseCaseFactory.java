/*
 * Hands an AuthenticationService from its provider to
 * AppModules.providesGetServerTimeSingleUseCase and returns the GetServerTimeSingleUseCase it
 * builds. If that result is null, it fails with a NullPointerException. Only the provider is
 * stored.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import com.brivivel.sydera.logic.usecase.authetntication.GetServerTimeSingleUseCase;
import com.brivivel.sydera.service.AuthenticationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvidesGetServerTimeSingleUseCaseFactory implements Factory<GetServerTimeSingleUseCase> {
    private final Provider<AuthenticationService> authenticationServiceProvider;

    public AppModules_ProvidesGetServerTimeSingleUseCaseFactory(Provider<AuthenticationService> provider) {
        this.authenticationServiceProvider = provider;
    }

    public static AppModules_ProvidesGetServerTimeSingleUseCaseFactory create(Provider<AuthenticationService> provider) {
        return new AppModules_ProvidesGetServerTimeSingleUseCaseFactory(provider);
    }

    public static GetServerTimeSingleUseCase providesGetServerTimeSingleUseCase(AuthenticationService authenticationService) {
        return (GetServerTimeSingleUseCase) Preconditions.checkNotNull(AppModules.providesGetServerTimeSingleUseCase(authenticationService));
    }

    @Override // Provider
    public GetServerTimeSingleUseCase get() {
        // The service provider is read on each call, so any sharing of the service comes from that
        // provider, not from this class.
        return providesGetServerTimeSingleUseCase(this.authenticationServiceProvider.get());
    }
}
