/*
 * Produces NotificationAuditEventManager instances for Dagger from four inputs: the SCApplication,
 * a SecureUserInfoManager, a TicketServiceRepository and a Jackson ObjectMapper. The factory holds
 * one provider per input and resolves none of them until get() is called. get() then reads all
 * four providers left to right, casts each value to its expected type, and routes them through the
 * static providesNotificationAuditEventManager, which delegates to AppModules. No instance is
 * cached, so every get() returns whatever the module method builds from freshly resolved inputs.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.NotificationAuditEventManager;
import com.brivivel.sydera.logic.TicketServiceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModules_ProvidesNotificationAuditEventManagerFactory implements Factory {
  private final Provider contextProvider;

  private final Provider secureUserInfoManagerProvider;

  private final Provider ticketServiceRepositoryProvider;

  private final Provider objectMapperProvider;

  // Stores the providers without calling them, so building the factory never triggers construction
  // of any dependency.
  public AppModules_ProvidesNotificationAuditEventManagerFactory(Provider contextProvider,
      Provider secureUserInfoManagerProvider,
      Provider ticketServiceRepositoryProvider,
      Provider objectMapperProvider) {
    this.contextProvider = contextProvider;
    this.secureUserInfoManagerProvider = secureUserInfoManagerProvider;
    this.ticketServiceRepositoryProvider = ticketServiceRepositoryProvider;
    this.objectMapperProvider = objectMapperProvider;
  }

  @Override
  public NotificationAuditEventManager get() {
    // The casts go unchecked at compile time because the providers are raw. A provider bound to
    // the wrong type fails here with a ClassCastException, not when the factory is constructed.
    return providesNotificationAuditEventManager((SCApplication) contextProvider.get(), (SecureUserInfoManager) secureUserInfoManagerProvider.get(), (TicketServiceRepository) ticketServiceRepositoryProvider.get(), (ObjectMapper) objectMapperProvider.get());
  }

  public static AppModules_ProvidesNotificationAuditEventManagerFactory create(
      Provider contextProvider, Provider secureUserInfoManagerProvider,
      Provider ticketServiceRepositoryProvider,
      Provider objectMapperProvider) {
    return new AppModules_ProvidesNotificationAuditEventManagerFactory(contextProvider, secureUserInfoManagerProvider, ticketServiceRepositoryProvider, objectMapperProvider);
  }

  // The arguments are passed straight through in the same order, and the module's result goes
  // through Preconditions.checkNotNullFromProvides before the cast.
  public static NotificationAuditEventManager providesNotificationAuditEventManager(
      SCApplication context, SecureUserInfoManager secureUserInfoManager,
      TicketServiceRepository ticketServiceRepository, ObjectMapper objectMapper) {
    return (NotificationAuditEventManager) Preconditions.checkNotNullFromProvides(AppModules.providesNotificationAuditEventManager(context, secureUserInfoManager, ticketServiceRepository, objectMapper));
  }
}
