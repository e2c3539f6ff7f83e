/*
 * Builds ActivateQrTicketUseCase objects for Dagger from a DatabaseProvider provider and a
 * QrOrderManager provider. create() wraps the two providers in a new factory. Each get() call then
 * reads both providers and passes their values, in that order, to newInstance(), which calls the
 * constructor.
 */
package com.brivivel.sydera.logic.usecase.tickets.qr;

import com.brivivel.sydera.logic.DatabaseProvider;
import com.brivivel.sydera.logic.qr.QrOrderManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ActivateQrTicketUseCase_Factory implements Factory<ActivateQrTicketUseCase> {
  private final Provider<DatabaseProvider> dbProviderProvider;

  private final Provider<QrOrderManager> orderManagerProvider;

  private ActivateQrTicketUseCase_Factory(Provider<DatabaseProvider> dbProviderProvider,
      Provider<QrOrderManager> orderManagerProvider) {
    this.dbProviderProvider = dbProviderProvider;
    this.orderManagerProvider = orderManagerProvider;
  }

  @Override
  public ActivateQrTicketUseCase get() {
    // Each call asks the providers again and builds a new use case, so whether the dependencies
    // are shared depends only on how those providers are scoped.
    return newInstance(dbProviderProvider.get(), orderManagerProvider.get());
  }

  public static ActivateQrTicketUseCase_Factory create(
      Provider<DatabaseProvider> dbProviderProvider,
      Provider<QrOrderManager> orderManagerProvider) {
    return new ActivateQrTicketUseCase_Factory(dbProviderProvider, orderManagerProvider);
  }

  public static ActivateQrTicketUseCase newInstance(DatabaseProvider dbProvider,
      QrOrderManager orderManager) {
    return new ActivateQrTicketUseCase(dbProvider, orderManager);
  }
}
