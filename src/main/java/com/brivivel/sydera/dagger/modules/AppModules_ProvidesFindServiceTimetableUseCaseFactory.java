/*
 * Builds a FindServiceTimetableUseCase from a TisServiceManager and a DatabaseProvider, resolving
 * both on each get call. It then passes them to AppModules.providesFindServiceTimetableUseCase.
 * Unlike the column-id variant, it takes the service manager and database provider rather than a
 * repository and mapper.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import com.brivivel.sydera.logic.DatabaseProvider;
import com.brivivel.sydera.logic.TisServiceManager;
import com.brivivel.sydera.logic.usecase.livetimes.FindServiceTimetableUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvidesFindServiceTimetableUseCaseFactory implements Factory<FindServiceTimetableUseCase> {
  private final Provider<TisServiceManager> tisServiceManagerProvider;

  /**
   * Despite the field name, this provider yields a DatabaseProvider, which is passed as the second
   * argument.
   */
  private final Provider<DatabaseProvider> databaseManagerProvider;

  public AppModules_ProvidesFindServiceTimetableUseCaseFactory(
      Provider<TisServiceManager> tisServiceManagerProvider,
      Provider<DatabaseProvider> databaseManagerProvider) {
    this.tisServiceManagerProvider = tisServiceManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public FindServiceTimetableUseCase get() {
    // The service manager resolves first, then the database provider, and each get repeats both
    // lookups.
    return providesFindServiceTimetableUseCase(tisServiceManagerProvider.get(), databaseManagerProvider.get());
  }

  public static AppModules_ProvidesFindServiceTimetableUseCaseFactory create(
      Provider<TisServiceManager> tisServiceManagerProvider,
      Provider<DatabaseProvider> databaseManagerProvider) {
    return new AppModules_ProvidesFindServiceTimetableUseCaseFactory(tisServiceManagerProvider, databaseManagerProvider);
  }

  public static FindServiceTimetableUseCase providesFindServiceTimetableUseCase(
      TisServiceManager tisServiceManager, DatabaseProvider databaseManager) {
    // A null use case from the module causes a NullPointerException instead of a null injection.
    return Preconditions.checkNotNullFromProvides(AppModules.providesFindServiceTimetableUseCase(tisServiceManager, databaseManager));
  }
}
