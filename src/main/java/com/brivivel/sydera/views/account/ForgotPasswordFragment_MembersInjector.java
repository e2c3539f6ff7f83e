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

import oc.a_2;

/**
 * Holds providers for every injectable field of the fragment and its bases; only the three fields
 * declared on this class have inject methods here.
 */
public final class ForgotPasswordFragment_MembersInjector {
  private final a_2<BrivivelTagManager> tagManager;

  private final a_2<AnalyticsAppsFlyerManager> appsFlyerManager;

  private final a_2<CacheTicketManager> cacheTicketManager;

  private final a_2<ErrorManager> errorManager;

  private final a_2<MyMissingTicketsAlertManager> missingTicketsAlertManager;

  private final a_2<DatabaseProvider> databaseProvider;

  private final a_2<CachePrefs> cachePrefs;

  private final a_2<NetworkStateRepository> networkStateRepository;

  /**
   * A second ErrorManager provider, kept apart from errorManager so each is passed to its own
   * field.
   */
  private final a_2<ErrorManager> errorManager2;

  private final a_2<SecureUserInfoManager> secureUserInfoManager;

  private final a_2<CustomerAccountManager> customerAccountManager;

  /**
   * Parameter order must match the order the component passes providers; swapping the two
   * ErrorManager arguments would compile silently.
   */
  public ForgotPasswordFragment_MembersInjector(a_2<BrivivelTagManager> tagManager,
      a_2<AnalyticsAppsFlyerManager> appsFlyerManager,
      a_2<CacheTicketManager> cacheTicketManager, a_2<ErrorManager> errorManager,
      a_2<MyMissingTicketsAlertManager> missingTicketsAlertManager,
      a_2<DatabaseProvider> databaseProvider, a_2<CachePrefs> cachePrefs,
      a_2<NetworkStateRepository> networkStateRepository, a_2<ErrorManager> errorManager2,
      a_2<SecureUserInfoManager> secureUserInfoManager,
      a_2<CustomerAccountManager> customerAccountManager) {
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
   * Static setters write package-visible fields directly, so they must run before onViewCreated
   * reads secureUserInfoManager.
   */
  public static void injectErrorManager(ForgotPasswordFragment instance,
      ErrorManager errorManager) {
    instance.errorManager = errorManager;
  }

  public static void injectSecureUserInfoManager(ForgotPasswordFragment instance,
      SecureUserInfoManager secureUserInfoManager) {
    instance.secureUserInfoManager = secureUserInfoManager;
  }

  public static void injectCustomerAccountManager(ForgotPasswordFragment instance,
      CustomerAccountManager customerAccountManager) {
    instance.customerAccountManager = customerAccountManager;
  }
}
