/*
 * Builds a CustomerAccountManager from five dependencies: the application, secure user info, the
 * authentication manager, the customer account service and the secure API service repository. Each
 * is taken from its provider only when get runs and is then passed to
 * AppModules.providesCustomerAccountManager. The factory itself is stateless beyond the five
 * providers, so repeated get calls repeat every lookup. Any sharing of instances comes from the
 * providers or from the module method.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.AuthenticationManager;
import com.brivivel.sydera.logic.CustomerAccountManager;
import com.brivivel.sydera.logic.SecureApiServiceRepository;
import com.brivivel.sydera.service.CustomerAccountService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvidesCustomerAccountManagerFactory implements Factory<CustomerAccountManager> {
  private final Provider<SCApplication> contextProvider;

  private final Provider<SecureUserInfoManager> secureUserInfoManagerProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<CustomerAccountService> customerAccountServiceProvider;

  private final Provider<SecureApiServiceRepository> secureApiServiceRepositoryProvider;

  /**
   * The providers must line up with the parameter order of providesCustomerAccountManager; this
   * class passes them straight through without reordering.
   */
  public AppModules_ProvidesCustomerAccountManagerFactory(
      Provider<SCApplication> contextProvider,
      Provider<SecureUserInfoManager> secureUserInfoManagerProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<CustomerAccountService> customerAccountServiceProvider,
      Provider<SecureApiServiceRepository> secureApiServiceRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.secureUserInfoManagerProvider = secureUserInfoManagerProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.customerAccountServiceProvider = customerAccountServiceProvider;
    this.secureApiServiceRepositoryProvider = secureApiServiceRepositoryProvider;
  }

  @Override
  public CustomerAccountManager get() {
    // The five lookups happen left to right. For example, if the authentication manager's provider
    // throws, the application and user info have already been fetched, but the account service and
    // repository are never asked.
    return providesCustomerAccountManager(contextProvider.get(), secureUserInfoManagerProvider.get(), authenticationManagerProvider.get(), customerAccountServiceProvider.get(), secureApiServiceRepositoryProvider.get());
  }

  /**
   * Used by the graph to obtain the factory. It resolves nothing, so dependency cycles or late
   * bindings behind these providers are not triggered here.
   */
  public static AppModules_ProvidesCustomerAccountManagerFactory create(
      Provider<SCApplication> contextProvider,
      Provider<SecureUserInfoManager> secureUserInfoManagerProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<CustomerAccountService> customerAccountServiceProvider,
      Provider<SecureApiServiceRepository> secureApiServiceRepositoryProvider) {
    return new AppModules_ProvidesCustomerAccountManagerFactory(contextProvider, secureUserInfoManagerProvider, authenticationManagerProvider, customerAccountServiceProvider, secureApiServiceRepositoryProvider);
  }

  public static CustomerAccountManager providesCustomerAccountManager(SCApplication context,
      SecureUserInfoManager secureUserInfoManager,
      AuthenticationManager authenticationManager,
      CustomerAccountService customerAccountService,
      SecureApiServiceRepository secureApiServiceRepository) {
    // The static form lets callers that already hold the five objects get the manager without
    // providers. The result is still checked for null and rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModules.providesCustomerAccountManager(context, secureUserInfoManager, authenticationManager, customerAccountService, secureApiServiceRepository));
  }
}
