package com.brivivel.sydera.dagger.modules;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.DatabaseProvider;
import com.brivivel.sydera.logic.MobileBasketRepository;
import com.brivivel.sydera.logic.OrderServiceRepository;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.views.buy.CacheTicketManager;

import fk.e_2;
import fk.i_2;
import fk.j_2;

import lm.a_2;

/**
 * Factory for the CacheTicketManager built by AppModules.Companion; it keeps six providers and
 * resolves them afresh on every get().
 */
public final class AppModules_Companion_ProvidesCacheTicketManagerFactory implements e_2<CacheTicketManager> {
  private final j_2<SecureUserInfoManager> secureUserInfoManagerProvider;

  private final j_2<DatabaseProvider> databaseManagerProvider;

  private final j_2<MobileBasketRepository> mobileBasketRepositoryProvider;

  private final j_2<BrivivelTagManager> brivivelTagManagerProvider;

  private final j_2<OrderServiceRepository> orderServiceRepositoryProvider;

  private final j_2<a_2> jsonProvider;

  /**
   * Private so instances come only through create(); the argument order here must match create()
   * and get().
   */
  private AppModules_Companion_ProvidesCacheTicketManagerFactory(
      j_2<SecureUserInfoManager> secureUserInfoManagerProvider,
      j_2<DatabaseProvider> databaseManagerProvider,
      j_2<MobileBasketRepository> mobileBasketRepositoryProvider,
      j_2<BrivivelTagManager> brivivelTagManagerProvider,
      j_2<OrderServiceRepository> orderServiceRepositoryProvider,
      j_2<a_2> jsonProvider) {
    this.secureUserInfoManagerProvider = secureUserInfoManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.mobileBasketRepositoryProvider = mobileBasketRepositoryProvider;
    this.brivivelTagManagerProvider = brivivelTagManagerProvider;
    this.orderServiceRepositoryProvider = orderServiceRepositoryProvider;
    this.jsonProvider = jsonProvider;
  }

  /**
   * Each provider is stored unresolved, so no dependency is built until get() runs.
   */
  public static AppModules_Companion_ProvidesCacheTicketManagerFactory create(
      j_2<SecureUserInfoManager> secureUserInfoManagerProvider, 
      j_2<DatabaseProvider> databaseManagerProvider,
      j_2<MobileBasketRepository> mobileBasketRepositoryProvider,
      j_2<BrivivelTagManager> brivivelTagManagerProvider,
      j_2<OrderServiceRepository> orderServiceRepositoryProvider,
      j_2<a_2> jsonProvider) {
    return new AppModules_Companion_ProvidesCacheTicketManagerFactory(secureUserInfoManagerProvider, databaseManagerProvider, mobileBasketRepositoryProvider, brivivelTagManagerProvider, orderServiceRepositoryProvider, jsonProvider);
  }

  /**
   * Static entry that builds the manager from ready instances, bypassing the providers.
   */
  public static CacheTicketManager providesCacheTicketManager(
      SecureUserInfoManager secureUserInfoManager, DatabaseProvider databaseProvider,
      MobileBasketRepository mobileBasketRepository, BrivivelTagManager brivivelTagManager,
      OrderServiceRepository orderServiceRepository, a_2 json) {
    // The AppModules.Companion result is passed through i_2.d before it is returned.
    return i_2.d(
        AppModules.Companion.providesCacheTicketManager(secureUserInfoManager, databaseProvider, mobileBasketRepository, brivivelTagManager, orderServiceRepository, json));
  }

  /**
   * Every call resolves all six providers in field order and asks AppModules.Companion for a new
   * result; whether that is a fresh manager depends on the providers and the module.
   */
  @Override
  public CacheTicketManager get() {
    return providesCacheTicketManager(secureUserInfoManagerProvider.get(), databaseManagerProvider.get(),
        mobileBasketRepositoryProvider.get(), brivivelTagManagerProvider.get(), orderServiceRepositoryProvider.get(), jsonProvider.get());
  }
}
