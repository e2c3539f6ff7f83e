/*
 * Supplies TakePaymentRepository objects to the injection graph by pulling nine dependencies from
 * their providers and handing them to AppModules.providesTakePaymentRepository. The constructor
 * and create() only store the providers, and nothing is resolved until get() runs, so building the
 * factory never touches the dependencies. Each get() call asks every provider once, in argument
 * order, and casts each raw result to the type the module method expects. It then routes the call
 * through the static providesTakePaymentRepository, which rejects a null return.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import com.brivivel.bps.repository.BpsRepository;
import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.AnalyticsAppsFlyerManager;
import com.brivivel.sydera.logic.DatabaseProvider;
import com.brivivel.sydera.logic.PaymentMethodItemMapper;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.logic.TakePaymentRepository;
import com.brivivel.sydera.service.BraintreePaymentService;
import com.brivivel.sydera.views.buy.CacheTicketManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvidesTakePaymentRepositoryFactory implements Factory {
  /**
   * Held as a raw Provider, so get() must cast its result; a provider bound to another type fails
   * there with a ClassCastException rather than at construction.
   */
  private final Provider contextProvider;

  private final Provider secureUserInfoManagerProvider;

  private final Provider cacheTicketManagerProvider;

  private final Provider analyticsAppsFlyerManagerProvider;

  /**
   * Despite the name, get() casts this provider's value to DatabaseProvider, the type the module
   * method takes as its fifth argument.
   */
  private final Provider databaseManagerProvider;

  private final Provider btServiceProvider;

  private final Provider brivivelTagManagerProvider;

  private final Provider bpsRepositoryProvider;

  private final Provider paymentMethodItemMapperProvider;

  /**
   * Stores the nine providers in the order AppModules expects them; swapping two of them still
   * compiles, because all share the raw Provider type, but makes get() cast the wrong object.
   */
  public AppModules_ProvidesTakePaymentRepositoryFactory(
      Provider contextProvider,
      Provider secureUserInfoManagerProvider,
      Provider cacheTicketManagerProvider,
      Provider analyticsAppsFlyerManagerProvider,
      Provider databaseManagerProvider,
      Provider btServiceProvider,
      Provider brivivelTagManagerProvider,
      Provider bpsRepositoryProvider,
      Provider paymentMethodItemMapperProvider) {
    this.contextProvider = contextProvider;
    this.secureUserInfoManagerProvider = secureUserInfoManagerProvider;
    this.cacheTicketManagerProvider = cacheTicketManagerProvider;
    this.analyticsAppsFlyerManagerProvider = analyticsAppsFlyerManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.btServiceProvider = btServiceProvider;
    this.brivivelTagManagerProvider = brivivelTagManagerProvider;
    this.bpsRepositoryProvider = bpsRepositoryProvider;
    this.paymentMethodItemMapperProvider = paymentMethodItemMapperProvider;
  }

  @Override
  public TakePaymentRepository get() {
    // Java evaluates the arguments left to right, so the providers are asked in field order, from
    // the SCApplication one to the PaymentMethodItemMapper one. Any provider that throws stops the
    // call before AppModules is reached.
    return providesTakePaymentRepository((SCApplication) contextProvider.get(), (SecureUserInfoManager) secureUserInfoManagerProvider.get(), (CacheTicketManager) cacheTicketManagerProvider.get(), (AnalyticsAppsFlyerManager) analyticsAppsFlyerManagerProvider.get(), (DatabaseProvider) databaseManagerProvider.get(), (BraintreePaymentService) btServiceProvider.get(), (BrivivelTagManager) brivivelTagManagerProvider.get(), (BpsRepository) bpsRepositoryProvider.get(), (PaymentMethodItemMapper) paymentMethodItemMapperProvider.get());
  }

  public static AppModules_ProvidesTakePaymentRepositoryFactory create(
      Provider contextProvider,
      Provider secureUserInfoManagerProvider,
      Provider cacheTicketManagerProvider,
      Provider analyticsAppsFlyerManagerProvider,
      Provider databaseManagerProvider,
      Provider btServiceProvider,
      Provider brivivelTagManagerProvider,
      Provider bpsRepositoryProvider,
      Provider paymentMethodItemMapperProvider) {
    // Returns a new factory on every call, unlike the factories with no inputs, which share one
    // held instance.
    return new AppModules_ProvidesTakePaymentRepositoryFactory(contextProvider, secureUserInfoManagerProvider, cacheTicketManagerProvider, analyticsAppsFlyerManagerProvider, databaseManagerProvider, btServiceProvider, brivivelTagManagerProvider, bpsRepositoryProvider, paymentMethodItemMapperProvider);
  }

  /**
   * Usable without a factory instance. The arguments pass straight to AppModules in the same
   * order, and the result goes through Preconditions.checkNotNullFromProvides before the cast.
   */
  public static TakePaymentRepository providesTakePaymentRepository(SCApplication context,
      SecureUserInfoManager secureUserInfoManager, CacheTicketManager cacheTicketManager,
      AnalyticsAppsFlyerManager analyticsAppsFlyerManager, DatabaseProvider databaseManager,
      BraintreePaymentService btService, BrivivelTagManager brivivelTagManager,
      BpsRepository bpsRepository, PaymentMethodItemMapper paymentMethodItemMapper) {
    // checkNotNullFromProvides throws a NullPointerException when AppModules returns null, so
    // callers never receive a null repository.
    return (TakePaymentRepository) Preconditions.checkNotNullFromProvides(AppModules.providesTakePaymentRepository(context, secureUserInfoManager, cacheTicketManager, analyticsAppsFlyerManager, databaseManager, btService, brivivelTagManager, bpsRepository, paymentMethodItemMapper));
  }
}
