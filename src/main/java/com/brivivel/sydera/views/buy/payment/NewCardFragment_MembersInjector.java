package com.brivivel.sydera.views.buy.payment;

import com.brivivel.core.model.preferences.CachePrefs;
import com.brivivel.sydera.logic.AnalyticsAppsFlyerManager;
import com.brivivel.sydera.logic.BraintreePaymentManager;
import com.brivivel.sydera.logic.CustomerAccountManager;
import com.brivivel.sydera.logic.DatabaseProvider;
import com.brivivel.sydera.logic.ErrorManager;
import com.brivivel.sydera.logic.NetworkStateRepository;
import com.brivivel.sydera.logic.NotificationAuditEventManager;
import com.brivivel.sydera.logic.PCAPredictServiceRepository;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.logic.alerts.MyMissingTicketsAlertManager;
import com.brivivel.sydera.views.buy.CacheTicketManager;

import xc.a_2;

/**
 * Generated injector for NewCardFragment; providers are kept for it and its base classes, while
 * the static methods assign its own fields.
 */
public final class NewCardFragment_MembersInjector {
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

  private final a_2<CustomerAccountManager> customerAccountManagerProvider;

  private final a_2<PCAPredictServiceRepository> pcaPredictServiceRepositoryProvider;

  public NewCardFragment_MembersInjector(a_2<BrivivelTagManager> brivivelTagManagerProvider,
      a_2<AnalyticsAppsFlyerManager> analyticsAppsFlyerManagerProvider,
      a_2<CacheTicketManager> cacheTicketManagerProvider,
      a_2<ErrorManager> errorManagerProvider,
      a_2<MyMissingTicketsAlertManager> missingTicketsAlertManagerProvider,
      a_2<DatabaseProvider> databaseProviderProvider, a_2<CachePrefs> cachePrefsProvider,
      a_2<NetworkStateRepository> networkStateRepositoryProvider,
      a_2<NotificationAuditEventManager> notificationAuditEventManagerProvider,
      a_2<BraintreePaymentManager> braintreePaymentManagerProvider,
      a_2<CustomerAccountManager> customerAccountManagerProvider,
      a_2<PCAPredictServiceRepository> pcaPredictServiceRepositoryProvider) {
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
    this.customerAccountManagerProvider = customerAccountManagerProvider;
    this.pcaPredictServiceRepositoryProvider = pcaPredictServiceRepositoryProvider;
  }

  /**
   * Writes the field directly, so NewCardFragment must keep customerAccountManager visible within
   * this package.
   */
  public static void injectCustomerAccountManager(NewCardFragment instance,
      CustomerAccountManager customerAccountManager) {
    instance.customerAccountManager = customerAccountManager;
  }

  /**
   * The target field is named braintreePaymentManager, even though this method says
   * PaymentManager.
   */
  public static void injectPaymentManager(NewCardFragment instance,
      BraintreePaymentManager braintreePaymentManager) {
    instance.braintreePaymentManager = braintreePaymentManager;
  }

  /**
   * The target field is named pcaPredictRepository, not the name of the injected type.
   */
  public static void injectPcaPredictServiceRepository(NewCardFragment instance,
      PCAPredictServiceRepository pcaPredictServiceRepository) {
    instance.pcaPredictRepository = pcaPredictServiceRepository;
  }
}
