package com.brivivel.sydera.logic.usecase.tickets.qr;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.service.OrderService;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Holds two provider fields with no constructor, so get() relies on them being set before use.
 */
public final class RefundTicketUseCase_Factory implements Factory<RefundTicketUseCase> {
  private Provider<SecureUserInfoManager> userInfoManagerProvider;

  private Provider<OrderService> orderServiceProvider;

  @Override
  public RefundTicketUseCase get() {
    // Builds a fresh RefundTicketUseCase on each call from the current provider values.
    return create(userInfoManagerProvider.get(), orderServiceProvider.get());
  }

  public static RefundTicketUseCase create(SecureUserInfoManager userInfoManager,
      OrderService orderService) {
    return new RefundTicketUseCase(userInfoManager, orderService);
  }
}
