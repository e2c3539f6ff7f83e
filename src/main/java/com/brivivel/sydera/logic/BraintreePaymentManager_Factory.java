package com.brivivel.sydera.logic;

import android.content.Context;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.model.preferences.UIPrefs;
import com.brivivel.sydera.service.BraintreePaymentService;
import com.brivivel.sydera.service.TicketService;
import com.brivivel.sydera.views.buy.CacheTicketManager;

import xb.d_2;

import xc.a_2;

/**
 * Factory that builds a new BraintreePaymentManager from ten providers, one per constructor
 * argument.
 */
public final class BraintreePaymentManager_Factory implements d_2<BraintreePaymentManager> {
  private final a_2<Context> contextProvider;

  private final a_2<SecureUserInfoManager> secureUserInfoManagerProvider;

  private final a_2<CacheTicketManager> cacheTicketManagerProvider;

  private final a_2<AnalyticsAppsFlyerManager> analyticsAppsFlyerManagerProvider;

  private final a_2<DatabaseProvider> databaseProviderProvider;

  private final a_2<AuthenticationManager> authenticationManagerProvider;

  private final a_2<UIPrefs> uiPrefsProvider;

  private final a_2<BraintreePaymentService> braintreePaymentServiceProvider;

  private final a_2<TicketService> ticketServiceProvider;

  private final a_2<BrivivelTagManager> brivivelTagManagerProvider;

  /**
   * Parameter order must match the argument order of newInstance and the BraintreePaymentManager
   * constructor.
   */
  public BraintreePaymentManager_Factory(a_2<Context> contextProvider,
      a_2<SecureUserInfoManager> secureUserInfoManagerProvider,
      a_2<CacheTicketManager> cacheTicketManagerProvider,
      a_2<AnalyticsAppsFlyerManager> analyticsAppsFlyerManagerProvider,
      a_2<DatabaseProvider> databaseProviderProvider,
      a_2<AuthenticationManager> authenticationManagerProvider,
      a_2<UIPrefs> uiPrefsProvider,
      a_2<BraintreePaymentService> braintreePaymentServiceProvider,
      a_2<TicketService> ticketServiceProvider,
      a_2<BrivivelTagManager> brivivelTagManagerProvider) {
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

  @Override
  public BraintreePaymentManager get() {
    // Every call asks each provider again and builds a fresh manager, so sharing depends only on
    // how each provider is scoped.
    return newInstance(contextProvider.get(), secureUserInfoManagerProvider.get(), cacheTicketManagerProvider.get(), analyticsAppsFlyerManagerProvider.get(), databaseProviderProvider.get(), authenticationManagerProvider.get(), uiPrefsProvider.get(), braintreePaymentServiceProvider.get(), ticketServiceProvider.get(), brivivelTagManagerProvider.get());
  }

  /**
   * Builds the manager directly from already resolved dependencies, bypassing the providers.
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
