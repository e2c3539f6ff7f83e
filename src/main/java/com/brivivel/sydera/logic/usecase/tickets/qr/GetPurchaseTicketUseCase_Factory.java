/*
 * Dagger factory for GetPurchaseTicketUseCase. get() pulls a DatabaseProvider and a
 * SecureUserInfoManager from the two injected providers, casts them, and passes them to
 * newInstance, which calls the constructor.
 */
package com.brivivel.sydera.logic.usecase.tickets.qr;

import javax.inject.Provider;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.DatabaseProvider;

import dagger.internal.Factory;

public final class GetPurchaseTicketUseCase_Factory implements Factory {
  private final Provider databaseProviderProvider;

  private final Provider userInfoManagerProvider;

  public GetPurchaseTicketUseCase_Factory(Provider databaseProviderProvider,
      Provider userInfoManagerProvider) {
    this.databaseProviderProvider = databaseProviderProvider;
    this.userInfoManagerProvider = userInfoManagerProvider;
  }

  @Override
  public GetPurchaseTicketUseCase get() {
    // Both providers are queried on every call, and each call builds a fresh use case.
    return newInstance((DatabaseProvider) databaseProviderProvider.get(),
        (SecureUserInfoManager) userInfoManagerProvider.get());
  }

  /**
   * Static, so a use case can be built from ready dependencies without a factory instance.
   */
  public static GetPurchaseTicketUseCase newInstance(DatabaseProvider databaseProvider,
      SecureUserInfoManager userInfoManager) {
    return new GetPurchaseTicketUseCase(databaseProvider, userInfoManager);
  }
}
