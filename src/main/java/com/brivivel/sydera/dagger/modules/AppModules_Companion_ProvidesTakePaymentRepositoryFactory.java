/*
 * Supplies TakePaymentRepository from nine dependencies, the most of any factory here. They are
 * the application, the secure user info manager, the ticket cache, AppsFlyer analytics, the
 * database provider, the Braintree payment service, the tag manager, the Bps repository and the
 * payment method mapper. create() captures one provider per dependency, and get() resolves all
 * nine left to right before passing them to AppModules.Companion.providesTakePaymentRepository.
 * The factory holds no state beyond those providers.
 */
package com.brivivel.sydera.dagger.modules;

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

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_Companion_ProvidesTakePaymentRepositoryFactory implements Factory<TakePaymentRepository> {
  private final Provider<SCApplication> contextProvider;

  private final Provider<SecureUserInfoManager> secureUserInfoManagerProvider;

  private final Provider<CacheTicketManager> cacheTicketManagerProvider;

  private final Provider<AnalyticsAppsFlyerManager> analyticsAppsFlyerManagerProvider;

  /**
   * Named databaseManagerProvider but typed DatabaseProvider; get() passes its value as the module
   * method's databaseProvider argument.
   */
  private final Provider<DatabaseProvider> databaseManagerProvider;

  /**
   * Braintree payment service provider; its value is passed to the module method as btService.
   */
  private final Provider<BraintreePaymentService> btServiceProvider;

  private final Provider<BrivivelTagManager> brivivelTagManagerProvider;

  private final Provider<BpsRepository> bpsRepositoryProvider;

  private final Provider<PaymentMethodItemMapper> paymentMethodItemMapperProvider;

  /**
   * Arguments are matched by position, so the order here, in create() and in get() must stay
   * aligned with the module method's parameters.
   */
  private AppModules_Companion_ProvidesTakePaymentRepositoryFactory(
      Provider<SCApplication> contextProvider,
      Provider<SecureUserInfoManager> secureUserInfoManagerProvider,
      Provider<CacheTicketManager> cacheTicketManagerProvider,
      Provider<AnalyticsAppsFlyerManager> analyticsAppsFlyerManagerProvider,
      Provider<DatabaseProvider> databaseManagerProvider,
      Provider<BraintreePaymentService> btServiceProvider,
      Provider<BrivivelTagManager> brivivelTagManagerProvider,
      Provider<BpsRepository> bpsRepositoryProvider,
      Provider<PaymentMethodItemMapper> paymentMethodItemMapperProvider) {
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

  /**
   * Entry point for the component; each call returns a new factory object that wraps the given
   * providers.
   */
  public static AppModules_Companion_ProvidesTakePaymentRepositoryFactory create(
      Provider<SCApplication> contextProvider,
      Provider<SecureUserInfoManager> secureUserInfoManagerProvider,
      Provider<CacheTicketManager> cacheTicketManagerProvider,
      Provider<AnalyticsAppsFlyerManager> analyticsAppsFlyerManagerProvider,
      Provider<DatabaseProvider> databaseManagerProvider,
      Provider<BraintreePaymentService> btServiceProvider,
      Provider<BrivivelTagManager> brivivelTagManagerProvider,
      Provider<BpsRepository> bpsRepositoryProvider,
      Provider<PaymentMethodItemMapper> paymentMethodItemMapperProvider) {
    return new AppModules_Companion_ProvidesTakePaymentRepositoryFactory(contextProvider, secureUserInfoManagerProvider, cacheTicketManagerProvider, analyticsAppsFlyerManagerProvider, databaseManagerProvider, btServiceProvider, brivivelTagManagerProvider, bpsRepositoryProvider, paymentMethodItemMapperProvider);
  }

  /**
   * The module method receives fully built dependencies, and a null result fails immediately in
   * checkNotNull. SecureUserInfoManager and BrivivelTagManager here come from their own
   * factories, so building this repository also builds them unless they are scoped.
   */
  public static TakePaymentRepository providesTakePaymentRepository(SCApplication context,
      SecureUserInfoManager secureUserInfoManager, CacheTicketManager cacheTicketManager,
      AnalyticsAppsFlyerManager analyticsAppsFlyerManager, DatabaseProvider databaseProvider,
      BraintreePaymentService btService, BrivivelTagManager brivivelTagManager,
      BpsRepository bpsRepository, PaymentMethodItemMapper paymentMethodItemMapper) {
    return Preconditions.checkNotNull(AppModules.Companion.providesTakePaymentRepository(context, secureUserInfoManager, cacheTicketManager, analyticsAppsFlyerManager, databaseProvider, btService, brivivelTagManager, bpsRepository, paymentMethodItemMapper));
  }

  @Override
  public TakePaymentRepository get() {
    // Arguments are evaluated left to right. If any provider throws, the providers after it are
    // never called and the repository is not built. The secure user info manager and tag manager
    // providers each run their own module call before this one, so one get() here can trigger
    // several nested provisions.
    return providesTakePaymentRepository(contextProvider.get(), secureUserInfoManagerProvider.get(), cacheTicketManagerProvider.get(), analyticsAppsFlyerManagerProvider.get(), databaseManagerProvider.get(), btServiceProvider.get(), brivivelTagManagerProvider.get(), bpsRepositoryProvider.get(), paymentMethodItemMapperProvider.get());
  }
}
