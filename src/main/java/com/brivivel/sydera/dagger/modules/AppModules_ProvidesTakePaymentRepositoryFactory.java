package com.brivivel.sydera.dagger.modules;

import Z5.a_2;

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

import y5.d_2;
import y5.g_2;

/**
 * Builds a TakePaymentRepository from nine injected providers. It holds no instance, so every
 * get() call makes a new one unless the caller caches it.
 */
public final class AppModules_ProvidesTakePaymentRepositoryFactory implements d_2 {
  private final a_2 contextProvider;

  private final a_2 secureUserInfoManagerProvider;

  private final a_2 cacheTicketManagerProvider;

  private final a_2 analyticsAppsFlyerManagerProvider;

  private final a_2 databaseManagerProvider;

  private final a_2 btServiceProvider;

  private final a_2 brivivelTagManagerProvider;

  private final a_2 bpsRepositoryProvider;

  private final a_2 paymentMethodItemMapperProvider;

  /**
   * All nine parameters share one type, so the compiler cannot catch a swapped pair. The order
   * must match create() and the field assignments.
   */
  public AppModules_ProvidesTakePaymentRepositoryFactory(
      a_2 contextProvider,
      a_2 secureUserInfoManagerProvider,
      a_2 cacheTicketManagerProvider,
      a_2 analyticsAppsFlyerManagerProvider,
      a_2 databaseManagerProvider,
      a_2 btServiceProvider,
      a_2 brivivelTagManagerProvider,
      a_2 bpsRepositoryProvider,
      a_2 paymentMethodItemMapperProvider) {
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
    // Providers are read fresh on each call, in declaration order. A provider yielding the wrong
    // type fails here with ClassCastException, not at construction.
    return providesTakePaymentRepository((SCApplication) contextProvider.get(), (SecureUserInfoManager) secureUserInfoManagerProvider.get(), (CacheTicketManager) cacheTicketManagerProvider.get(), (AnalyticsAppsFlyerManager) analyticsAppsFlyerManagerProvider.get(), (DatabaseProvider) databaseManagerProvider.get(), (BraintreePaymentService) btServiceProvider.get(), (BrivivelTagManager) brivivelTagManagerProvider.get(), (BpsRepository) bpsRepositoryProvider.get(), (PaymentMethodItemMapper) paymentMethodItemMapperProvider.get());
  }

  /**
   * Static entry point mirroring the constructor. Keep its parameter order identical, because all
   * arguments share one type and a mismatch still compiles.
   */
  public static AppModules_ProvidesTakePaymentRepositoryFactory create(
      a_2 contextProvider,
      a_2 secureUserInfoManagerProvider,
      a_2 cacheTicketManagerProvider,
      a_2 analyticsAppsFlyerManagerProvider,
      a_2 databaseManagerProvider,
      a_2 btServiceProvider,
      a_2 brivivelTagManagerProvider,
      a_2 bpsRepositoryProvider,
      a_2 paymentMethodItemMapperProvider) {
    return new AppModules_ProvidesTakePaymentRepositoryFactory(contextProvider, secureUserInfoManagerProvider, cacheTicketManagerProvider, analyticsAppsFlyerManagerProvider, databaseManagerProvider, btServiceProvider, brivivelTagManagerProvider, bpsRepositoryProvider, paymentMethodItemMapperProvider);
  }

  /**
   * Usable without a factory instance. The arguments pass straight to AppModules in the same
   * order, and the result goes through g_2.d before the cast.
   */
  public static TakePaymentRepository providesTakePaymentRepository(SCApplication context,
      SecureUserInfoManager secureUserInfoManager, CacheTicketManager cacheTicketManager,
      AnalyticsAppsFlyerManager analyticsAppsFlyerManager, DatabaseProvider databaseManager,
      BraintreePaymentService btService, BrivivelTagManager brivivelTagManager,
      BpsRepository bpsRepository, PaymentMethodItemMapper paymentMethodItemMapper) {
    return (TakePaymentRepository) g_2.d(AppModules.providesTakePaymentRepository(context, secureUserInfoManager, cacheTicketManager, analyticsAppsFlyerManager, databaseManager, btService, brivivelTagManager, bpsRepository, paymentMethodItemMapper));
  }
}
