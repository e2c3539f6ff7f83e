package com.brivivel.sydera.logic.usecase.authetntication;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.service.CustomerAccountService;
import com.brivivel.sydera.views.buy.CacheTicketManager;

import fk.e_2;
import fk.j_2;

/**
 * Combines three providers, none of which are resolved before get(), so create() stays cheap.
 */
public final class CloseCustomerAccountUseCase_Factory implements e_2<CloseCustomerAccountUseCase> {
  private final j_2<CustomerAccountService> serviceProvider;

  private final j_2<SecureUserInfoManager> secureUserInfoManagerProvider;

  private final j_2<CacheTicketManager> cacheTicketManagerProvider;

  /**
   * Private; construct through create() so that every instance receives all three providers.
   */
  private CloseCustomerAccountUseCase_Factory(
      j_2<CustomerAccountService> serviceProvider,
      j_2<SecureUserInfoManager> secureUserInfoManagerProvider,
      j_2<CacheTicketManager> cacheTicketManagerProvider) {

    this.serviceProvider = serviceProvider;
    this.secureUserInfoManagerProvider = secureUserInfoManagerProvider;
    this.cacheTicketManagerProvider = cacheTicketManagerProvider;
  }

  @Override
  public CloseCustomerAccountUseCase get() {
    // The providers are called in field order, service, then secure user info, then ticket cache,
    // and each call builds a new use case.
    return newInstance(serviceProvider.get(), secureUserInfoManagerProvider.get(), cacheTicketManagerProvider.get());
  }

  /**
   * Only stores the providers, with no calls, so dependency failures surface at get(), not here.
   */
  public static CloseCustomerAccountUseCase_Factory create(
      j_2<CustomerAccountService> serviceProvider,
      j_2<SecureUserInfoManager> secureUserInfoManagerProvider,
      j_2<CacheTicketManager> cacheTicketManagerProvider) {
    return new CloseCustomerAccountUseCase_Factory(serviceProvider, secureUserInfoManagerProvider, cacheTicketManagerProvider);
  }

  /**
   * Argument order must match the use case constructor: service, secure user info manager, ticket
   * cache manager.
   */
  public static CloseCustomerAccountUseCase newInstance(CustomerAccountService service,
      SecureUserInfoManager secureUserInfoManager, CacheTicketManager cacheTicketManager) {
    return new CloseCustomerAccountUseCase(service, secureUserInfoManager, cacheTicketManager);
  }
}
