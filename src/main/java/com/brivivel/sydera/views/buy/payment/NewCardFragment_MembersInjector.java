/*
 * Supplies three dependencies of NewCardFragment by writing them into its fields from static
 * methods. The constructor stores twelve javax.inject.Provider objects without calling get on any
 * of them, so building the injector creates no dependency. Each inject method takes one instance
 * and assigns it directly to a field the fragment exposes to its package. That is why this class
 * must live in the fragment's package, and why renaming any of those fields means changing the
 * matching method here.
 */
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

import javax.inject.Provider;

public final class NewCardFragment_MembersInjector {
  /**
   * Every provider field is final and set only in the constructor, so the set of providers is
   * fixed for the injector's lifetime.
   */
  private final Provider<BrivivelTagManager> brivivelTagManagerProvider;

  private final Provider<AnalyticsAppsFlyerManager> analyticsAppsFlyerManagerProvider;

  private final Provider<CacheTicketManager> cacheTicketManagerProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  private final Provider<MyMissingTicketsAlertManager> missingTicketsAlertManagerProvider;

  private final Provider<DatabaseProvider> databaseProviderProvider;

  private final Provider<CachePrefs> cachePrefsProvider;

  private final Provider<NetworkStateRepository> networkStateRepositoryProvider;

  private final Provider<NotificationAuditEventManager> notificationAuditEventManagerProvider;

  private final Provider<BraintreePaymentManager> braintreePaymentManagerProvider;

  private final Provider<CustomerAccountManager> customerAccountManagerProvider;

  private final Provider<PCAPredictServiceRepository> pcaPredictServiceRepositoryProvider;

  /**
   * Each parameter has a distinct Provider type, so passing them out of order fails to compile.
   * Null providers are stored without a check.
   */
  public NewCardFragment_MembersInjector(Provider<BrivivelTagManager> brivivelTagManagerProvider,
      Provider<AnalyticsAppsFlyerManager> analyticsAppsFlyerManagerProvider,
      Provider<CacheTicketManager> cacheTicketManagerProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<MyMissingTicketsAlertManager> missingTicketsAlertManagerProvider,
      Provider<DatabaseProvider> databaseProviderProvider, Provider<CachePrefs> cachePrefsProvider,
      Provider<NetworkStateRepository> networkStateRepositoryProvider,
      Provider<NotificationAuditEventManager> notificationAuditEventManagerProvider,
      Provider<BraintreePaymentManager> braintreePaymentManagerProvider,
      Provider<CustomerAccountManager> customerAccountManagerProvider,
      Provider<PCAPredictServiceRepository> pcaPredictServiceRepositoryProvider) {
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
   * Writes customerAccountManager on the given fragment with no null check, so a null argument
   * simply leaves that field null.
   */
  public static void injectCustomerAccountManager(NewCardFragment instance,
      CustomerAccountManager customerAccountManager) {
    instance.customerAccountManager = customerAccountManager;
  }

  /**
   * The method and parameter names speak of a payment manager, but the field written is
   * braintreePaymentManager. A rename of that field has to be matched here, since this is a direct
   * assignment.
   */
  public static void injectPaymentManager(NewCardFragment instance,
      BraintreePaymentManager braintreePaymentManager) {
    instance.braintreePaymentManager = braintreePaymentManager;
  }

  /**
   * The target field is pcaPredictRepository, a shorter name than the method's. It must match the
   * fragment's field name exactly, because the value is assigned directly rather than through a
   * setter.
   */
  public static void injectPcaPredictServiceRepository(NewCardFragment instance,
      PCAPredictServiceRepository pcaPredictServiceRepository) {
    instance.pcaPredictRepository = pcaPredictServiceRepository;
  }
}
