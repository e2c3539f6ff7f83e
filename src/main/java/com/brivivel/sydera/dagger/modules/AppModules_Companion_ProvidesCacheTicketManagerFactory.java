/*
 * Supplies CacheTicketManager instances to Dagger from six dependencies. create stores six
 * Provider references. get() resolves them in field order and passes the values to the static
 * providesCacheTicketManager, which forwards them to AppModules.Companion and rejects a null
 * result. The factory holds no built instance, so every get() call resolves all six providers and
 * calls the module method again.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.DatabaseProvider;
import com.brivivel.sydera.logic.MobileBasketRepository;
import com.brivivel.sydera.logic.OrderServiceRepository;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.views.buy.CacheTicketManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import kotlinx.serialization.json.Json;

/**
 * Implementing Factory lets Dagger use this class as the Provider of CacheTicketManager wherever
 * that type is injected.
 */
public final class AppModules_Companion_ProvidesCacheTicketManagerFactory implements Factory<CacheTicketManager> {
  private final Provider<SecureUserInfoManager> secureUserInfoManagerProvider;

  /**
   * Supplies the second argument of providesCacheTicketManager; the field order here matches that
   * method's parameter order.
   */
  private final Provider<DatabaseProvider> databaseManagerProvider;

  private final Provider<MobileBasketRepository> mobileBasketRepositoryProvider;

  private final Provider<BrivivelTagManager> brivivelTagManagerProvider;

  private final Provider<OrderServiceRepository> orderServiceRepositoryProvider;

  private final Provider<Json> jsonProvider;

  private AppModules_Companion_ProvidesCacheTicketManagerFactory(
      Provider<SecureUserInfoManager> secureUserInfoManagerProvider,
      Provider<DatabaseProvider> databaseManagerProvider,
      Provider<MobileBasketRepository> mobileBasketRepositoryProvider,
      Provider<BrivivelTagManager> brivivelTagManagerProvider,
      Provider<OrderServiceRepository> orderServiceRepositoryProvider,
      Provider<Json> jsonProvider) {
    this.secureUserInfoManagerProvider = secureUserInfoManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.mobileBasketRepositoryProvider = mobileBasketRepositoryProvider;
    this.brivivelTagManagerProvider = brivivelTagManagerProvider;
    this.orderServiceRepositoryProvider = orderServiceRepositoryProvider;
    this.jsonProvider = jsonProvider;
  }

  /**
   * Dagger's component calls this static entry point instead of the private constructor. The
   * providers are stored unresolved, so nothing is built until get() runs.
   */
  public static AppModules_Companion_ProvidesCacheTicketManagerFactory create(
      Provider<SecureUserInfoManager> secureUserInfoManagerProvider, 
      Provider<DatabaseProvider> databaseManagerProvider,
      Provider<MobileBasketRepository> mobileBasketRepositoryProvider,
      Provider<BrivivelTagManager> brivivelTagManagerProvider,
      Provider<OrderServiceRepository> orderServiceRepositoryProvider,
      Provider<Json> jsonProvider) {
    return new AppModules_Companion_ProvidesCacheTicketManagerFactory(secureUserInfoManagerProvider, databaseManagerProvider, mobileBasketRepositoryProvider, brivivelTagManagerProvider, orderServiceRepositoryProvider, jsonProvider);
  }

  /**
   * Static so that component code already holding the six values can build a CacheTicketManager
   * without a factory instance. A null module result makes checkNotNullFromProvides throw
   * NullPointerException rather than return.
   */
  public static CacheTicketManager providesCacheTicketManager(
      SecureUserInfoManager secureUserInfoManager, DatabaseProvider databaseProvider,
      MobileBasketRepository mobileBasketRepository, BrivivelTagManager brivivelTagManager,
      OrderServiceRepository orderServiceRepository, Json json) {
    // The AppModules.Companion result is passed through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(
        AppModules.Companion.providesCacheTicketManager(secureUserInfoManager, databaseProvider, mobileBasketRepository, brivivelTagManager, orderServiceRepository, json));
  }

  @Override
  public CacheTicketManager get() {
    // Java evaluates arguments left to right, so the providers are resolved in order from
    // secureUserInfoManagerProvider to jsonProvider. If any of them throws, the module method is
    // never called.
    return providesCacheTicketManager(secureUserInfoManagerProvider.get(), databaseManagerProvider.get(),
        mobileBasketRepositoryProvider.get(), brivivelTagManagerProvider.get(), orderServiceRepositoryProvider.get(), jsonProvider.get());
  }
}
