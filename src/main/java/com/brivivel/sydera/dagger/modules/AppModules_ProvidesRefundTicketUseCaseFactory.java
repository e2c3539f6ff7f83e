/*
 * Supplies RefundTicketUseCase instances to Dagger, built by
 * AppModules.providesRefundTicketUseCase from a SecureUserInfoManager and an OrderService. Both
 * inputs come from providers stored at construction. They are resolved only when get() runs, first
 * the user info manager and then the order service.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.usecase.tickets.qr.RefundTicketUseCase;
import com.brivivel.sydera.service.OrderService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModules_ProvidesRefundTicketUseCaseFactory implements Factory {
  private final Provider secureUserInfoManagerProvider;

  private final Provider orderServiceProvider;

  public AppModules_ProvidesRefundTicketUseCaseFactory(
      Provider secureUserInfoManagerProvider,
      Provider orderServiceProvider) {
    this.secureUserInfoManagerProvider = secureUserInfoManagerProvider;
    this.orderServiceProvider = orderServiceProvider;
  }

  @Override
  public RefundTicketUseCase get() {
    // The raw Provider fields carry no type checks, so a ClassCastException here means a provider
    // was bound to the wrong type.
    return providesRefundTicketUseCase((SecureUserInfoManager) secureUserInfoManagerProvider.get(), (OrderService) orderServiceProvider.get());
  }

  public static AppModules_ProvidesRefundTicketUseCaseFactory create(
      Provider secureUserInfoManagerProvider,
      Provider orderServiceProvider) {
    return new AppModules_ProvidesRefundTicketUseCaseFactory(secureUserInfoManagerProvider, orderServiceProvider);
  }

  // If the module returns null, checkNotNullFromProvides rejects it with a NullPointerException.
  public static RefundTicketUseCase providesRefundTicketUseCase(
      SecureUserInfoManager secureUserInfoManager, OrderService orderService) {
    return (RefundTicketUseCase) Preconditions.checkNotNullFromProvides(AppModules.providesRefundTicketUseCase(secureUserInfoManager, orderService));
  }
}
