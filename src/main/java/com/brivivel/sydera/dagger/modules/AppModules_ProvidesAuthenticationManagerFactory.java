/*
 * Supplies an AuthenticationManager assembled by AppModules.providesAuthenticationManager from the
 * SCApplication, a SecureUserInfoManager and an AuthenticationService. The three providers are
 * held from construction and resolved only when get runs, so creating this factory builds none of
 * them. The static method can also be called with ready-made values.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.AuthenticationManager;
import com.brivivel.sydera.service.AuthenticationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvidesAuthenticationManagerFactory implements Factory<AuthenticationManager> {
  private final Provider<SCApplication> contextProvider;

  private final Provider<SecureUserInfoManager> secureUserInfoManagerProvider;

  private final Provider<AuthenticationService> authenticationServiceProvider;

  public AppModules_ProvidesAuthenticationManagerFactory(
      Provider<SCApplication> contextProvider,
      Provider<SecureUserInfoManager> secureUserInfoManagerProvider,
      Provider<AuthenticationService> authenticationServiceProvider) {
    this.contextProvider = contextProvider;
    this.secureUserInfoManagerProvider = secureUserInfoManagerProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
  }

  @Override
  public AuthenticationManager get() {
    // Each call resolves the context, the secure user info manager and the authentication service
    // in that order. It then calls the module method again, since no manager is stored here.
    return providesAuthenticationManager(contextProvider.get(), secureUserInfoManagerProvider.get(), authenticationServiceProvider.get());
  }

  public static AppModules_ProvidesAuthenticationManagerFactory create(
      Provider<SCApplication> contextProvider,
      Provider<SecureUserInfoManager> secureUserInfoManagerProvider,
      Provider<AuthenticationService> authenticationServiceProvider) {
    return new AppModules_ProvidesAuthenticationManagerFactory(contextProvider, secureUserInfoManagerProvider, authenticationServiceProvider);
  }

  public static AuthenticationManager providesAuthenticationManager(SCApplication context,
      SecureUserInfoManager secureUserInfoManager, AuthenticationService authenticationService) {
    // A null from the module raises NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(AppModules.providesAuthenticationManager(context, secureUserInfoManager, authenticationService));
  }
}
