/*
 * Supplies the two dependencies of EditPaymentOptionsFragment by writing them straight into its
 * fields. The constructor stores eleven javax.inject.Provider objects and calls get on none of
 * them, so building the injector creates no dependency. The static injectPaymentManager and
 * injectUserInfoManager methods assign paymentManager and userInfoManager directly. That is why
 * those fields are package-private and why this class sits in the fragment's package.
 */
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

import javax.inject.Provider;

public final class EditPaymentOptionsFragment_MembersInjector {
  /**
   * Every provider field is final and set once by the constructor, so an injector's providers
   * cannot be swapped later.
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

  private final Provider<SecureUserInfoManager> secureUserInfoManagerProvider;

  /**
   * Each parameter has its own Provider type, so a swapped argument fails to compile. Nulls are
   * stored without a check.
   */
  public EditPaymentOptionsFragment_MembersInjector(
      Provider<BrivivelTagManager> brivivelTagManagerProvider,
      Provider<AnalyticsAppsFlyerManager> analyticsAppsFlyerManagerProvider,
      Provider<CacheTicketManager> cacheTicketManagerProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<MyMissingTicketsAlertManager> missingTicketsAlertManagerProvider,
      Provider<DatabaseProvider> databaseProviderProvider,
      Provider<CachePrefs> cachePrefsProvider,
      Provider<NetworkStateRepository> networkStateRepositoryProvider,
      Provider<NotificationAuditEventManager> notificationAuditEventManagerProvider,
      Provider<BraintreePaymentManager> braintreePaymentManagerProvider,
      Provider<SecureUserInfoManager> secureUserInfoManagerProvider) {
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
   * A plain field write with no null check. A null argument leaves the fragment without a manager,
   * so its first getPaymentOptions call, made from onResume, would fail.
   */
  public static void injectPaymentManager(EditPaymentOptionsFragment instance,
      BraintreePaymentManager paymentManager) {
    // The value is assigned as given, so the fragment shares whatever manager instance the caller
    // holds.
    instance.paymentManager = paymentManager;
  }

  /**
   * Sets the manager that the fragment uses only on the local GOOGLE_PAY_UUID delete path, where
   * setAndroidPayActivated(false) is called.
   */
  public static void injectUserInfoManager(EditPaymentOptionsFragment instance,
      SecureUserInfoManager userInfoManager) {
    // As with the payment manager, a null here would only surface when that delete path runs.
    instance.userInfoManager = userInfoManager;
  }
}
