/*
 * Produces the TicketServiceRepository that AppModules.providesTicketManager returns, given an
 * SCApplication, a SecureUserInfoManager, a TicketService and an AuditEventsService. The four
 * providers are kept from construction and read only when get() is called, each once per call and
 * in that order. The static providesTicketManager can also be called directly and rejects a null
 * result.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.TicketServiceRepository;
import com.brivivel.sydera.service.AuditEventsService;
import com.brivivel.sydera.service.TicketService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvidesTicketManagerFactory implements Factory {
  private final Provider contextProvider;

  private final Provider secureUserInfoManagerProvider;

  private final Provider ticketServiceProvider;

  private final Provider auditEventsServiceProvider;

  /**
   * The parameter order must match the casts in get(): the first provider must give an
   * SCApplication and the last an AuditEventsService.
   */
  public AppModules_ProvidesTicketManagerFactory(Provider contextProvider,
      Provider secureUserInfoManagerProvider,
      Provider ticketServiceProvider,
      Provider auditEventsServiceProvider) {
    this.contextProvider = contextProvider;
    this.secureUserInfoManagerProvider = secureUserInfoManagerProvider;
    this.ticketServiceProvider = ticketServiceProvider;
    this.auditEventsServiceProvider = auditEventsServiceProvider;
  }

  @Override
  public TicketServiceRepository get() {
    // Any exception thrown by one of the four providers propagates out of get(), and AppModules is
    // then not called.
    return providesTicketManager((SCApplication) contextProvider.get(), (SecureUserInfoManager) secureUserInfoManagerProvider.get(), (TicketService) ticketServiceProvider.get(), (AuditEventsService) auditEventsServiceProvider.get());
  }

  public static AppModules_ProvidesTicketManagerFactory create(
      Provider contextProvider,
      Provider secureUserInfoManagerProvider,
      Provider ticketServiceProvider,
      Provider auditEventsServiceProvider) {
    return new AppModules_ProvidesTicketManagerFactory(contextProvider, secureUserInfoManagerProvider, ticketServiceProvider, auditEventsServiceProvider);
  }

  public static TicketServiceRepository providesTicketManager(SCApplication context,
      SecureUserInfoManager secureUserInfoManager, TicketService ticketService,
      AuditEventsService auditEventsService) {
    // The cast is to TicketServiceRepository, which is the return type of providesTicketManager
    // despite the method's name.
    return (TicketServiceRepository) Preconditions.checkNotNullFromProvides(AppModules.providesTicketManager(context, secureUserInfoManager, ticketService, auditEventsService));
  }
}
