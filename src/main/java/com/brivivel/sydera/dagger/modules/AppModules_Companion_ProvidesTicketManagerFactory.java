/*
 * Supplies TicketServiceRepository, though the factory and its methods are named after a ticket
 * manager, because AppModules.Companion.providesTicketManager returns that repository type. It
 * needs the application, the secure user info manager, TicketService and AuditEventsService.
 * create() stores a provider for each, and get() resolves them in that order. A null result is
 * rejected before it reaches the graph.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.TicketServiceRepository;
import com.brivivel.sydera.service.AuditEventsService;
import com.brivivel.sydera.service.TicketService;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_Companion_ProvidesTicketManagerFactory implements Factory<TicketServiceRepository> {
  private final Provider<SCApplication> contextProvider;

  private final Provider<SecureUserInfoManager> secureUserInfoManagerProvider;

  private final Provider<TicketService> ticketServiceProvider;

  private final Provider<AuditEventsService> auditEventsServiceProvider;

  /**
   * Private constructor; create() is the only way in, which keeps the provider order tied to the
   * module method's parameters.
   */
  private AppModules_Companion_ProvidesTicketManagerFactory(
      Provider<SCApplication> contextProvider,
      Provider<SecureUserInfoManager> secureUserInfoManagerProvider,
      Provider<TicketService> ticketServiceProvider,
      Provider<AuditEventsService> auditEventsServiceProvider) {
    this.contextProvider = contextProvider;
    this.secureUserInfoManagerProvider = secureUserInfoManagerProvider;
    this.ticketServiceProvider = ticketServiceProvider;
    this.auditEventsServiceProvider = auditEventsServiceProvider;
  }

  public static AppModules_Companion_ProvidesTicketManagerFactory create(
      Provider<SCApplication> contextProvider,
      Provider<SecureUserInfoManager> secureUserInfoManagerProvider,
      Provider<TicketService> ticketServiceProvider,
      Provider<AuditEventsService> auditEventsServiceProvider) {
    return new AppModules_Companion_ProvidesTicketManagerFactory(contextProvider, secureUserInfoManagerProvider, ticketServiceProvider, auditEventsServiceProvider);
  }

  public static TicketServiceRepository providesTicketManager(SCApplication context,
      SecureUserInfoManager secureUserInfoManager, TicketService ticketService,
      AuditEventsService auditEventsService) {
    // The method name says ticket manager but the return type is TicketServiceRepository, so trace
    // injections of this binding by type rather than by name.
    return Preconditions.checkNotNull(AppModules.Companion.providesTicketManager(context, secureUserInfoManager, ticketService, auditEventsService));
  }

  @Override
  public TicketServiceRepository get() {
    // All four providers are resolved first, and the repository is not built until every
    // dependency has been obtained; a throwing provider stops the rest.
    return providesTicketManager(contextProvider.get(), secureUserInfoManagerProvider.get(), ticketServiceProvider.get(), auditEventsServiceProvider.get());
  }
}
