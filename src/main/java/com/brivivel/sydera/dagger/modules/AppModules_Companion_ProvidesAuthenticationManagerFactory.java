/*
 * Assembles an AuthenticationManager from the application, a SecureUserInfoManager, an
 * AuthenticationService and a Json serializer. get() resolves the four providers in field order
 * and hands them to the static builder. The builder delegates to AppModules.Companion and turns a
 * null result into a NullPointerException.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.AuthenticationManager;
import com.brivivel.sydera.service.AuthenticationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import kotlinx.serialization.json.Json;

public final class AppModules_Companion_ProvidesAuthenticationManagerFactory implements Factory<AuthenticationManager> {
  private final Provider<SCApplication> contextProvider;

  /**
   * Like the other inputs, this is resolved lazily, so the SecureUserInfoManager is not obtained
   * until an AuthenticationManager is requested.
   */
  private final Provider<SecureUserInfoManager> secureUserInfoManagerProvider;

  private final Provider<AuthenticationService> authenticationServiceProvider;

  private final Provider<Json> jsonProvider;

  private AppModules_Companion_ProvidesAuthenticationManagerFactory(
      Provider<SCApplication> contextProvider,
      Provider<SecureUserInfoManager> secureUserInfoManagerProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<Json> jsonProvider) {
    this.contextProvider = contextProvider;
    this.secureUserInfoManagerProvider = secureUserInfoManagerProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public AuthenticationManager get() {
    // Evaluation is left to right. If resolving an earlier provider throws, the later ones are not
    // resolved and no AuthenticationManager is built.
    return providesAuthenticationManager(contextProvider.get(), secureUserInfoManagerProvider.get(), authenticationServiceProvider.get(), jsonProvider.get());
  }

  public static AppModules_Companion_ProvidesAuthenticationManagerFactory create(
      Provider<SCApplication> contextProvider,
      Provider<SecureUserInfoManager> secureUserInfoManagerProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<Json> jsonProvider) {
    return new AppModules_Companion_ProvidesAuthenticationManagerFactory(contextProvider, secureUserInfoManagerProvider, authenticationServiceProvider, jsonProvider);
  }

  public static AuthenticationManager providesAuthenticationManager(SCApplication context,
      SecureUserInfoManager secureUserInfoManager, AuthenticationService authenticationService,
      Json json) {
    // All four arguments reach the Companion method unchanged; this layer adds only the null
    // check.
    return Preconditions.checkNotNullFromProvides(AppModules.Companion.providesAuthenticationManager(context, secureUserInfoManager, authenticationService, json));
  }
}
