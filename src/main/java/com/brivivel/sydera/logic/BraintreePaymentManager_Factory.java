/*
 * Builds BraintreePaymentManager instances for Dagger from ten providers, one for each constructor
 * argument of the manager. The constructor only stores the providers, and nothing is resolved
 * until get() runs. get() asks each provider for a value in the same order as the manager's
 * constructor parameters and passes them to newInstance. The static newInstance just calls that
 * constructor, so a manager can also be built from ready-made objects without any providers.
 */
package com.brivivel.sydera.logic;

import android.content.Context;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.model.preferences.UIPrefs;
import com.brivivel.sydera.service.BraintreePaymentService;
import com.brivivel.sydera.service.TicketService;
import com.brivivel.sydera.views.buy.CacheTicketManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BraintreePaymentManager_Factory implements Factory<BraintreePaymentManager> {
  /**
   * Providers are kept instead of values so that each get() call asks them again; whether that
   * yields a shared or a new object depends on how each binding is scoped.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SecureUserInfoManager> secureUserInfoManagerProvider;

  private final Provider<CacheTicketManager> cacheTicketManagerProvider;

  private final Provider<AnalyticsAppsFlyerManager> analyticsAppsFlyerManagerProvider;

  private final Provider<DatabaseProvider> databaseProviderProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<UIPrefs> uiPrefsProvider;

  private final Provider<BraintreePaymentService> braintreePaymentServiceProvider;

  private final Provider<TicketService> ticketServiceProvider;

  private final Provider<BrivivelTagManager> brivivelTagManagerProvider;

  public BraintreePaymentManager_Factory(Provider<Context> contextProvider,
      Provider<SecureUserInfoManager> secureUserInfoManagerProvider,
      Provider<CacheTicketManager> cacheTicketManagerProvider,
      Provider<AnalyticsAppsFlyerManager> analyticsAppsFlyerManagerProvider,
      Provider<DatabaseProvider> databaseProviderProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<UIPrefs> uiPrefsProvider,
      Provider<BraintreePaymentService> braintreePaymentServiceProvider,
      Provider<TicketService> ticketServiceProvider,
      Provider<BrivivelTagManager> brivivelTagManagerProvider) {
    // Providers are stored as given with no null check, so a null provider only fails later, when
    // get() calls it.
    this.contextProvider = contextProvider;
    this.secureUserInfoManagerProvider = secureUserInfoManagerProvider;
    this.cacheTicketManagerProvider = cacheTicketManagerProvider;
    this.analyticsAppsFlyerManagerProvider = analyticsAppsFlyerManagerProvider;
    this.databaseProviderProvider = databaseProviderProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.uiPrefsProvider = uiPrefsProvider;
    this.braintreePaymentServiceProvider = braintreePaymentServiceProvider;
    this.ticketServiceProvider = ticketServiceProvider;
    this.brivivelTagManagerProvider = brivivelTagManagerProvider;
  }

  /**
   * Each call resolves all ten providers in argument order and builds a new manager; this class
   * keeps no reference to the result, so two calls give two separate managers.
   */
  @Override
  public BraintreePaymentManager get() {
    return newInstance(contextProvider.get(), secureUserInfoManagerProvider.get(), cacheTicketManagerProvider.get(), analyticsAppsFlyerManagerProvider.get(), databaseProviderProvider.get(), authenticationManagerProvider.get(), uiPrefsProvider.get(), braintreePaymentServiceProvider.get(), ticketServiceProvider.get(), brivivelTagManagerProvider.get());
  }

  /**
   * The argument order mirrors the manager's constructor and the order of the provider calls in
   * get(); changing the manager's constructor means changing both places.
   */
  public static BraintreePaymentManager newInstance(Context context,
      SecureUserInfoManager secureUserInfoManager, CacheTicketManager cacheTicketManager,
      AnalyticsAppsFlyerManager analyticsAppsFlyerManager, DatabaseProvider databaseProvider,
      AuthenticationManager authenticationManager, UIPrefs uiPrefs,
      BraintreePaymentService braintreePaymentService, TicketService ticketService,
      BrivivelTagManager brivivelTagManager) {
    return new BraintreePaymentManager(context, secureUserInfoManager, cacheTicketManager, analyticsAppsFlyerManager, databaseProvider, authenticationManager, uiPrefs, braintreePaymentService, ticketService, brivivelTagManager);
  }
}
