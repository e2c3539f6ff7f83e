/*
 * Builds TicketServiceRepository instances from a Context, a SecureUserInfoManager, a
 * TicketService and an AuditEventsService. Typed Providers arrive through the constructor but are
 * kept in raw fields, so get() casts each value back before handing all four to create. create
 * also accepts ready values.
 */
package com.brivivel.sydera.logic;

import android.content.Context;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.service.AuditEventsService;
import com.brivivel.sydera.service.TicketService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TicketServiceRepository_Factory implements Factory<TicketServiceRepository> {
  private Provider contextProvider;

  private Provider secureUserInfoManagerProvider;

  private Provider ticketServiceProvider;

  private Provider auditEventsServiceProvider;

  /**
   * The generic parameter types restrict which Providers callers can pass, although the stored
   * fields lose that type information.
   */
  public TicketServiceRepository_Factory(Provider<Context> contextProvider,
      Provider<SecureUserInfoManager> secureUserInfoManagerProvider,
      Provider<TicketService> ticketServiceProvider,
      Provider<AuditEventsService> auditEventsServiceProvider) {
    this.contextProvider = contextProvider;
    this.secureUserInfoManagerProvider = secureUserInfoManagerProvider;
    this.ticketServiceProvider = ticketServiceProvider;
    this.auditEventsServiceProvider = auditEventsServiceProvider;
  }

  public static TicketServiceRepository create(Context context,
      SecureUserInfoManager secureUserInfoManager, TicketService ticketService,
      AuditEventsService auditEventsService) {
    return new TicketServiceRepository(context, secureUserInfoManager, ticketService, auditEventsService);
  }

  /**
   * Each provider is queried once per call, in argument order, and a new repository is built every
   * time.
   */
  @Override
  public TicketServiceRepository get() {
    return create((Context) contextProvider.get(),
        (SecureUserInfoManager) secureUserInfoManagerProvider.get(),
        (TicketService) ticketServiceProvider.get(),
        (AuditEventsService) auditEventsServiceProvider.get());
  }
}
