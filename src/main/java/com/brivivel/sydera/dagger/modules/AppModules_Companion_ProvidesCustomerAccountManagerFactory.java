/*
 * Builds a CustomerAccountManager for Dagger from the application object, the secure user info
 * store, the authentication manager, the account service, the secure API repository and a Json
 * instance. create stores the six providers without resolving them. get() resolves them left to
 * right and passes the values to the static providesCustomerAccountManager, which forwards them to
 * AppModules.Companion and rejects a null result. Nothing is cached here, so each get() call
 * repeats the whole chain.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.AuthenticationManager;
import com.brivivel.sydera.logic.CustomerAccountManager;
import com.brivivel.sydera.logic.SecureApiServiceRepository;
import com.brivivel.sydera.service.CustomerAccountService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import kotlinx.serialization.json.Json;

public final class AppModules_Companion_ProvidesCustomerAccountManagerFactory implements Factory<CustomerAccountManager> {
  /**
   * The application object is passed to the module under the parameter name context.
   */
  private final Provider<SCApplication> contextProvider;

  private final Provider<SecureUserInfoManager> secureUserInfoManagerProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<CustomerAccountService> customerAccountServiceProvider;

  private final Provider<SecureApiServiceRepository> secureApiServiceRepositoryProvider;

  private final Provider<Json> jsonProvider;

  /**
   * Private so that instances come only through create; each argument is stored as given, with no
   * null check.
   */
  private AppModules_Companion_ProvidesCustomerAccountManagerFactory(
      Provider<SCApplication> contextProvider,
      Provider<SecureUserInfoManager> secureUserInfoManagerProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<CustomerAccountService> customerAccountServiceProvider,
      Provider<SecureApiServiceRepository> secureApiServiceRepositoryProvider,
      Provider<Json> jsonProvider) {
    this.contextProvider = contextProvider;
    this.secureUserInfoManagerProvider = secureUserInfoManagerProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.customerAccountServiceProvider = customerAccountServiceProvider;
    this.secureApiServiceRepositoryProvider = secureApiServiceRepositoryProvider;
    this.jsonProvider = jsonProvider;
  }

  public static AppModules_Companion_ProvidesCustomerAccountManagerFactory create(
      Provider<SCApplication> contextProvider,
      Provider<SecureUserInfoManager> secureUserInfoManagerProvider, 
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<CustomerAccountService> customerAccountServiceProvider,
      Provider<SecureApiServiceRepository> secureApiServiceRepositoryProvider,
      Provider<Json> jsonProvider) {
    return new AppModules_Companion_ProvidesCustomerAccountManagerFactory(contextProvider, secureUserInfoManagerProvider, authenticationManagerProvider, customerAccountServiceProvider, secureApiServiceRepositoryProvider, jsonProvider);
  }

  /**
   * Callable without a factory instance when the six values are already at hand. A null from the
   * module method raises NullPointerException here instead of reaching an injection site.
   */
  public static CustomerAccountManager providesCustomerAccountManager(SCApplication context,
      SecureUserInfoManager secureUserInfoManager, AuthenticationManager authenticationManager,
      CustomerAccountService customerAccountService,
      SecureApiServiceRepository secureApiServiceRepository, Json json) {
    // The module's result is passed through Preconditions.checkNotNullFromProvides before it reaches the caller.
    return Preconditions.checkNotNullFromProvides(
        AppModules.Companion.providesCustomerAccountManager(context, secureUserInfoManager, authenticationManager, customerAccountService, secureApiServiceRepository, json));
  }

  @Override
  public CustomerAccountManager get() {
    // The six get() calls run in parameter order, starting with contextProvider. An exception from
    // any one of them stops the chain before the module method runs.
    return providesCustomerAccountManager(contextProvider.get(), secureUserInfoManagerProvider.get(),
        authenticationManagerProvider.get(), customerAccountServiceProvider.get(), secureApiServiceRepositoryProvider.get(), jsonProvider.get());
  }
}
