/*
 * Creates the GetPurchasedTicketsUseCase through the module method
 * providesGetPurchaseTicketUseCase. It feeds that method a DatabaseProvider, a
 * SecureUserInfoManager and an RxSchedulerProvider taken from injected providers. get resolves the
 * three dependencies on demand, and the static method enforces a non-null result.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.DatabaseProvider;
import com.brivivel.sydera.logic.usecase.tickets.qr.GetPurchasedTicketsUseCase;
import com.brivivel.sydera.utils.reactive.RxSchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModules_Companion_ProvidesGetPurchaseTicketUseCaseFactory implements Factory<GetPurchasedTicketsUseCase> {
  private final Provider<DatabaseProvider> databaseManagerProvider;

  private final Provider<SecureUserInfoManager> secureUserInfoManagerProvider;

  /**
   * Holds the RxSchedulerProvider source; despite the field name it is a javax Provider that
   * yields the scheduler object.
   */
  private final Provider<RxSchedulerProvider> schedulerProvider;

  /**
   * Private; callers go through create.
   */
  private AppModules_Companion_ProvidesGetPurchaseTicketUseCaseFactory(
      Provider<DatabaseProvider> databaseManagerProvider,
      Provider<SecureUserInfoManager> secureUserInfoManagerProvider,
      Provider<RxSchedulerProvider> schedulerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
    this.secureUserInfoManagerProvider = secureUserInfoManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public GetPurchasedTicketsUseCase get() {
    // Resolution order follows the argument list, database, then user info, then scheduler; each
    // call triggers a fresh module invocation.
    return providesGetPurchaseTicketUseCase(databaseManagerProvider.get(), secureUserInfoManagerProvider.get(), schedulerProvider.get());
  }

  public static AppModules_Companion_ProvidesGetPurchaseTicketUseCaseFactory create(
      Provider<DatabaseProvider> databaseManagerProvider,
      Provider<SecureUserInfoManager> secureUserInfoManagerProvider,
      Provider<RxSchedulerProvider> schedulerProvider) {
    return new AppModules_Companion_ProvidesGetPurchaseTicketUseCaseFactory(databaseManagerProvider, secureUserInfoManagerProvider, schedulerProvider);
  }

  public static GetPurchasedTicketsUseCase providesGetPurchaseTicketUseCase(
      DatabaseProvider databaseManager, SecureUserInfoManager secureUserInfoManager,
      RxSchedulerProvider scheduler) {
    // NullPointerException is thrown if the module method yields null.
    return Preconditions.checkNotNull(AppModules.Companion.providesGetPurchaseTicketUseCase(databaseManager, secureUserInfoManager, scheduler));
  }
}
