/*
 * Produces a FindServiceTimetableByColumnIdUseCase from a TisRepository and a
 * TimetableServiceMapper. create stores both providers, and get() resolves them. The static helper
 * then passes the pair to AppModules.Companion and throws if the module returns null.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.logic.TisRepository;
import com.brivivel.sydera.logic.usecase.livetimes.FindServiceTimetableByColumnIdUseCase;
import com.brivivel.sydera.logic.usecase.livetimes.TimetableServiceMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModules_Companion_ProvidesFindServiceTimetableByColumnIdUseCaseFactory implements Factory<FindServiceTimetableByColumnIdUseCase> {
  private final Provider<TisRepository> tisRepositoryProvider;

  private final Provider<TimetableServiceMapper> timetableServiceMapperProvider;

  /**
   * Both providers are stored without being called, so neither dependency is built until get().
   */
  private AppModules_Companion_ProvidesFindServiceTimetableByColumnIdUseCaseFactory(
      Provider<TisRepository> tisRepositoryProvider,
      Provider<TimetableServiceMapper> timetableServiceMapperProvider) {
    this.tisRepositoryProvider = tisRepositoryProvider;
    this.timetableServiceMapperProvider = timetableServiceMapperProvider;
  }

  public static AppModules_Companion_ProvidesFindServiceTimetableByColumnIdUseCaseFactory create(
      Provider<TisRepository> tisRepositoryProvider,
      Provider<TimetableServiceMapper> timetableServiceMapperProvider) {
    return new AppModules_Companion_ProvidesFindServiceTimetableByColumnIdUseCaseFactory(tisRepositoryProvider, timetableServiceMapperProvider);
  }

  /**
   * Static so that component code holding both values can skip the factory; the null check turns a
   * null result into a NullPointerException.
   */
  public static FindServiceTimetableByColumnIdUseCase providesFindServiceTimetableByColumnIdUseCase(
      TisRepository tisRepository, TimetableServiceMapper timetableServiceMapper) {
    // The module's result is passed through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(
        AppModules.Companion.providesFindServiceTimetableByColumnIdUseCase(tisRepository, timetableServiceMapper));
  }

  @Override
  public FindServiceTimetableByColumnIdUseCase get() {
    // The repository provider is resolved before the mapper provider. Each call runs the module
    // method again rather than reusing an earlier result.
    return providesFindServiceTimetableByColumnIdUseCase(tisRepositoryProvider.get(), timetableServiceMapperProvider.get());
  }
}
