/*
 * Supplies a RefreshPendingTicketsUseCase from a TakePaymentRepository, a DatabaseProvider and a
 * MyMissingTicketsAlertManager through AppModules.Companion.providesRefreshPendingTicketsUseCase.
 * The alert manager is of the type that
 * AppModules_Companion_ProvidesMyMissingTicketsAlertManagerFactory builds, also from a
 * DatabaseProvider. get() resolves the three providers in declaration order and delegates; nothing
 * is cached here.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.logic.DatabaseProvider;
import com.brivivel.sydera.logic.TakePaymentRepository;
import com.brivivel.sydera.logic.alerts.MyMissingTicketsAlertManager;
import com.brivivel.sydera.logic.usecase.tickets.RefreshPendingTicketsUseCase;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_Companion_ProvidesRefreshPendingTicketsUseCaseFactory implements Factory<RefreshPendingTicketsUseCase> {
  private final Provider<TakePaymentRepository> takePaymentRepositoryProvider;

  /**
   * Named as a database manager but typed DatabaseProvider; fed to the module method's
   * databaseManager parameter.
   */
  private final Provider<DatabaseProvider> databaseManagerProvider;

  /**
   * Resolved on each get(), after the payment repository and the database provider.
   */
  private final Provider<MyMissingTicketsAlertManager> myMissingTicketsAlertManagerProvider;

  private AppModules_Companion_ProvidesRefreshPendingTicketsUseCaseFactory(
      Provider<TakePaymentRepository> takePaymentRepositoryProvider,
      Provider<DatabaseProvider> databaseManagerProvider,
      Provider<MyMissingTicketsAlertManager> myMissingTicketsAlertManagerProvider) {
    this.takePaymentRepositoryProvider = takePaymentRepositoryProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.myMissingTicketsAlertManagerProvider = myMissingTicketsAlertManagerProvider;
  }

  public static AppModules_Companion_ProvidesRefreshPendingTicketsUseCaseFactory create(
      Provider<TakePaymentRepository> takePaymentRepositoryProvider,
      Provider<DatabaseProvider> databaseManagerProvider,
      Provider<MyMissingTicketsAlertManager> myMissingTicketsAlertManagerProvider) {
    return new AppModules_Companion_ProvidesRefreshPendingTicketsUseCaseFactory(takePaymentRepositoryProvider, databaseManagerProvider, myMissingTicketsAlertManagerProvider);
  }

  public static RefreshPendingTicketsUseCase providesRefreshPendingTicketsUseCase(
      TakePaymentRepository takePaymentRepository, DatabaseProvider databaseManager,
      MyMissingTicketsAlertManager myMissingTicketsAlertManager) {
    // Argument order is repository, database provider, alert manager, matching the module method;
    // a null result raises NullPointerException.
    return Preconditions.checkNotNull(AppModules.Companion.providesRefreshPendingTicketsUseCase(takePaymentRepository, databaseManager, myMissingTicketsAlertManager));
  }

  @Override
  public RefreshPendingTicketsUseCase get() {
    return providesRefreshPendingTicketsUseCase(takePaymentRepositoryProvider.get(), databaseManagerProvider.get(), myMissingTicketsAlertManagerProvider.get());
  }
}
