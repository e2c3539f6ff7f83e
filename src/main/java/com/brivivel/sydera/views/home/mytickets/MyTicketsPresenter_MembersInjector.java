/*
 * Fills sixteen dependencies into an existing MyTicketsPresenter, with one static method per field
 * and each method a single assignment. The methods hold no state and do not call each other, so
 * they can run in any order. The presenter can rely on a field only after its method has run, and
 * until then the field keeps whatever value it already had. Every target field must be visible
 * from this package for these assignments to compile.
 */
package com.brivivel.sydera.views.home.mytickets;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.CustomerAccountManager;
import com.brivivel.sydera.logic.DatabaseProvider;
import com.brivivel.sydera.logic.NetworkStateRepository;
import com.brivivel.sydera.logic.NotificationAuditEventManager;
import com.brivivel.sydera.logic.SecureApiServiceRepository;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.logic.ViewAuditEventsRepository;
import com.brivivel.sydera.logic.launchdarkly.FeatureFlagManager;
import com.brivivel.sydera.logic.qr.QrOrderManager;
import com.brivivel.sydera.logic.usecase.authetntication.UpdateTicketStatusWithServerTimeSingleUseCase;
import com.brivivel.sydera.logic.usecase.tickets.RefreshPendingTicketsUseCase;
import com.brivivel.sydera.logic.usecase.tickets.qr.ActivateQrTicketUseCase;
import com.brivivel.sydera.logic.usecase.tickets.qr.GetPurchasedTicketsUseCase;
import com.brivivel.sydera.logic.usecase.tickets.qr.RefundTicketUseCase;
import com.brivivel.sydera.model.preferences.UIPrefs;

import dagger.MembersInjector;

public final class MyTicketsPresenter_MembersInjector {
  /**
   * Calling any of these methods twice replaces the earlier value, so the last call wins.
   */
  public static void injectSecureApiServiceRepository(MyTicketsPresenter instance,
      SecureApiServiceRepository secureApiServiceRepository) {
    instance.secureApiServiceRepository = secureApiServiceRepository;
  }

  public static void injectViewAuditEventsRepository(MyTicketsPresenter instance,
      ViewAuditEventsRepository viewAuditEventsRepository) {
    instance.viewAuditEventsRepository = viewAuditEventsRepository;
  }

  public static void injectNotificationAuditEventManager(MyTicketsPresenter instance,
      NotificationAuditEventManager notificationAuditEventManager) {
    instance.notificationAuditEventManager = notificationAuditEventManager;
  }

  /**
   * Nothing here rejects null. A null argument is stored as given, and the problem surfaces only
   * when the presenter later uses that field.
   */
  public static void injectUiPrefs(MyTicketsPresenter instance, UIPrefs uiPrefs) {
    instance.uiPrefs = uiPrefs;
  }

  public static void injectActivateQrTicketUseCase(MyTicketsPresenter instance,
      ActivateQrTicketUseCase activateQrTicketUseCase) {
    instance.activateQrTicketUseCase = activateQrTicketUseCase;
  }

  public static void injectGetPurchasedTicketsUseCase(MyTicketsPresenter instance,
      GetPurchasedTicketsUseCase getPurchasedTicketsUseCase) {
    instance.getPurchasedTicketsUseCase = getPurchasedTicketsUseCase;
  }

  public static void injectRefundTicketUseCase(MyTicketsPresenter instance,
      RefundTicketUseCase refundTicketUseCase) {
    instance.refundTicketUseCase = refundTicketUseCase;
  }

  public static void injectRefreshPendingTicketsUseCase(MyTicketsPresenter instance,
      RefreshPendingTicketsUseCase refreshPendingTicketsUseCase) {
    instance.refreshPendingTicketsUseCase = refreshPendingTicketsUseCase;
  }

  public static void injectUpdateTicketStatusWithServerTimeSingleUseCase(
      MyTicketsPresenter instance,
      UpdateTicketStatusWithServerTimeSingleUseCase updateTicketStatusWithServerTimeSingleUseCase) {
    instance.updateTicketStatusWithServerTimeSingleUseCase = updateTicketStatusWithServerTimeSingleUseCase;
  }

  /**
   * The argument is a DatabaseProvider, but it is stored in the field named databaseManager, and
   * callers reach it through injectDatabaseManager.
   */
  public static void injectDatabaseManager(MyTicketsPresenter instance,
      DatabaseProvider databaseManager) {
    instance.databaseManager = databaseManager;
  }

  /**
   * This dependency comes from the core cache package rather than from the sydera logic packages
   * that supply most of the others.
   */
  public static void injectSecureUserInfoManager(MyTicketsPresenter instance,
      SecureUserInfoManager secureUserInfoManager) {
    instance.secureUserInfoManager = secureUserInfoManager;
  }

  public static void injectCustomerAccountManager(MyTicketsPresenter instance,
      CustomerAccountManager customerAccountManager) {
    instance.customerAccountManager = customerAccountManager;
  }

  public static void injectNetworkStateRepository(MyTicketsPresenter instance,
      NetworkStateRepository networkStateRepository) {
    instance.networkStateRepository = networkStateRepository;
  }

  public static void injectFeatureFlagManager(MyTicketsPresenter instance,
      FeatureFlagManager featureFlagManager) {
    instance.featureFlagManager = featureFlagManager;
  }

  /**
   * The QrOrderManager is stored under the field name orderManager, which matches the method name
   * rather than the type name.
   */
  public static void injectOrderManager(MyTicketsPresenter instance, QrOrderManager orderManager) {
    instance.orderManager = orderManager;
  }

  /**
   * The tag manager injected here is the same type that EditFavouritePlacesPresenter receives
   * through its constructor, but this presenter gets it through a field assignment instead.
   */
  public static void injectBrivivelTagManager(MyTicketsPresenter instance,
      BrivivelTagManager brivivelTagManager) {
    instance.brivivelTagManager = brivivelTagManager;
  }
}
