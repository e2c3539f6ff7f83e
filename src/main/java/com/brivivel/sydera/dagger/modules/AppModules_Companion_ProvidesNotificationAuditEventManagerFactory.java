/*
 * Supplies a NotificationAuditEventManager by passing four values to
 * AppModules.Companion.providesNotificationAuditEventManager: the application object, a
 * SecureUserInfoManager, a TicketServiceRepository and a kotlinx Json instance. The four providers
 * are fixed at create time. get() resolves them left to right on every call, and nothing here
 * caches the manager it returns, so repeated calls invoke the module method again.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.NotificationAuditEventManager;
import com.brivivel.sydera.logic.TicketServiceRepository;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.serialization.json.Json;

public final class AppModules_Companion_ProvidesNotificationAuditEventManagerFactory implements Factory<NotificationAuditEventManager> {
  /**
   * Yields the SCApplication itself, which the module method receives as its context argument.
   */
  private final Provider<SCApplication> contextProvider;

  private final Provider<SecureUserInfoManager> secureUserInfoManagerProvider;

  private final Provider<TicketServiceRepository> ticketServiceRepositoryProvider;

  /**
   * Source of the kotlinx.serialization Json instance, handed through unchanged to the module
   * method.
   */
  private final Provider<Json> jsonProvider;

  /**
   * Private, so instances come only from create.
   */
  private AppModules_Companion_ProvidesNotificationAuditEventManagerFactory(
      Provider<SCApplication> contextProvider,
      Provider<SecureUserInfoManager> secureUserInfoManagerProvider,
      Provider<TicketServiceRepository> ticketServiceRepositoryProvider,
      Provider<Json> jsonProvider) {
    this.contextProvider = contextProvider;
    this.secureUserInfoManagerProvider = secureUserInfoManagerProvider;
    this.ticketServiceRepositoryProvider = ticketServiceRepositoryProvider;
    this.jsonProvider = jsonProvider;
  }

  public static AppModules_Companion_ProvidesNotificationAuditEventManagerFactory create(
      Provider<SCApplication> contextProvider,
      Provider<SecureUserInfoManager> secureUserInfoManagerProvider,
      Provider<TicketServiceRepository> ticketServiceRepositoryProvider,
      Provider<Json> jsonProvider) {
    return new AppModules_Companion_ProvidesNotificationAuditEventManagerFactory(contextProvider, secureUserInfoManagerProvider, ticketServiceRepositoryProvider, jsonProvider);
  }

  public static NotificationAuditEventManager providesNotificationAuditEventManager(
      SCApplication context, SecureUserInfoManager secureUserInfoManager,
      TicketServiceRepository ticketServiceRepository, Json json) {
    // A null from the module method is turned into a NullPointerException here instead of reaching
    // the injection site.
    return Preconditions.checkNotNull(AppModules.Companion.providesNotificationAuditEventManager(context, secureUserInfoManager, ticketServiceRepository, json));
  }

  @Override
  public NotificationAuditEventManager get() {
    return providesNotificationAuditEventManager(contextProvider.get(), secureUserInfoManagerProvider.get(), ticketServiceRepositoryProvider.get(), jsonProvider.get());
  }
}
