package com.brivivel.sydera.views.buy.payment;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.core.model.preferences.CachePrefs;
import com.brivivel.sydera.logic.AnalyticsAppsFlyerManager;
import com.brivivel.sydera.logic.BraintreePaymentManager;
import com.brivivel.sydera.logic.DatabaseProvider;
import com.brivivel.sydera.logic.ErrorManager;
import com.brivivel.sydera.logic.NetworkStateRepository;
import com.brivivel.sydera.logic.NotificationAuditEventManager;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.logic.alerts.MyMissingTicketsAlertManager;
import com.brivivel.sydera.views.buy.CacheTicketManager;

import xc.a_2;

/**
 * Generated injector holding providers for every dependency of the fragment and its base classes;
 * only the two static methods set fields here.
 */
public final class EditPaymentOptionsFragment_MembersInjector {
  /**
   * Each provider is stored but never read in this class; injection goes through the static
   * methods below.
   */
  private final a_2<BrivivelTagManager> brivivelTagManagerProvider;

  private final a_2<AnalyticsAppsFlyerManager> analyticsAppsFlyerManagerProvider;

  private final a_2<CacheTicketManager> cacheTicketManagerProvider;

  private final a_2<ErrorManager> errorManagerProvider;

  private final a_2<MyMissingTicketsAlertManager> missingTicketsAlertManagerProvider;

  private final a_2<DatabaseProvider> databaseProviderProvider;

  private final a_2<CachePrefs> cachePrefsProvider;

  private final a_2<NetworkStateRepository> networkStateRepositoryProvider;

  private final a_2<NotificationAuditEventManager> notificationAuditEventManagerProvider;

  private final a_2<BraintreePaymentManager> braintreePaymentManagerProvider;

  private final a_2<SecureUserInfoManager> secureUserInfoManagerProvider;

  public EditPaymentOptionsFragment_MembersInjector(
      a_2<BrivivelTagManager> brivivelTagManagerProvider,
      a_2<AnalyticsAppsFlyerManager> analyticsAppsFlyerManagerProvider,
      a_2<CacheTicketManager> cacheTicketManagerProvider,
      a_2<ErrorManager> errorManagerProvider,
      a_2<MyMissingTicketsAlertManager> missingTicketsAlertManagerProvider,
      a_2<DatabaseProvider> databaseProviderProvider,
      a_2<CachePrefs> cachePrefsProvider,
      a_2<NetworkStateRepository> networkStateRepositoryProvider,
      a_2<NotificationAuditEventManager> notificationAuditEventManagerProvider,
      a_2<BraintreePaymentManager> braintreePaymentManagerProvider,
      a_2<SecureUserInfoManager> secureUserInfoManagerProvider) {
    this.brivivelTagManagerProvider = brivivelTagManagerProvider;
    this.analyticsAppsFlyerManagerProvider = analyticsAppsFlyerManagerProvider;
    this.cacheTicketManagerProvider = cacheTicketManagerProvider;
    this.errorManagerProvider = errorManagerProvider;
    this.missingTicketsAlertManagerProvider = missingTicketsAlertManagerProvider;
    this.databaseProviderProvider = databaseProviderProvider;
    this.cachePrefsProvider = cachePrefsProvider;
    this.networkStateRepositoryProvider = networkStateRepositoryProvider;
    this.notificationAuditEventManagerProvider = notificationAuditEventManagerProvider;
    this.braintreePaymentManagerProvider = braintreePaymentManagerProvider;
    this.secureUserInfoManagerProvider = secureUserInfoManagerProvider;
  }

  /**
   * Sets the field directly, so paymentManager must stay non-private and in this package.
   */
  public static void injectPaymentManager(EditPaymentOptionsFragment instance,
      BraintreePaymentManager paymentManager) {
    instance.paymentManager = paymentManager;
  }

  /**
   * userInfoManager is the same: the field must stay visible to this package.
   */
  public static void injectUserInfoManager(EditPaymentOptionsFragment instance,
      SecureUserInfoManager userInfoManager) {
    instance.userInfoManager = userInfoManager;
  }
}
