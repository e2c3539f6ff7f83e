/*
 * Builds NotificationAuditEventManager instances from a Context, a SecureUserInfoManager, a
 * TicketServiceRepository and a Json scope. The constructor takes typed Providers but stores them
 * in raw fields, so get() casts each value back before passing it to create. The static create
 * also serves callers that already hold the four values.
 */
package com.brivivel.sydera.logic;

import android.content.Context;

import com.brivivel.core.cache.SecureUserInfoManager;

import dagger.internal.Factory;
import javax.inject.Provider;

import kotlinx.serialization.json.Json;

public final class NotificationAuditEventManager_Factory implements Factory<NotificationAuditEventManager> {
  private Provider contextProvider;

  private Provider secureUserInfoManagerProvider;

  private Provider ticketServiceRepositoryProvider;

  private Provider scopeProvider;

  /**
   * The type parameters make a mismatched Provider a compile-time error at the call site, even
   * though the fields themselves are raw.
   */
  public NotificationAuditEventManager_Factory(Provider<Context> contextProvider,
      Provider<SecureUserInfoManager> secureUserInfoManagerProvider,
      Provider<TicketServiceRepository> ticketServiceRepositoryProvider,
      Provider<Json> scopeProvider) {
    this.contextProvider = contextProvider;
    this.secureUserInfoManagerProvider = secureUserInfoManagerProvider;
    this.ticketServiceRepositoryProvider = ticketServiceRepositoryProvider;
    this.scopeProvider = scopeProvider;
  }

  public static NotificationAuditEventManager create(Context context,
      SecureUserInfoManager secureUserInfoManager,
      TicketServiceRepository ticketServiceRepository, Json scope) {
    return new NotificationAuditEventManager(context, secureUserInfoManager, ticketServiceRepository, scope);
  }

  /**
   * Each call reads all four providers once and returns a new manager.
   */
  @Override
  public NotificationAuditEventManager get() {
    return create((Context) contextProvider.get(),
        (SecureUserInfoManager) secureUserInfoManagerProvider.get(),
        (TicketServiceRepository) ticketServiceRepositoryProvider.get(),
        (Json) scopeProvider.get());
  }
}
