/*
 * Supplies TicketActivationKeeper from the database provider, the secure user info manager and the
 * notification audit event manager. create() stores one provider for each, and get() resolves them
 * in that order. It then hands them to AppModules.Companion.providesTicketActivationKeeper, whose
 * result must be non-null. Unlike the payment and ticket repository factories, it takes no
 * application context.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.DatabaseProvider;
import com.brivivel.sydera.logic.NotificationAuditEventManager;
import com.brivivel.sydera.logic.TicketActivationKeeper;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_Companion_ProvidesTicketActivationKeeperFactory implements Factory<TicketActivationKeeper> {
  /**
   * Typed DatabaseProvider despite the field name; its value is passed as the databaseProvider
   * argument.
   */
  private final Provider<DatabaseProvider> databaseManagerProvider;

  private final Provider<SecureUserInfoManager> secureUserInfoManagerProvider;

  private final Provider<NotificationAuditEventManager> notificationAuditEventManagerProvider;

  /**
   * Private constructor; create() is the only way in, and it keeps the provider order matching the
   * module method.
   */
  private AppModules_Companion_ProvidesTicketActivationKeeperFactory(
      Provider<DatabaseProvider> databaseManagerProvider,
      Provider<SecureUserInfoManager> secureUserInfoManagerProvider,
      Provider<NotificationAuditEventManager> notificationAuditEventManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
    this.secureUserInfoManagerProvider = secureUserInfoManagerProvider;
    this.notificationAuditEventManagerProvider = notificationAuditEventManagerProvider;
  }

  public static AppModules_Companion_ProvidesTicketActivationKeeperFactory create(
      Provider<DatabaseProvider> databaseManagerProvider,
      Provider<SecureUserInfoManager> secureUserInfoManagerProvider,
      Provider<NotificationAuditEventManager> notificationAuditEventManagerProvider) {
    return new AppModules_Companion_ProvidesTicketActivationKeeperFactory(databaseManagerProvider, secureUserInfoManagerProvider, notificationAuditEventManagerProvider);
  }

  public static TicketActivationKeeper providesTicketActivationKeeper(
      DatabaseProvider databaseProvider, SecureUserInfoManager secureUserInfoManager,
      NotificationAuditEventManager notificationAuditEventManager) {
    // A null from the module method throws NullPointerException here, so this binding never yields
    // a null keeper.
    return Preconditions.checkNotNull(AppModules.Companion.providesTicketActivationKeeper(databaseProvider, secureUserInfoManager, notificationAuditEventManager));
  }

  @Override
  public TicketActivationKeeper get() {
    // The secure user info manager is resolved through its provider on every call. It is the same
    // object other consumers see only if that provider hands out a shared instance.
    return providesTicketActivationKeeper(databaseManagerProvider.get(), secureUserInfoManagerProvider.get(), notificationAuditEventManagerProvider.get());
  }
}
