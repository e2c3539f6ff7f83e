package com.brivivel.sydera.views.buy.braintreepayments;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.BraintreePaymentManager;
import com.brivivel.sydera.logic.ErrorManager;
import com.brivivel.sydera.logic.TicketServiceRepository;
import com.brivivel.sydera.views.buy.CacheTicketManager;

import xc.a_2;

public final class BaseBraintreeActivity_MembersInjector {
  private final a_2<BraintreePaymentManager> paymentManagerProvider;
  private final a_2<ErrorManager> errorManagerProvider;
  private final a_2<SecureUserInfoManager> secureUserInfoManagerProvider;
  private final a_2<CacheTicketManager> cacheTicketManagerProvider;
  private final a_2<TicketServiceRepository> ticketServiceRepositoryProvider;

  /**
   * Each provider supplies one injected dependency, stored for later injection.
   */
  public BaseBraintreeActivity_MembersInjector(
          a_2<BraintreePaymentManager> paymentManagerProvider,
          a_2<ErrorManager> errorManagerProvider,
          a_2<SecureUserInfoManager> secureUserInfoManagerProvider,
          a_2<CacheTicketManager> cacheTicketManagerProvider,
          a_2<TicketServiceRepository> ticketServiceRepositoryProvider) {
    this.paymentManagerProvider = paymentManagerProvider;
    this.errorManagerProvider = errorManagerProvider;
    this.secureUserInfoManagerProvider = secureUserInfoManagerProvider;
    this.cacheTicketManagerProvider = cacheTicketManagerProvider;
    this.ticketServiceRepositoryProvider = ticketServiceRepositoryProvider;
  }

  /**
   * Each static inject method assigns one field on an existing activity instance.
   */
  public static void injectPaymentManager(BaseBraintreeActivity instance, BraintreePaymentManager paymentManager) {
    instance.paymentManager = paymentManager;
  }

  public static void injectCacheTicketManager(BaseBraintreeActivity instance, CacheTicketManager cacheTicketManager) {
    instance.cacheTicketManager = cacheTicketManager;
  }

  public static void injectErrorManager(BaseBraintreeActivity instance, ErrorManager errorManager) {
    instance.errorManager = errorManager;
  }

  public static void injectSecureUserInfoManager(BaseBraintreeActivity instance, SecureUserInfoManager secureUserInfoManager) {
    instance.secureUserInfoManager = secureUserInfoManager;
  }

  public static void injectTicketServiceRepository(BaseBraintreeActivity instance, TicketServiceRepository ticketServiceRepository) {
    instance.ticketServiceRepository = ticketServiceRepository;
  }

}
