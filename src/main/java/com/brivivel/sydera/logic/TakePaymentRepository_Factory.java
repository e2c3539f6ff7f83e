/*
 * Builds TakePaymentRepository instances from nine dependencies: analytics through
 * AnalyticsAppsFlyerManager and BrivivelTagManager, ticket caching, user data, the database, a
 * BpsRepository, a BraintreePaymentService and a PaymentMethodItemMapper. The constructor only
 * stores nine Providers. get() reads every one per call, casts the results and passes them
 * positionally to create, which calls the TakePaymentRepository constructor in the same order.
 * Callers with ready values can call create and skip the providers.
 */
package com.brivivel.sydera.logic;

import com.brivivel.bps.repository.BpsRepository;

import android.content.Context;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.service.BraintreePaymentService;
import com.brivivel.sydera.views.buy.CacheTicketManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TakePaymentRepository_Factory implements Factory<TakePaymentRepository> {
  private Provider contextProvider;

  private Provider analyticsAppsFlyerManagerProvider;

  private Provider cacheTicketManagerProvider;

  private Provider secureUserInfoManagerProvider;

  private Provider brivivelTagManagerProvider;

  /**
   * Wraps the DatabaseProvider passed as create's databaseProvider argument. The field is the
   * Provider, not the DatabaseProvider itself.
   */
  private Provider databaseProvider;

  private Provider bpsRepositoryProvider;

  private Provider braintreePaymentServiceProvider;

  /**
   * Yields the PaymentMethodItemMapper passed as the mapper argument.
   */
  private Provider mapperProvider;

  /**
   * The raw Provider parameters accept any Provider, so an argument placed in the wrong slot still
   * compiles and only fails when the matching cast in get() runs.
   */
  public TakePaymentRepository_Factory(Provider contextProvider,
      Provider analyticsAppsFlyerManagerProvider, Provider cacheTicketManagerProvider,
      Provider secureUserInfoManagerProvider, Provider brivivelTagManagerProvider,
      Provider databaseProvider, Provider bpsRepositoryProvider,
      Provider braintreePaymentServiceProvider, Provider mapperProvider) {
    this.contextProvider = contextProvider;
    this.analyticsAppsFlyerManagerProvider = analyticsAppsFlyerManagerProvider;
    this.cacheTicketManagerProvider = cacheTicketManagerProvider;
    this.secureUserInfoManagerProvider = secureUserInfoManagerProvider;
    this.brivivelTagManagerProvider = brivivelTagManagerProvider;
    this.databaseProvider = databaseProvider;
    this.bpsRepositoryProvider = bpsRepositoryProvider;
    this.braintreePaymentServiceProvider = braintreePaymentServiceProvider;
    this.mapperProvider = mapperProvider;
  }

  public static TakePaymentRepository create(Context context,
      AnalyticsAppsFlyerManager analyticsAppsFlyerManager,
      CacheTicketManager cacheTicketManager, SecureUserInfoManager secureUserInfoManager,
      BrivivelTagManager brivivelTagManager, DatabaseProvider databaseProvider,
      BpsRepository bpsRepository, BraintreePaymentService braintreePaymentService,
      PaymentMethodItemMapper mapper) {
    return new TakePaymentRepository(context, analyticsAppsFlyerManager, cacheTicketManager, secureUserInfoManager, brivivelTagManager, databaseProvider, bpsRepository, braintreePaymentService, mapper);
  }

  /**
   * All nine providers are queried in argument order on each call, so every TakePaymentRepository
   * returned costs nine lookups.
   */
  @Override
  public TakePaymentRepository get() {
    return create((Context) contextProvider.get(),
        (AnalyticsAppsFlyerManager) analyticsAppsFlyerManagerProvider.get(),
        (CacheTicketManager) cacheTicketManagerProvider.get(),
        (SecureUserInfoManager) secureUserInfoManagerProvider.get(),
        (BrivivelTagManager) brivivelTagManagerProvider.get(),
        (DatabaseProvider) databaseProvider.get(),
        (BpsRepository) bpsRepositoryProvider.get(),
        (BraintreePaymentService) braintreePaymentServiceProvider.get(),
        (PaymentMethodItemMapper) mapperProvider.get());
  }
}
