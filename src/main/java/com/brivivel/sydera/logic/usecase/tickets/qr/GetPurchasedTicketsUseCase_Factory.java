/*
 * Supplies GetPurchasedTicketsUseCase objects to Dagger from three providers: a database provider,
 * a user info manager and a scheduler. Here the constructor is public, and the static create()
 * returns the use case itself rather than a factory. get() resolves the three providers and
 * forwards their values to create().
 */
package com.brivivel.sydera.logic.usecase.tickets.qr;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.DatabaseProvider;
import com.brivivel.sydera.utils.reactive.RxSchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * The provider fields are assigned by the constructor, and get() reads each of them when it is
 * called.
 */
public final class GetPurchasedTicketsUseCase_Factory implements Factory<GetPurchasedTicketsUseCase> {
  private Provider<DatabaseProvider> databaseProvider;

  private Provider<SecureUserInfoManager> userInfoManagerProvider;

  private Provider<RxSchedulerProvider> schedulerProvider;

  public GetPurchasedTicketsUseCase_Factory(Provider<DatabaseProvider> databaseProvider,
      Provider<SecureUserInfoManager> userInfoManagerProvider,
      Provider<RxSchedulerProvider> schedulerProvider) {
    this.databaseProvider = databaseProvider;
    this.userInfoManagerProvider = userInfoManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public GetPurchasedTicketsUseCase get() {
    return create(databaseProvider.get(), userInfoManagerProvider.get(), schedulerProvider.get());
  }

  /**
   * Static, so code that already holds the three dependencies can build a use case without a
   * factory; every call constructs a new instance.
   */
  public static GetPurchasedTicketsUseCase create(DatabaseProvider databaseProvider,
      SecureUserInfoManager userInfoManager, RxSchedulerProvider schedulerProvider) {
    return new GetPurchasedTicketsUseCase(databaseProvider, userInfoManager, schedulerProvider);
  }
}
