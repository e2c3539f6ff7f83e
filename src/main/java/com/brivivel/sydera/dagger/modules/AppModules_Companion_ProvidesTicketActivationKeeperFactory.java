package com.brivivel.sydera.dagger.modules;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.DatabaseProvider;
import com.brivivel.sydera.logic.NotificationAuditEventManager;
import com.brivivel.sydera.logic.TicketActivationKeeper;

import inject.DaggerProvider;
import inject.Factory;
import inject.Preconditions;

/**
 * Factory for TicketActivationKeeper, built from the database, SecureUserInfoManager and the audit
 * event manager. A new keeper is created on every get() call.
 */
public final class AppModules_Companion_ProvidesTicketActivationKeeperFactory implements Factory<TicketActivationKeeper> {
  private final DaggerProvider<DatabaseProvider> databaseManagerProvider;

  private final DaggerProvider<SecureUserInfoManager> secureUserInfoManagerProvider;

  private final DaggerProvider<NotificationAuditEventManager> notificationAuditEventManagerProvider;

  private AppModules_Companion_ProvidesTicketActivationKeeperFactory(
      DaggerProvider<DatabaseProvider> databaseManagerProvider,
      DaggerProvider<SecureUserInfoManager> secureUserInfoManagerProvider,
      DaggerProvider<NotificationAuditEventManager> notificationAuditEventManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
    this.secureUserInfoManagerProvider = secureUserInfoManagerProvider;
    this.notificationAuditEventManagerProvider = notificationAuditEventManagerProvider;
  }

  public static AppModules_Companion_ProvidesTicketActivationKeeperFactory create(
      DaggerProvider<DatabaseProvider> databaseManagerProvider,
      DaggerProvider<SecureUserInfoManager> secureUserInfoManagerProvider,
      DaggerProvider<NotificationAuditEventManager> notificationAuditEventManagerProvider) {
    return new AppModules_Companion_ProvidesTicketActivationKeeperFactory(databaseManagerProvider, secureUserInfoManagerProvider, notificationAuditEventManagerProvider);
  }

  /**
   * Null from the module method is rejected here by checkNotNull, so callers can rely on a
   * non-null keeper.
   */
  public static TicketActivationKeeper providesTicketActivationKeeper(
      DatabaseProvider databaseProvider, SecureUserInfoManager secureUserInfoManager,
      NotificationAuditEventManager notificationAuditEventManager) {
    return Preconditions.checkNotNull(AppModules.Companion.providesTicketActivationKeeper(databaseProvider, secureUserInfoManager, notificationAuditEventManager));
  }

  @Override
  public TicketActivationKeeper get() {
    // Resolves the database first, then the user info manager, then the audit manager, matching
    // the parameter order of the static method.
    return providesTicketActivationKeeper(databaseManagerProvider.get(), secureUserInfoManagerProvider.get(), notificationAuditEventManagerProvider.get());
  }
}
