/*
 * Builds CloseCustomerAccountUseCase objects for Dagger from three collaborators: the customer
 * account service, the secure user info store and the cached ticket manager. The private
 * constructor means a factory is obtained only through create(), which keeps the three providers.
 * Each get() reads all three providers anew and passes them, in that fixed order, to
 * newInstance().
 */
package com.brivivel.sydera.logic.usecase.authetntication;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.service.CustomerAccountService;
import com.brivivel.sydera.views.buy.CacheTicketManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CloseCustomerAccountUseCase_Factory implements Factory<CloseCustomerAccountUseCase> {
  private final Provider<CustomerAccountService> serviceProvider;

  private final Provider<SecureUserInfoManager> secureUserInfoManagerProvider;

  private final Provider<CacheTicketManager> cacheTicketManagerProvider;

  /**
   * Kept private so that create() is the only way to build this factory.
   */
  private CloseCustomerAccountUseCase_Factory(
      Provider<CustomerAccountService> serviceProvider,
      Provider<SecureUserInfoManager> secureUserInfoManagerProvider,
      Provider<CacheTicketManager> cacheTicketManagerProvider) {

    this.serviceProvider = serviceProvider;
    this.secureUserInfoManagerProvider = secureUserInfoManagerProvider;
    this.cacheTicketManagerProvider = cacheTicketManagerProvider;
  }

  @Override
  public CloseCustomerAccountUseCase get() {
    // All three providers are queried on every call, so a use case never reuses collaborators from
    // an earlier get() unless their bindings are scoped.
    return newInstance(serviceProvider.get(), secureUserInfoManagerProvider.get(), cacheTicketManagerProvider.get());
  }

  public static CloseCustomerAccountUseCase_Factory create(
      Provider<CustomerAccountService> serviceProvider,
      Provider<SecureUserInfoManager> secureUserInfoManagerProvider,
      Provider<CacheTicketManager> cacheTicketManagerProvider) {
    return new CloseCustomerAccountUseCase_Factory(serviceProvider, secureUserInfoManagerProvider, cacheTicketManagerProvider);
  }

  /**
   * Parameter order here must match both get() and the CloseCustomerAccountUseCase constructor:
   * service, user info manager, ticket manager.
   */
  public static CloseCustomerAccountUseCase newInstance(CustomerAccountService service,
      SecureUserInfoManager secureUserInfoManager, CacheTicketManager cacheTicketManager) {
    return new CloseCustomerAccountUseCase(service, secureUserInfoManager, cacheTicketManager);
  }
}
