package com.brivivel.sydera.logic.usecase.tickets.qr;

import ac.a_2;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.DatabaseProvider;

import ib.d_2;

/**
 * Builds a new use case on every get(), resolving both dependencies from their providers at call
 * time rather than at construction.
 */
public final class GetPurchaseTicketUseCase_Factory implements d_2 {
  private final a_2 databaseProviderProvider;

  private final a_2 userInfoManagerProvider;

  public GetPurchaseTicketUseCase_Factory(a_2 databaseProviderProvider,
      a_2 userInfoManagerProvider) {
    this.databaseProviderProvider = databaseProviderProvider;
    this.userInfoManagerProvider = userInfoManagerProvider;
  }

  @Override
  public GetPurchaseTicketUseCase get() {
    // The casts assume the providers were wired with these exact types; a mismatch fails here with
    // ClassCastException.
    return newInstance((DatabaseProvider) databaseProviderProvider.get(),
        (SecureUserInfoManager) userInfoManagerProvider.get());
  }

  public static GetPurchaseTicketUseCase newInstance(DatabaseProvider databaseProvider,
      SecureUserInfoManager userInfoManager) {
    return new GetPurchaseTicketUseCase(databaseProvider, userInfoManager);
  }
}
