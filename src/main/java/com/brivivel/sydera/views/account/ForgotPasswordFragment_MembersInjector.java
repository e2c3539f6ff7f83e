/*
 * Holds one javax.inject Provider for each dependency of ForgotPasswordFragment, and exposes
 * static setters that write an already resolved value straight into the fragment's package-visible
 * fields. The constructor only stores the providers, and this class never calls get() on any of
 * them. The static methods need no injector instance, so errorManager, secureUserInfoManager and
 * customerAccountManager can each be set on their own, and each call replaces whatever value the
 * field held.
 */
package com.brivivel.sydera.views.account;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.core.model.preferences.CachePrefs;
import com.brivivel.sydera.logic.AnalyticsAppsFlyerManager;
import com.brivivel.sydera.logic.CustomerAccountManager;
import com.brivivel.sydera.logic.DatabaseProvider;
import com.brivivel.sydera.logic.ErrorManager;
import com.brivivel.sydera.logic.NetworkStateRepository;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.logic.alerts.MyMissingTicketsAlertManager;
import com.brivivel.sydera.views.buy.CacheTicketManager;

import javax.inject.Provider;

public final class ForgotPasswordFragment_MembersInjector {
  private final Provider<BrivivelTagManager> tagManager;

  private final Provider<AnalyticsAppsFlyerManager> appsFlyerManager;

  private final Provider<CacheTicketManager> cacheTicketManager;

  private final Provider<ErrorManager> errorManager;

  private final Provider<MyMissingTicketsAlertManager> missingTicketsAlertManager;

  private final Provider<DatabaseProvider> databaseProvider;

  private final Provider<CachePrefs> cachePrefs;

  private final Provider<NetworkStateRepository> networkStateRepository;

  /**
   * A second, separate ErrorManager provider. It comes from its own constructor parameter,
   * independently of errorManager.
   */
  private final Provider<ErrorManager> errorManager2;

  private final Provider<SecureUserInfoManager> secureUserInfoManager;

  private final Provider<CustomerAccountManager> customerAccountManager;

  /**
   * Parameters are stored in the order they are declared. Swapping the two ErrorManager arguments
   * would still compile, because they share a type, so callers must keep the positions straight.
   */
  public ForgotPasswordFragment_MembersInjector(Provider<BrivivelTagManager> tagManager,
      Provider<AnalyticsAppsFlyerManager> appsFlyerManager,
      Provider<CacheTicketManager> cacheTicketManager, Provider<ErrorManager> errorManager,
      Provider<MyMissingTicketsAlertManager> missingTicketsAlertManager,
      Provider<DatabaseProvider> databaseProvider, Provider<CachePrefs> cachePrefs,
      Provider<NetworkStateRepository> networkStateRepository, Provider<ErrorManager> errorManager2,
      Provider<SecureUserInfoManager> secureUserInfoManager,
      Provider<CustomerAccountManager> customerAccountManager) {
    this.tagManager = tagManager;
    this.appsFlyerManager = appsFlyerManager;
    this.cacheTicketManager = cacheTicketManager;
    this.errorManager = errorManager;
    this.missingTicketsAlertManager = missingTicketsAlertManager;
    this.databaseProvider = databaseProvider;
    this.cachePrefs = cachePrefs;
    this.networkStateRepository = networkStateRepository;
    this.errorManager2 = errorManager2;
    this.secureUserInfoManager = secureUserInfoManager;
    this.customerAccountManager = customerAccountManager;
  }

  /**
   * Direct field assignment works only because the fragment's errorManager field has default
   * access and both classes share a package. The value is written as given, including null.
   */
  public static void injectErrorManager(ForgotPasswordFragment instance,
      ErrorManager errorManager) {
    instance.errorManager = errorManager;
  }

  /**
   * The fragment later reads this manager in onViewCreated to prefill the email, so it must be set
   * before the view is created.
   */
  public static void injectSecureUserInfoManager(ForgotPasswordFragment instance,
      SecureUserInfoManager secureUserInfoManager) {
    instance.secureUserInfoManager = secureUserInfoManager;
  }

  /**
   * The fragment calls resetPassword on this manager from the io scheduler when a valid form is
   * submitted.
   */
  public static void injectCustomerAccountManager(ForgotPasswordFragment instance,
      CustomerAccountManager customerAccountManager) {
    instance.customerAccountManager = customerAccountManager;
  }
}
