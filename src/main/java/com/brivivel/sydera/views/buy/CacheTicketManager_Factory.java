/*
 * Builds a CacheTicketManager from six dependencies supplied through Dagger providers. The
 * constructor only stores the providers, and nothing is resolved until get() runs. get() asks each
 * provider for a value, casts it to the matching parameter type and passes all six to newInstance
 * in a fixed order. newInstance is the one place that calls the CacheTicketManager constructor, so
 * a caller that already holds the dependencies can skip the providers.
 */
package com.brivivel.sydera.views.buy;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.DatabaseProvider;
import com.brivivel.sydera.logic.MobileBasketRepository;
import com.brivivel.sydera.logic.OrderServiceRepository;
import com.brivivel.sydera.logic.BrivivelTagManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class CacheTicketManager_Factory implements Factory<CacheTicketManager> {
  /**
   * Five of the six providers are raw, so their values are typed only by the casts in get(). Each
   * must yield an object of the type named in newInstance, or that cast throws ClassCastException.
   */
  private Provider secureUserInfoManagerProvider;

  private Provider databaseProviderProvider;

  private Provider brivivelTagManagerProvider;

  private Provider<OrderServiceRepository> orderServiceRepositoryProvider;

  private Provider mobileBasketRepositoryProvider;

  private Provider appConfigProvider;

  public CacheTicketManager_Factory(Provider secureUserInfoManagerProvider,
      Provider databaseProviderProvider, Provider brivivelTagManagerProvider,
      Provider<OrderServiceRepository> orderServiceRepositoryProvider,
      Provider mobileBasketRepositoryProvider, Provider appConfigProvider) {
    this.secureUserInfoManagerProvider = secureUserInfoManagerProvider;
    this.databaseProviderProvider = databaseProviderProvider;
    this.brivivelTagManagerProvider = brivivelTagManagerProvider;
    this.orderServiceRepositoryProvider = orderServiceRepositoryProvider;
    this.mobileBasketRepositoryProvider = mobileBasketRepositoryProvider;
    this.appConfigProvider = appConfigProvider;
  }

  public static CacheTicketManager newInstance(SecureUserInfoManager secureUserInfoManager,
                                               DatabaseProvider databaseProvider,
                                               BrivivelTagManager brivivelTagManager,
                                               OrderServiceRepository orderServiceRepository,
                                               MobileBasketRepository mobileBasketRepository,
                                               Json appConfig) {
    return new CacheTicketManager(secureUserInfoManager, databaseProvider, brivivelTagManager,
        orderServiceRepository, mobileBasketRepository, appConfig);
  }

  @Override
  public CacheTicketManager get() {
    // Each call builds a new CacheTicketManager, resolving all six providers again. Whether the
    // dependencies are shared between managers depends on what each provider returns.
    return newInstance((SecureUserInfoManager) secureUserInfoManagerProvider.get(), (DatabaseProvider) databaseProviderProvider.get(), (BrivivelTagManager) brivivelTagManagerProvider.get(), orderServiceRepositoryProvider.get(), (MobileBasketRepository) mobileBasketRepositoryProvider.get(), (Json) appConfigProvider.get());
  }
}
