package com.brivivel.sydera.logic.usecase.tickets.qr;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.DatabaseProvider;
import com.brivivel.sydera.utils.reactive.RxSchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * The provider fields are never assigned in the shown code and there is no constructor, so get()
 * depends on them being set before it is called.
 */
public final class GetPurchasedTicketsUseCase_Factory implements Factory<GetPurchasedTicketsUseCase> {
  private Provider<DatabaseProvider> databaseProvider;

  private Provider<SecureUserInfoManager> userInfoManagerProvider;

  private Provider<RxSchedulerProvider> schedulerProvider;

  @Override
  public GetPurchasedTicketsUseCase get() {
    // Delegates to the static create overload with values taken from the three providers, one new
    // use case per call.
    return create(databaseProvider.get(), userInfoManagerProvider.get(), schedulerProvider.get());
  }

  public static GetPurchasedTicketsUseCase create(DatabaseProvider databaseProvider,
      SecureUserInfoManager userInfoManager, RxSchedulerProvider schedulerProvider) {
    return new GetPurchasedTicketsUseCase(databaseProvider, userInfoManager, schedulerProvider);
  }
}
