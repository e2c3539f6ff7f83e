package com.brivivel.sydera.dagger.modules;

import Z5.a_2;

import com.brivivel.sydera.logic.DatabaseProvider;
import com.brivivel.sydera.logic.TakePaymentRepository;
import com.brivivel.sydera.logic.alerts.MyMissingTicketsAlertManager;
import com.brivivel.sydera.logic.usecase.tickets.RefreshPendingTicketsUseCase;

import y5.d_2;
import y5.g_2;

/**
 * This factory depends on MyMissingTicketsAlertManager, which is itself built from a
 * DatabaseProvider. The database dependency can therefore reach the use case by two paths.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModules_ProvidesRefreshPendingTicketsUseCaseFactory implements d_2 {
  private final a_2 takePaymentRepositoryProvider;

  private final a_2 databaseManagerProvider;

  private final a_2 myMissingTicketsAlertManagerProvider;

  // The parameter order is payment repository, database, alert manager, and create() must keep it.
  // Raw types hide a swap until the casts in get() run.
  public AppModules_ProvidesRefreshPendingTicketsUseCaseFactory(
      a_2 takePaymentRepositoryProvider,
      a_2 databaseManagerProvider,
      a_2 myMissingTicketsAlertManagerProvider) {
    this.takePaymentRepositoryProvider = takePaymentRepositoryProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.myMissingTicketsAlertManagerProvider = myMissingTicketsAlertManagerProvider;
  }

  @Override
  public RefreshPendingTicketsUseCase get() {
    // All three providers are read on every call, and each cast can throw at runtime on a
    // mismatched binding.
    return providesRefreshPendingTicketsUseCase((TakePaymentRepository) takePaymentRepositoryProvider.get(), (DatabaseProvider) databaseManagerProvider.get(), (MyMissingTicketsAlertManager) myMissingTicketsAlertManagerProvider.get());
  }

  public static AppModules_ProvidesRefreshPendingTicketsUseCaseFactory create(
      a_2 takePaymentRepositoryProvider, a_2 databaseManagerProvider,
      a_2 myMissingTicketsAlertManagerProvider) {
    return new AppModules_ProvidesRefreshPendingTicketsUseCaseFactory(takePaymentRepositoryProvider, databaseManagerProvider, myMissingTicketsAlertManagerProvider);
  }

  // The arguments are forwarded unchanged; callers may pass instances built outside the graph.
  public static RefreshPendingTicketsUseCase providesRefreshPendingTicketsUseCase(
      TakePaymentRepository takePaymentRepository, DatabaseProvider databaseManager,
      MyMissingTicketsAlertManager myMissingTicketsAlertManager) {
    return (RefreshPendingTicketsUseCase) g_2.d(AppModules.providesRefreshPendingTicketsUseCase(takePaymentRepository, databaseManager, myMissingTicketsAlertManager));
  }
}
