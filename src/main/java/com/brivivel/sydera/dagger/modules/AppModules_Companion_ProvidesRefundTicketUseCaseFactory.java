/*
 * Supplies a RefundTicketUseCase from a SecureUserInfoManager and an OrderService via
 * AppModules.Companion.providesRefundTicketUseCase. create stores the two providers. get()
 * resolves the user info manager first and the order service second, then returns the module
 * method's result once it has passed a null check.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.usecase.tickets.qr.RefundTicketUseCase;
import com.brivivel.sydera.service.OrderService;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_Companion_ProvidesRefundTicketUseCaseFactory implements Factory<RefundTicketUseCase> {
  private final Provider<SecureUserInfoManager> secureUserInfoManagerProvider;

  /**
   * The same OrderService type that the order service repository factory consumes; each factory
   * resolves it through its own provider.
   */
  private final Provider<OrderService> orderServiceProvider;

  private AppModules_Companion_ProvidesRefundTicketUseCaseFactory(
      Provider<SecureUserInfoManager> secureUserInfoManagerProvider,
      Provider<OrderService> orderServiceProvider) {
    this.secureUserInfoManagerProvider = secureUserInfoManagerProvider;
    this.orderServiceProvider = orderServiceProvider;
  }

  public static AppModules_Companion_ProvidesRefundTicketUseCaseFactory create(
      Provider<SecureUserInfoManager> secureUserInfoManagerProvider,
      Provider<OrderService> orderServiceProvider) {
    return new AppModules_Companion_ProvidesRefundTicketUseCaseFactory(secureUserInfoManagerProvider, orderServiceProvider);
  }

  public static RefundTicketUseCase providesRefundTicketUseCase(
      SecureUserInfoManager secureUserInfoManager, OrderService orderService) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNull(AppModules.Companion.providesRefundTicketUseCase(secureUserInfoManager, orderService));
  }

  @Override
  public RefundTicketUseCase get() {
    return providesRefundTicketUseCase(secureUserInfoManagerProvider.get(), orderServiceProvider.get());
  }
}
