package com.brivivel.sydera.dagger.modules;

import Z5.a_2;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.TicketServiceRepository;
import com.brivivel.sydera.service.AuditEventsService;
import com.brivivel.sydera.service.TicketService;

import y5.d_2;
import y5.g_2;

/**
 * Creates a TicketServiceRepository from the application, secure user info, ticket service and
 * audit events service providers. A new instance is made per get() call.
 */
public final class AppModules_ProvidesTicketManagerFactory implements d_2 {
  private final a_2 contextProvider;

  private final a_2 secureUserInfoManagerProvider;

  private final a_2 ticketServiceProvider;

  private final a_2 auditEventsServiceProvider;

  /**
   * The four providers are untyped alike, so positional order is the only link to the casts in
   * get().
   */
  public AppModules_ProvidesTicketManagerFactory(a_2 contextProvider,
      a_2 secureUserInfoManagerProvider,
      a_2 ticketServiceProvider,
      a_2 auditEventsServiceProvider) {
    this.contextProvider = contextProvider;
    this.secureUserInfoManagerProvider = secureUserInfoManagerProvider;
    this.ticketServiceProvider = ticketServiceProvider;
    this.auditEventsServiceProvider = auditEventsServiceProvider;
  }

  @Override
  public TicketServiceRepository get() {
    // The context provider must supply an SCApplication, not just any context, or this cast
    // throws.
    return providesTicketManager((SCApplication) contextProvider.get(), (SecureUserInfoManager) secureUserInfoManagerProvider.get(), (TicketService) ticketServiceProvider.get(), (AuditEventsService) auditEventsServiceProvider.get());
  }

  public static AppModules_ProvidesTicketManagerFactory create(
      a_2 contextProvider,
      a_2 secureUserInfoManagerProvider,
      a_2 ticketServiceProvider,
      a_2 auditEventsServiceProvider) {
    return new AppModules_ProvidesTicketManagerFactory(contextProvider, secureUserInfoManagerProvider, ticketServiceProvider, auditEventsServiceProvider);
  }

  /**
   * Static form lets other generated code build the repository without a provider graph.
   */
  public static TicketServiceRepository providesTicketManager(SCApplication context,
      SecureUserInfoManager secureUserInfoManager, TicketService ticketService,
      AuditEventsService auditEventsService) {
    return (TicketServiceRepository) g_2.d(AppModules.providesTicketManager(context, secureUserInfoManager, ticketService, auditEventsService));
  }
}
