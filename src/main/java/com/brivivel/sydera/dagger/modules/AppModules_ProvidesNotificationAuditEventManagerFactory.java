package com.brivivel.sydera.dagger.modules;

import Z5.a_2;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.NotificationAuditEventManager;
import com.brivivel.sydera.logic.TicketServiceRepository;

import y5.d_2;
import y5.g_2;

/**
 * The dependencies are held as providers, not values, so none of them is resolved until get()
 * runs.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModules_ProvidesNotificationAuditEventManagerFactory implements d_2 {
  private final a_2 contextProvider;

  private final a_2 secureUserInfoManagerProvider;

  private final a_2 ticketServiceRepositoryProvider;

  private final a_2 objectMapperProvider;

  // The argument order must stay in step with create() and with the module method. All four
  // parameters share one raw type, so a mix-up is not caught at compile time.
  public AppModules_ProvidesNotificationAuditEventManagerFactory(a_2 contextProvider,
      a_2 secureUserInfoManagerProvider,
      a_2 ticketServiceRepositoryProvider,
      a_2 objectMapperProvider) {
    this.contextProvider = contextProvider;
    this.secureUserInfoManagerProvider = secureUserInfoManagerProvider;
    this.ticketServiceRepositoryProvider = ticketServiceRepositoryProvider;
    this.objectMapperProvider = objectMapperProvider;
  }

  @Override
  public NotificationAuditEventManager get() {
    // The context provider must yield an SCApplication, not just any Context, or this cast throws.
    // The ObjectMapper is obtained through the graph like the other dependencies.
    return providesNotificationAuditEventManager((SCApplication) contextProvider.get(), (SecureUserInfoManager) secureUserInfoManagerProvider.get(), (TicketServiceRepository) ticketServiceRepositoryProvider.get(), (ObjectMapper) objectMapperProvider.get());
  }

  public static AppModules_ProvidesNotificationAuditEventManagerFactory create(
      a_2 contextProvider, a_2 secureUserInfoManagerProvider,
      a_2 ticketServiceRepositoryProvider,
      a_2 objectMapperProvider) {
    return new AppModules_ProvidesNotificationAuditEventManagerFactory(contextProvider, secureUserInfoManagerProvider, ticketServiceRepositoryProvider, objectMapperProvider);
  }

  // The arguments are passed straight through in the same order, and the module's result goes
  // through g_2.d before the cast.
  public static NotificationAuditEventManager providesNotificationAuditEventManager(
      SCApplication context, SecureUserInfoManager secureUserInfoManager,
      TicketServiceRepository ticketServiceRepository, ObjectMapper objectMapper) {
    return (NotificationAuditEventManager) g_2.d(AppModules.providesNotificationAuditEventManager(context, secureUserInfoManager, ticketServiceRepository, objectMapper));
  }
}
