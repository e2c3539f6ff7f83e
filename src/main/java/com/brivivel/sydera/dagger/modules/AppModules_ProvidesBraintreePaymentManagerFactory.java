/*
 * Builds a payment manager for dependency injection by taking one instance from each of ten
 * providers and passing them to AppModules.providesBraintreePaymentManager. The providers are
 * stored when the factory is built and are read only when get is called, so each call to get asks
 * all ten for values again. The static create method builds a factory without calling the
 * constructor directly. The static providesBraintreePaymentManager method lets callers run the
 * module method with instances they already hold.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.AnalyticsAppsFlyerManager;
import com.brivivel.sydera.logic.AuthenticationManager;
import com.brivivel.sydera.logic.BraintreePaymentManager;
import com.brivivel.sydera.logic.DatabaseProvider;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.model.preferences.UIPrefs;
import com.brivivel.sydera.service.BraintreePaymentService;
import com.brivivel.sydera.service.TicketService;
import com.brivivel.sydera.views.buy.CacheTicketManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvidesBraintreePaymentManagerFactory implements Factory<BraintreePaymentManager> {
  /**
   * Supplies the application object used as the context argument. Each other provider field backs
   * exactly one argument of the module method, in the same order.
   */
  private final Provider<SCApplication> contextProvider;

  private final Provider<SecureUserInfoManager> secureUserInfoManagerProvider;

  private final Provider<CacheTicketManager> cacheTicketManagerProvider;

  private final Provider<AnalyticsAppsFlyerManager> analyticsAppsFlyerManagerProvider;

  private final Provider<DatabaseProvider> databaseManagerProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<UIPrefs> uiPrefsProvider;

  private final Provider<BraintreePaymentService> btServiceProvider;

  private final Provider<TicketService> ticketServiceProvider;

  private final Provider<BrivivelTagManager> brivivelTagManagerProvider;

  /**
   * Only stores the ten providers and fetches nothing, so no provider is asked for a value until
   * get runs.
   */
  public AppModules_ProvidesBraintreePaymentManagerFactory(
      Provider<SCApplication> contextProvider,
      Provider<SecureUserInfoManager> secureUserInfoManagerProvider,
      Provider<CacheTicketManager> cacheTicketManagerProvider,
      Provider<AnalyticsAppsFlyerManager> analyticsAppsFlyerManagerProvider,
      Provider<DatabaseProvider> databaseManagerProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<UIPrefs> uiPrefsProvider,
      Provider<BraintreePaymentService> btServiceProvider,
      Provider<TicketService> ticketServiceProvider,
      Provider<BrivivelTagManager> brivivelTagManagerProvider) {  
    this.contextProvider = contextProvider;
    this.secureUserInfoManagerProvider = secureUserInfoManagerProvider;
    this.cacheTicketManagerProvider = cacheTicketManagerProvider;
    this.analyticsAppsFlyerManagerProvider = analyticsAppsFlyerManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.uiPrefsProvider = uiPrefsProvider;
    this.btServiceProvider = btServiceProvider;
    this.ticketServiceProvider = ticketServiceProvider;
    this.brivivelTagManagerProvider = brivivelTagManagerProvider;
  }

  /**
   * Calls each provider once per invocation, in argument order from context through the tag
   * manager, and hands the results to the static method below. Two calls to get make two full
   * rounds of provider calls, and this class keeps no result between them.
   */
  @Override 
  public BraintreePaymentManager get() {  
    return providesBraintreePaymentManager(contextProvider.get(), secureUserInfoManagerProvider.get(), cacheTicketManagerProvider.get(), analyticsAppsFlyerManagerProvider.get(), databaseManagerProvider.get(), authenticationManagerProvider.get(), uiPrefsProvider.get(), btServiceProvider.get(), ticketServiceProvider.get(), brivivelTagManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same ten providers in the same order.
   */
  public static AppModules_ProvidesBraintreePaymentManagerFactory create(
      Provider<SCApplication> contextProvider,
      Provider<SecureUserInfoManager> secureUserInfoManagerProvider,
      Provider<CacheTicketManager> cacheTicketManagerProvider,
      Provider<AnalyticsAppsFlyerManager> analyticsAppsFlyerManagerProvider,
      Provider<DatabaseProvider> databaseManagerProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<UIPrefs> uiPrefsProvider,
      Provider<BraintreePaymentService> btServiceProvider,
      Provider<TicketService> ticketServiceProvider,
      Provider<BrivivelTagManager> brivivelTagManagerProvider) {  
    return new AppModules_ProvidesBraintreePaymentManagerFactory(contextProvider, secureUserInfoManagerProvider, cacheTicketManagerProvider, analyticsAppsFlyerManagerProvider, databaseManagerProvider, authenticationManagerProvider, uiPrefsProvider, btServiceProvider, ticketServiceProvider, brivivelTagManagerProvider);
  }

  /**
   * Runs the module method with ready-made instances, without needing any providers or a factory
   * object.
   */
  public static BraintreePaymentManager providesBraintreePaymentManager(SCApplication context, SecureUserInfoManager secureUserInfoManager, CacheTicketManager cacheTicketManager, AnalyticsAppsFlyerManager analyticsAppsFlyerManager, DatabaseProvider databaseManager, AuthenticationManager authenticationManager, UIPrefs uiPrefs, BraintreePaymentService btService, TicketService ticketService, BrivivelTagManager brivivelTagManager) {  
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null manager fails here instead of reaching the classes that receive it.
    return Preconditions.checkNotNullFromProvides(
        AppModules.providesBraintreePaymentManager(context, secureUserInfoManager, cacheTicketManager, analyticsAppsFlyerManager, databaseManager, authenticationManager, uiPrefs, btService, ticketService, brivivelTagManager));
  }
}
