package com.brivivel.sydera.dagger.modules;

import Z5.a_2;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.DatabaseProvider;
import com.brivivel.sydera.logic.NotificationAuditEventManager;
import com.brivivel.sydera.logic.TicketActivationKeeper;

import y5.d_2;
import y5.g_2;

/**
 * Builds a TicketActivationKeeper from three providers on every get() call. The factory keeps no
 * result.
 */
public final class AppModules_ProvidesTicketActivationKeeperFactory implements d_2 {
  private final a_2 databaseManagerProvider;

  private final a_2 secureUserInfoManagerProvider;

  private final a_2 notificationAuditEventManagerProvider;

  /**
   * The three providers share one type, so their order here, in create() and in get() must agree
   * by position.
   */
  public AppModules_ProvidesTicketActivationKeeperFactory(
      a_2 databaseManagerProvider,
      a_2 secureUserInfoManagerProvider,
      a_2 notificationAuditEventManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
    this.secureUserInfoManagerProvider = secureUserInfoManagerProvider;
    this.notificationAuditEventManagerProvider = notificationAuditEventManagerProvider;
  }

  @Override
  public TicketActivationKeeper get() {
    // Each call asks every provider again. A mismatched provider type surfaces as
    // ClassCastException at this point.
    return providesTicketActivationKeeper((DatabaseProvider) databaseManagerProvider.get(), (SecureUserInfoManager) secureUserInfoManagerProvider.get(), (NotificationAuditEventManager) notificationAuditEventManagerProvider.get());
  }

  public static AppModules_ProvidesTicketActivationKeeperFactory create(
      a_2 databaseManagerProvider,
      a_2 secureUserInfoManagerProvider,
      a_2 notificationAuditEventManagerProvider) {
    return new AppModules_ProvidesTicketActivationKeeperFactory(databaseManagerProvider, secureUserInfoManagerProvider, notificationAuditEventManagerProvider);
  }

  /**
   * Forwards directly to AppModules, so callers outside the factory get the same construction
   * path.
   */
  public static TicketActivationKeeper providesTicketActivationKeeper(
      DatabaseProvider databaseManager, SecureUserInfoManager secureUserInfoManager,
      NotificationAuditEventManager notificationAuditEventManager) {
    return (TicketActivationKeeper) g_2.d(AppModules.providesTicketActivationKeeper(databaseManager, secureUserInfoManager, notificationAuditEventManager));
  }
}
