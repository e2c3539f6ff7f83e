/*
 * Builds a TicketActivationKeeper by fetching a DatabaseProvider, a SecureUserInfoManager and a
 * NotificationAuditEventManager from the stored providers and passing them to
 * AppModules.providesTicketActivationKeeper. Providers are read only inside get(), once each per
 * call, and the static method turns a null module result into an exception.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.DatabaseProvider;
import com.brivivel.sydera.logic.NotificationAuditEventManager;
import com.brivivel.sydera.logic.TicketActivationKeeper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvidesTicketActivationKeeperFactory implements Factory {
  /**
   * These are raw Provider fields, and the casts in get() fix their types, so each one must yield
   * the class named there.
   */
  private final Provider databaseManagerProvider;

  private final Provider secureUserInfoManagerProvider;

  private final Provider notificationAuditEventManagerProvider;

  public AppModules_ProvidesTicketActivationKeeperFactory(
      Provider databaseManagerProvider,
      Provider secureUserInfoManagerProvider,
      Provider notificationAuditEventManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
    this.secureUserInfoManagerProvider = secureUserInfoManagerProvider;
    this.notificationAuditEventManagerProvider = notificationAuditEventManagerProvider;
  }

  @Override
  public TicketActivationKeeper get() {
    // Each call reads all three providers afresh, in this order; any sharing of instances comes
    // from those providers, not from this factory.
    return providesTicketActivationKeeper((DatabaseProvider) databaseManagerProvider.get(), (SecureUserInfoManager) secureUserInfoManagerProvider.get(), (NotificationAuditEventManager) notificationAuditEventManagerProvider.get());
  }

  public static AppModules_ProvidesTicketActivationKeeperFactory create(
      Provider databaseManagerProvider,
      Provider secureUserInfoManagerProvider,
      Provider notificationAuditEventManagerProvider) {
    return new AppModules_ProvidesTicketActivationKeeperFactory(databaseManagerProvider, secureUserInfoManagerProvider, notificationAuditEventManagerProvider);
  }

  public static TicketActivationKeeper providesTicketActivationKeeper(
      DatabaseProvider databaseManager, SecureUserInfoManager secureUserInfoManager,
      NotificationAuditEventManager notificationAuditEventManager) {
    // checkNotNullFromProvides throws a NullPointerException if AppModules returns null, so the
    // TicketActivationKeeper returned here is never null.
    return (TicketActivationKeeper) Preconditions.checkNotNullFromProvides(AppModules.providesTicketActivationKeeper(databaseManager, secureUserInfoManager, notificationAuditEventManager));
  }
}
