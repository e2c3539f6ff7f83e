/*
 * Builds AuthenticationManager instances from four dependencies held as Providers: a Context, a
 * SecureUserInfoManager, an AuthenticationService and a Json value named scope. The constructor
 * only stores the providers, and nothing is fetched until get(). get() reads each provider once
 * per call and hands the results to the static create, which can also be called directly with
 * ready-made values.
 */
package com.brivivel.sydera.logic;

import android.content.Context;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.service.AuthenticationService;

import dagger.internal.Factory;
import javax.inject.Provider;

import kotlinx.serialization.json.Json;

public final class AuthenticationManager_Factory implements Factory<AuthenticationManager> {
  private Provider contextProvider;

  private Provider secureUserInfoManagerProvider;

  private Provider authenticationServiceProvider;

  /**
   * Supplies the Json value passed as the scope argument; its type is taken from the shown code
   * only.
   */
  private Provider scopeProvider;

  public AuthenticationManager_Factory(Provider contextProvider,
      Provider secureUserInfoManagerProvider, Provider authenticationServiceProvider,
      Provider scopeProvider) {
    this.contextProvider = contextProvider;
    this.secureUserInfoManagerProvider = secureUserInfoManagerProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.scopeProvider = scopeProvider;
  }

  public static AuthenticationManager create(Context context,
      SecureUserInfoManager secureUserInfoManager, AuthenticationService authenticationService,
      Json scope) {
    return new AuthenticationManager(context, secureUserInfoManager, authenticationService, scope);
  }

  /**
   * Providers are read in argument order on every call, so each call yields a new
   * AuthenticationManager built from whatever the providers return at that moment.
   */
  @Override
  public AuthenticationManager get() {
    return create((Context) contextProvider.get(),
        (SecureUserInfoManager) secureUserInfoManagerProvider.get(),
        (AuthenticationService) authenticationServiceProvider.get(),
        (Json) scopeProvider.get());
  }
}
