/*
 * Builds CustomerAccountManager instances from six dependencies, among them an
 * AuthenticationManager and a SecureApiServiceRepository, each held as a Provider. Construction
 * only stores the providers. get() resolves all six per call and passes them positionally to
 * create, which hands them to the CustomerAccountManager constructor in the same order. A caller
 * holding the values can call create directly and bypass the providers.
 */
package com.brivivel.sydera.logic;

import android.content.Context;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.service.CustomerAccountService;

import dagger.internal.Factory;
import javax.inject.Provider;

import kotlinx.serialization.json.Json;

public final class CustomerAccountManager_Factory implements Factory<CustomerAccountManager> {
  private Provider contextProvider;

  private Provider secureUserInfoManagerProvider;

  private Provider authenticationManagerProvider;

  private Provider customerAccountServiceProvider;

  private Provider secureApiServiceRepositoryProvider;

  private Provider scopeProvider;

  /**
   * Fields are assigned one to one from the parameters of the same name. Because the Providers are
   * raw, two swapped arguments at a call site still compile and only fail when the casts in get()
   * run.
   */
  public CustomerAccountManager_Factory(Provider contextProvider,
      Provider secureUserInfoManagerProvider, Provider authenticationManagerProvider,
      Provider customerAccountServiceProvider, Provider secureApiServiceRepositoryProvider,
      Provider scopeProvider) {
    this.contextProvider = contextProvider;
    this.secureUserInfoManagerProvider = secureUserInfoManagerProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.customerAccountServiceProvider = customerAccountServiceProvider;
    this.secureApiServiceRepositoryProvider = secureApiServiceRepositoryProvider;
    this.scopeProvider = scopeProvider;
  }

  public static CustomerAccountManager create(Context context,
      SecureUserInfoManager secureUserInfoManager, AuthenticationManager authenticationManager,
      CustomerAccountService customerAccountService,
      SecureApiServiceRepository secureApiServiceRepository, Json scope) {
    return new CustomerAccountManager(context, secureUserInfoManager, authenticationManager, customerAccountService, secureApiServiceRepository, scope);
  }

  /**
   * Providers are queried in declaration order each time, and a ClassCastException arises if any
   * one yields a value of the wrong type.
   */
  @Override
  public CustomerAccountManager get() {
    return create((Context) contextProvider.get(),
        (SecureUserInfoManager) secureUserInfoManagerProvider.get(),
        (AuthenticationManager) authenticationManagerProvider.get(),
        (CustomerAccountService) customerAccountServiceProvider.get(),
        (SecureApiServiceRepository) secureApiServiceRepositoryProvider.get(),
        (Json) scopeProvider.get());
  }
}
