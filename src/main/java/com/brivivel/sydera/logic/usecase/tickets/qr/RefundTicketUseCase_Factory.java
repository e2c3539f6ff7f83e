/*
 * Supplies RefundTicketUseCase objects to Dagger from a SecureUserInfoManager provider and an
 * OrderService provider. get() reads both providers and hands their values to the static create(),
 * which calls the constructor. Here create() returns the use case, not a factory.
 */
package com.brivivel.sydera.logic.usecase.tickets.qr;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.service.OrderService;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Holds two provider fields, assigned by the constructor, that get() reads on every call.
 */
public final class RefundTicketUseCase_Factory implements Factory<RefundTicketUseCase> {
  private Provider<SecureUserInfoManager> userInfoManagerProvider;

  private Provider<OrderService> orderServiceProvider;

  public RefundTicketUseCase_Factory(Provider<SecureUserInfoManager> userInfoManagerProvider,
      Provider<OrderService> orderServiceProvider) {
    this.userInfoManagerProvider = userInfoManagerProvider;
    this.orderServiceProvider = orderServiceProvider;
  }

  @Override
  public RefundTicketUseCase get() {
    return create(userInfoManagerProvider.get(), orderServiceProvider.get());
  }

  /**
   * Callable directly with ready dependencies; each call yields a new use case.
   */
  public static RefundTicketUseCase create(SecureUserInfoManager userInfoManager,
      OrderService orderService) {
    return new RefundTicketUseCase(userInfoManager, orderService);
  }
}
