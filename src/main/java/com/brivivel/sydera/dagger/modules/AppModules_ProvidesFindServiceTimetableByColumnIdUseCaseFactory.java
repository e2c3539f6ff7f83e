/*
 * Builds a FindServiceTimetableByColumnIdUseCase from a TisRepository and a
 * TimetableServiceMapper. Both are resolved through providers on each get call and passed to
 * AppModules.providesFindServiceTimetableByColumnIdUseCase. The factory holds only the two
 * providers, so the use case it returns is whatever the module produces for that call.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import com.brivivel.sydera.logic.TisRepository;
import com.brivivel.sydera.logic.usecase.livetimes.FindServiceTimetableByColumnIdUseCase;
import com.brivivel.sydera.logic.usecase.livetimes.TimetableServiceMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvidesFindServiceTimetableByColumnIdUseCaseFactory implements Factory<FindServiceTimetableByColumnIdUseCase> {
  private final Provider<TisRepository> tisRepositoryProvider;

  private final Provider<TimetableServiceMapper> timetableServiceMapperProvider;

  public AppModules_ProvidesFindServiceTimetableByColumnIdUseCaseFactory(
      Provider<TisRepository> tisRepositoryProvider,
      Provider<TimetableServiceMapper> timetableServiceMapperProvider) {
    this.tisRepositoryProvider = tisRepositoryProvider;
    this.timetableServiceMapperProvider = timetableServiceMapperProvider;
  }

  @Override
  public FindServiceTimetableByColumnIdUseCase get() {
    // The repository is fetched before the mapper; if the repository provider throws, the mapper
    // is never requested.
    return providesFindServiceTimetableByColumnIdUseCase(tisRepositoryProvider.get(), timetableServiceMapperProvider.get());
  }

  public static AppModules_ProvidesFindServiceTimetableByColumnIdUseCaseFactory create(
      Provider<TisRepository> tisRepositoryProvider,
      Provider<TimetableServiceMapper> timetableServiceMapperProvider) {
    // Resolves neither provider, so it is safe to call while the graph is still being assembled.
    return new AppModules_ProvidesFindServiceTimetableByColumnIdUseCaseFactory(tisRepositoryProvider, timetableServiceMapperProvider);
  }

  public static FindServiceTimetableByColumnIdUseCase providesFindServiceTimetableByColumnIdUseCase(
      TisRepository tisRepository, TimetableServiceMapper timetableServiceMapper) {
    // checkNotNullFromProvides returns the use case unchanged unless it is null, in which case it
    // throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModules.providesFindServiceTimetableByColumnIdUseCase(tisRepository, timetableServiceMapper));
  }
}
