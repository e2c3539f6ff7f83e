/*
 * Builds a FindServiceTimetableUseCase for Dagger from a TisServiceManager and a DatabaseProvider.
 * On each get() it resolves both providers and passes them through the static helper to
 * AppModules.Companion.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.logic.DatabaseProvider;
import com.brivivel.sydera.logic.TisServiceManager;
import com.brivivel.sydera.logic.usecase.livetimes.FindServiceTimetableUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModules_Companion_ProvidesFindServiceTimetableUseCaseFactory implements Factory<FindServiceTimetableUseCase> {
  private final Provider<TisServiceManager> tisServiceManagerProvider;

  /**
   * Supplies the DatabaseProvider argument, which is the second parameter of the module method.
   */
  private final Provider<DatabaseProvider> databaseManagerProvider;

  private AppModules_Companion_ProvidesFindServiceTimetableUseCaseFactory(
      Provider<TisServiceManager> tisServiceManagerProvider,
      Provider<DatabaseProvider> databaseManagerProvider) {
    this.tisServiceManagerProvider = tisServiceManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  public static AppModules_Companion_ProvidesFindServiceTimetableUseCaseFactory create(
      Provider<TisServiceManager> tisServiceManagerProvider,
      Provider<DatabaseProvider> databaseManagerProvider) {
    return new AppModules_Companion_ProvidesFindServiceTimetableUseCaseFactory(tisServiceManagerProvider, databaseManagerProvider);
  }

  /**
   * Returns the module result only when it is non-null; otherwise checkNotNullFromProvides throws
   * NullPointerException.
   */
  public static FindServiceTimetableUseCase providesFindServiceTimetableUseCase(
      TisServiceManager tisServiceManager, DatabaseProvider databaseProvider) {
    // The module's result is passed through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(
        AppModules.Companion.providesFindServiceTimetableUseCase(tisServiceManager, databaseProvider));
  }

  @Override
  public FindServiceTimetableUseCase get() {
    // The service manager is resolved first and the database provider second, matching the
    // parameter order; no result is cached between calls.
    return providesFindServiceTimetableUseCase(tisServiceManagerProvider.get(), databaseManagerProvider.get());
  }
}
