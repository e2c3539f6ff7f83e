package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.logic.DatabaseProvider;
import com.brivivel.sydera.logic.TisServiceManager;
import com.brivivel.sydera.logic.usecase.livetimes.FindServiceTimetableUseCase;

import fk.e_2;
import fk.i_2;
import fk.j_2;

/**
 * Factory for FindServiceTimetableUseCase; the DatabaseProvider provider is stored under the name
 * databaseManagerProvider.
 */
public final class AppModules_Companion_ProvidesFindServiceTimetableUseCaseFactory implements e_2<FindServiceTimetableUseCase> {
  private final j_2<TisServiceManager> tisServiceManagerProvider;

  private final j_2<DatabaseProvider> databaseManagerProvider;

  private AppModules_Companion_ProvidesFindServiceTimetableUseCaseFactory(
      j_2<TisServiceManager> tisServiceManagerProvider,
      j_2<DatabaseProvider> databaseManagerProvider) {
    this.tisServiceManagerProvider = tisServiceManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  /**
   * Argument order is TisServiceManager provider first, then DatabaseProvider provider.
   */
  public static AppModules_Companion_ProvidesFindServiceTimetableUseCaseFactory create(
      j_2<TisServiceManager> tisServiceManagerProvider,
      j_2<DatabaseProvider> databaseManagerProvider) {
    return new AppModules_Companion_ProvidesFindServiceTimetableUseCaseFactory(tisServiceManagerProvider, databaseManagerProvider);
  }

  /**
   * The use case gets ready instances here, with no provider in between.
   */
  public static FindServiceTimetableUseCase providesFindServiceTimetableUseCase(
      TisServiceManager tisServiceManager, DatabaseProvider databaseProvider) {
    // The module's result is passed through i_2.d before it is returned.
    return i_2.d(
        AppModules.Companion.providesFindServiceTimetableUseCase(tisServiceManager, databaseProvider));
  }

  /**
   * Resolves the TisServiceManager provider before the DatabaseProvider provider on every call.
   */
  @Override
  public FindServiceTimetableUseCase get() {
    return providesFindServiceTimetableUseCase(tisServiceManagerProvider.get(), databaseManagerProvider.get());
  }
}
