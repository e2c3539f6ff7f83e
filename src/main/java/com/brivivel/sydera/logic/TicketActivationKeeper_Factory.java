/*
 * Builds TicketActivationKeeper instances from a DatabaseProvider, a SecureUserInfoManager and a
 * NotificationAuditEventManager, each obtained from a Provider. get() resolves the three per call
 * and passes them to create. Callers holding the values can also use create directly.
 */
package com.brivivel.sydera.logic;

import com.brivivel.core.cache.SecureUserInfoManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TicketActivationKeeper_Factory implements Factory<TicketActivationKeeper> {
  /**
   * Wraps the DatabaseProvider. Calling get() on it yields the object passed to create.
   */
  private Provider databaseProvider;

  private Provider secureUserInfoManagerProvider;

  private Provider notificationAuditEventManagerProvider;

  public TicketActivationKeeper_Factory(Provider databaseProvider,
      Provider secureUserInfoManagerProvider, Provider notificationAuditEventManagerProvider) {
    this.databaseProvider = databaseProvider;
    this.secureUserInfoManagerProvider = secureUserInfoManagerProvider;
    this.notificationAuditEventManagerProvider = notificationAuditEventManagerProvider;
  }

  public static TicketActivationKeeper create(DatabaseProvider databaseProvider,
      SecureUserInfoManager secureUserInfoManager,
      NotificationAuditEventManager notificationAuditEventManager) {
    return new TicketActivationKeeper(databaseProvider, secureUserInfoManager, notificationAuditEventManager);
  }

  /**
   * Returns a new keeper on each call.
   */
  @Override
  public TicketActivationKeeper get() {
    return create((DatabaseProvider) databaseProvider.get(),
        (SecureUserInfoManager) secureUserInfoManagerProvider.get(),
        (NotificationAuditEventManager) notificationAuditEventManagerProvider.get());
  }
}
