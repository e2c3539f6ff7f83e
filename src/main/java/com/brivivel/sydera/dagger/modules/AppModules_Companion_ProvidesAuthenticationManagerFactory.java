package com.brivivel.sydera.dagger.modules;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.AuthenticationManager;
import com.brivivel.sydera.service.AuthenticationService;

import fk.e_2;
import fk.i_2;
import fk.j_2;

import lm.a_2;

/**
 * Resolves four dependencies per get(), including the secure user info manager and the
 * authentication service. None are touched at construction.
 */
public final class AppModules_Companion_ProvidesAuthenticationManagerFactory implements e_2<AuthenticationManager> {
  private final j_2<SCApplication> contextProvider;

  private final j_2<SecureUserInfoManager> secureUserInfoManagerProvider;

  private final j_2<AuthenticationService> authenticationServiceProvider;

  private final j_2<a_2> jsonProvider;

  private AppModules_Companion_ProvidesAuthenticationManagerFactory(
      j_2<SCApplication> contextProvider,
      j_2<SecureUserInfoManager> secureUserInfoManagerProvider,
      j_2<AuthenticationService> authenticationServiceProvider,
      j_2<a_2> jsonProvider) {
    this.contextProvider = contextProvider;
    this.secureUserInfoManagerProvider = secureUserInfoManagerProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public AuthenticationManager get() {
    // Evaluated left to right: context, user info manager, service, then json.
    return providesAuthenticationManager(contextProvider.get(), secureUserInfoManagerProvider.get(), authenticationServiceProvider.get(), jsonProvider.get());
  }

  public static AppModules_Companion_ProvidesAuthenticationManagerFactory create(
      j_2<SCApplication> contextProvider,
      j_2<SecureUserInfoManager> secureUserInfoManagerProvider,
      j_2<AuthenticationService> authenticationServiceProvider,
      j_2<a_2> jsonProvider) {
    return new AppModules_Companion_ProvidesAuthenticationManagerFactory(contextProvider, secureUserInfoManagerProvider, authenticationServiceProvider, jsonProvider);
  }

  public static AuthenticationManager providesAuthenticationManager(SCApplication context,
      SecureUserInfoManager secureUserInfoManager, AuthenticationService authenticationService,
      a_2 json) {
    return i_2.d(AppModules.Companion.providesAuthenticationManager(context, secureUserInfoManager, authenticationService, json));
  }
}
