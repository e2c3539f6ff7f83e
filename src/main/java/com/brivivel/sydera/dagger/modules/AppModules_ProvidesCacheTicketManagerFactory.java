/*
 * Builds a CacheTicketManager out of secure user info, the DatabaseProvider, the ticket service
 * repository and the tag manager, delegating construction to
 * AppModules.providesCacheTicketManager. After create, each get call asks all four providers
 * again, in declaration order, before delegating. The class keeps no instance of its own, so each
 * get returns whatever the module method returns for that call.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.DatabaseProvider;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.logic.TicketServiceRepository;
import com.brivivel.sydera.views.buy.CacheTicketManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvidesCacheTicketManagerFactory implements Factory<CacheTicketManager> {
  private final Provider<SecureUserInfoManager> secureUserInfoManagerProvider;

  /**
   * Holds the provider for a DatabaseProvider; only the field name uses the word manager.
   */
  private final Provider<DatabaseProvider> databaseManagerProvider;

  private final Provider<TicketServiceRepository> ticketServiceRepositoryProvider;

  private final Provider<BrivivelTagManager> brivivelTagManagerProvider;

  public AppModules_ProvidesCacheTicketManagerFactory(
      Provider<SecureUserInfoManager> secureUserInfoManagerProvider,
      Provider<DatabaseProvider> databaseManagerProvider,
      Provider<TicketServiceRepository> ticketServiceRepositoryProvider,
      Provider<BrivivelTagManager> brivivelTagManagerProvider) {
    this.secureUserInfoManagerProvider = secureUserInfoManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.ticketServiceRepositoryProvider = ticketServiceRepositoryProvider;
    this.brivivelTagManagerProvider = brivivelTagManagerProvider;
  }

  @Override
  public CacheTicketManager get() {
    // Arguments resolve left to right: secure user info first, then the database provider, the
    // ticket repository and the tag manager. An exception from any of them ends the call before
    // AppModules is invoked.
    return providesCacheTicketManager(secureUserInfoManagerProvider.get(), databaseManagerProvider.get(), ticketServiceRepositoryProvider.get(), brivivelTagManagerProvider.get());
  }

  /**
   * Wraps the providers without resolving them, so this can be called while the graph is still
   * being wired.
   */
  public static AppModules_ProvidesCacheTicketManagerFactory create(
      Provider<SecureUserInfoManager> secureUserInfoManagerProvider,
      Provider<DatabaseProvider> databaseManagerProvider,
      Provider<TicketServiceRepository> ticketServiceRepositoryProvider,
      Provider<BrivivelTagManager> brivivelTagManagerProvider) {
    return new AppModules_ProvidesCacheTicketManagerFactory(secureUserInfoManagerProvider, databaseManagerProvider, ticketServiceRepositoryProvider, brivivelTagManagerProvider);
  }

  public static CacheTicketManager providesCacheTicketManager(
      SecureUserInfoManager secureUserInfoManager, DatabaseProvider databaseManager,
      TicketServiceRepository ticketServiceRepository, BrivivelTagManager brivivelTagManager) {
    // Guards against a null module result by throwing a NullPointerException, so injected
    // CacheTicketManager references are never null.
    return Preconditions.checkNotNullFromProvides(AppModules.providesCacheTicketManager(secureUserInfoManager, databaseManager, ticketServiceRepository, brivivelTagManager));
  }
}
