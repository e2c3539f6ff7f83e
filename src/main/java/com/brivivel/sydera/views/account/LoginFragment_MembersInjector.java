/*
 * Holds providers for the dependencies of a login fragment and offers static methods that write
 * already-resolved values into a LoginFragment's fields. The constructor only stores the twelve
 * providers it receives. Each static inject method takes no provider and sets exactly one field on
 * the given instance, so callers resolve the value first; the methods are independent and can run
 * in any order.
 */
package com.brivivel.sydera.views.account;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.core.model.preferences.CachePrefs;
import com.brivivel.sydera.logic.AnalyticsAppsFlyerManager;
import com.brivivel.sydera.logic.AuthenticationManager;
import com.brivivel.sydera.logic.CustomerAccountManager;
import com.brivivel.sydera.logic.DatabaseProvider;
import com.brivivel.sydera.logic.ErrorManager;
import com.brivivel.sydera.logic.NetworkStateRepository;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.logic.alerts.MyMissingTicketsAlertManager;
import com.brivivel.sydera.views.buy.CacheTicketManager;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector {
  /**
   * Each field keeps the Provider itself rather than a resolved value, so building this injector
   * does not create any dependency.
   */
  private final Provider<BrivivelTagManager> tagManager;

  private final Provider<AnalyticsAppsFlyerManager> analyticsAppsFlyerManager;

  private final Provider<CacheTicketManager> cacheTicketManager;

  private final Provider<ErrorManager> errorManager;

  private final Provider<MyMissingTicketsAlertManager> missingTicketsAlertManager;

  private final Provider<DatabaseProvider> databaseProvider;

  private final Provider<CachePrefs> cachePrefs;

  private final Provider<NetworkStateRepository> networkStateRepository;

  private final Provider<CustomerAccountManager> customerAccountManager;

  private final Provider<SecureUserInfoManager> secureUserInfoManager;

  private final Provider<AuthenticationManager> authenticationManager;

  /**
   * A second ErrorManager provider is stored apart from errorManager; the two may be different
   * providers.
   */
  private final Provider<ErrorManager> errorManager2;

  public LoginFragment_MembersInjector(
      Provider<BrivivelTagManager> tagManager,
      Provider<AnalyticsAppsFlyerManager> analyticsAppsFlyerManager,
      Provider<CacheTicketManager> cacheTicketManager,
      Provider<ErrorManager> errorManager,
      Provider<MyMissingTicketsAlertManager> missingTicketsAlertManager,
      Provider<DatabaseProvider> databaseProvider,
      Provider<CachePrefs> cachePrefs,
      Provider<NetworkStateRepository> networkStateRepository,
      Provider<CustomerAccountManager> customerAccountManager,
      Provider<SecureUserInfoManager> secureUserInfoManager,
      Provider<AuthenticationManager> authenticationManager,
      Provider<ErrorManager> errorManager2) {
    // Plain reference assignments with no null check, so a null provider is stored as given.
    this.tagManager = tagManager;
    this.analyticsAppsFlyerManager = analyticsAppsFlyerManager;
    this.cacheTicketManager = cacheTicketManager;
    this.errorManager = errorManager;
    this.missingTicketsAlertManager = missingTicketsAlertManager;
    this.databaseProvider = databaseProvider;
    this.cachePrefs = cachePrefs;
    this.networkStateRepository = networkStateRepository;
    this.customerAccountManager = customerAccountManager;
    this.secureUserInfoManager = secureUserInfoManager;
    this.authenticationManager = authenticationManager;
    this.errorManager2 = errorManager2;
  }

  /**
   * Writes straight into the fragment's field, which must be visible from this package; a second
   * call overwrites the first value, and passing null clears the field.
   */
  public static void injectAuthenticationManager(LoginFragment instance,
      AuthenticationManager authenticationManager) {
    instance.authenticationManager = authenticationManager;
  }

  /**
   * Same pattern: for example, passing manager m makes instance.customerAccountManager refer to m,
   * whatever it held before.
   */
  public static void injectCustomerAccountManager(LoginFragment instance,
      CustomerAccountManager customerAccountManager) {
    instance.customerAccountManager = customerAccountManager;
  }

  /**
   * Only the fragment's errorManager field is set here; neither stored ErrorManager provider is
   * consulted.
   */
  public static void injectErrorManager(LoginFragment instance, ErrorManager errorManager) {
    instance.errorManager = errorManager;
  }

  /**
   * Assigns the given SecureUserInfoManager unchanged; nothing is validated before the assignment.
   */
  public static void injectSecureUserInfoManager(LoginFragment instance,
      SecureUserInfoManager secureUserInfoManager) {
    instance.secureUserInfoManager = secureUserInfoManager;
  }
}
