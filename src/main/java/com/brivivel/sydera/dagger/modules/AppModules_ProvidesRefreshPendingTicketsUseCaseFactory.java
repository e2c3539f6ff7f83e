/*
 * Builds a RefreshPendingTicketsUseCase for Dagger from a TakePaymentRepository, a
 * DatabaseProvider and a MyMissingTicketsAlertManager, each read from its own provider. get()
 * resolves the three providers in that order, casts them and sends them through the static
 * providesRefreshPendingTicketsUseCase to AppModules, where a null result becomes a
 * NullPointerException. The constructor resolves nothing, so building any of the dependencies
 * waits until get().
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import com.brivivel.sydera.logic.DatabaseProvider;
import com.brivivel.sydera.logic.TakePaymentRepository;
import com.brivivel.sydera.logic.alerts.MyMissingTicketsAlertManager;
import com.brivivel.sydera.logic.usecase.tickets.RefreshPendingTicketsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModules_ProvidesRefreshPendingTicketsUseCaseFactory implements Factory {
  private final Provider takePaymentRepositoryProvider;

  private final Provider databaseManagerProvider;

  private final Provider myMissingTicketsAlertManagerProvider;

  public AppModules_ProvidesRefreshPendingTicketsUseCaseFactory(
      Provider takePaymentRepositoryProvider,
      Provider databaseManagerProvider,
      Provider myMissingTicketsAlertManagerProvider) {
    this.takePaymentRepositoryProvider = takePaymentRepositoryProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.myMissingTicketsAlertManagerProvider = myMissingTicketsAlertManagerProvider;
  }

  @Override
  public RefreshPendingTicketsUseCase get() {
    // Providers are read left to right, starting with the TakePaymentRepository. If resolving that
    // repository fails, the other two providers are never asked.
    return providesRefreshPendingTicketsUseCase((TakePaymentRepository) takePaymentRepositoryProvider.get(), (DatabaseProvider) databaseManagerProvider.get(), (MyMissingTicketsAlertManager) myMissingTicketsAlertManagerProvider.get());
  }

  public static AppModules_ProvidesRefreshPendingTicketsUseCaseFactory create(
      Provider takePaymentRepositoryProvider, Provider databaseManagerProvider,
      Provider myMissingTicketsAlertManagerProvider) {
    return new AppModules_ProvidesRefreshPendingTicketsUseCaseFactory(takePaymentRepositoryProvider, databaseManagerProvider, myMissingTicketsAlertManagerProvider);
  }

  // The parameter order matches the module method, so callers outside Dagger must pass the
  // repository, then the database provider, then the alert manager.
  public static RefreshPendingTicketsUseCase providesRefreshPendingTicketsUseCase(
      TakePaymentRepository takePaymentRepository, DatabaseProvider databaseManager,
      MyMissingTicketsAlertManager myMissingTicketsAlertManager) {
    return (RefreshPendingTicketsUseCase) Preconditions.checkNotNullFromProvides(AppModules.providesRefreshPendingTicketsUseCase(takePaymentRepository, databaseManager, myMissingTicketsAlertManager));
  }
}
