package com.brivivel.sydera.dagger.modules;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.AuthenticationManager;
import com.brivivel.sydera.logic.CustomerAccountManager;
import com.brivivel.sydera.logic.SecureApiServiceRepository;
import com.brivivel.sydera.service.CustomerAccountService;

import fk.e_2;
import fk.i_2;
import fk.j_2;

import lm.a_2;

/**
 * Factory for CustomerAccountManager; the first provider supplies SCApplication, which the module
 * receives as the context argument.
 */
public final class AppModules_Companion_ProvidesCustomerAccountManagerFactory implements e_2<CustomerAccountManager> {
  private final j_2<SCApplication> contextProvider;

  private final j_2<SecureUserInfoManager> secureUserInfoManagerProvider;

  private final j_2<AuthenticationManager> authenticationManagerProvider;

  private final j_2<CustomerAccountService> customerAccountServiceProvider;

  private final j_2<SecureApiServiceRepository> secureApiServiceRepositoryProvider;

  private final j_2<a_2> jsonProvider;

  /**
   * Private; instances come only from create(), which passes the six providers in this same order.
   */
  private AppModules_Companion_ProvidesCustomerAccountManagerFactory(
      j_2<SCApplication> contextProvider,
      j_2<SecureUserInfoManager> secureUserInfoManagerProvider,
      j_2<AuthenticationManager> authenticationManagerProvider,
      j_2<CustomerAccountService> customerAccountServiceProvider,
      j_2<SecureApiServiceRepository> secureApiServiceRepositoryProvider,
      j_2<a_2> jsonProvider) {
    this.contextProvider = contextProvider;
    this.secureUserInfoManagerProvider = secureUserInfoManagerProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.customerAccountServiceProvider = customerAccountServiceProvider;
    this.secureApiServiceRepositoryProvider = secureApiServiceRepositoryProvider;
    this.jsonProvider = jsonProvider;
  }

  public static AppModules_Companion_ProvidesCustomerAccountManagerFactory create(
      j_2<SCApplication> contextProvider,
      j_2<SecureUserInfoManager> secureUserInfoManagerProvider, 
      j_2<AuthenticationManager> authenticationManagerProvider,
      j_2<CustomerAccountService> customerAccountServiceProvider,
      j_2<SecureApiServiceRepository> secureApiServiceRepositoryProvider,
      j_2<a_2> jsonProvider) {
    return new AppModules_Companion_ProvidesCustomerAccountManagerFactory(contextProvider, secureUserInfoManagerProvider, authenticationManagerProvider, customerAccountServiceProvider, secureApiServiceRepositoryProvider, jsonProvider);
  }

  /**
   * Static path for callers that already hold all six instances; the argument order mirrors the
   * fields.
   */
  public static CustomerAccountManager providesCustomerAccountManager(SCApplication context,
      SecureUserInfoManager secureUserInfoManager, AuthenticationManager authenticationManager,
      CustomerAccountService customerAccountService,
      SecureApiServiceRepository secureApiServiceRepository, a_2 json) {
    // The module's result is passed through i_2.d before it reaches the caller.
    return i_2.d(
        AppModules.Companion.providesCustomerAccountManager(context, secureUserInfoManager, authenticationManager, customerAccountService, secureApiServiceRepository, json));
  }

  /**
   * Resolves each provider once per call, in field order, and passes the values straight to the
   * static method.
   */
  @Override
  public CustomerAccountManager get() {
    return providesCustomerAccountManager(contextProvider.get(), secureUserInfoManagerProvider.get(),
        authenticationManagerProvider.get(), customerAccountServiceProvider.get(), secureApiServiceRepositoryProvider.get(), jsonProvider.get());
  }
}
