/*
 * Static setters that write each injected dependency directly into a BaseBraintreeActivity. They
 * can reach its package-private @Inject fields only because this class sits in the same package.
 * The constructor stores one Provider for each of the five dependencies, matching the five inject
 * methods. Each inject method assigns the given value to one field of the given instance without
 * checking it, so calling it again replaces the earlier value.
 */
package com.brivivel.sydera.views.buy.braintreepayments;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.BraintreePaymentManager;
import com.brivivel.sydera.logic.ErrorManager;
import com.brivivel.sydera.logic.TicketServiceRepository;
import com.brivivel.sydera.views.buy.CacheTicketManager;

import javax.inject.Provider;

public final class BaseBraintreeActivity_MembersInjector {
  private final Provider<BraintreePaymentManager> paymentManagerProvider;
  private final Provider<ErrorManager> errorManagerProvider;
  private final Provider<SecureUserInfoManager> secureUserInfoManagerProvider;
  private final Provider<CacheTicketManager> cacheTicketManagerProvider;
  private final Provider<TicketServiceRepository> ticketServiceRepositoryProvider;

  public BaseBraintreeActivity_MembersInjector(
          Provider<BraintreePaymentManager> paymentManagerProvider,
          Provider<ErrorManager> errorManagerProvider,
          Provider<SecureUserInfoManager> secureUserInfoManagerProvider,
          Provider<CacheTicketManager> cacheTicketManagerProvider,
          Provider<TicketServiceRepository> ticketServiceRepositoryProvider) {
    this.paymentManagerProvider = paymentManagerProvider;
    this.errorManagerProvider = errorManagerProvider;
    this.secureUserInfoManagerProvider = secureUserInfoManagerProvider;
    this.cacheTicketManagerProvider = cacheTicketManagerProvider;
    this.ticketServiceRepositoryProvider = ticketServiceRepositoryProvider;
  }

  /**
   * Each static method here writes a single field and reads none, so the order in which they are
   * called does not matter.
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
