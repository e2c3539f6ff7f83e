package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.logic.TisRepository;
import com.brivivel.sydera.logic.usecase.livetimes.FindServiceTimetableByColumnIdUseCase;
import com.brivivel.sydera.logic.usecase.livetimes.TimetableServiceMapper;

import fk.e_2;
import fk.i_2;
import fk.j_2;

/**
 * Factory for FindServiceTimetableByColumnIdUseCase, combining TisRepository with
 * TimetableServiceMapper.
 */
public final class AppModules_Companion_ProvidesFindServiceTimetableByColumnIdUseCaseFactory implements e_2<FindServiceTimetableByColumnIdUseCase> {
  private final j_2<TisRepository> tisRepositoryProvider;

  private final j_2<TimetableServiceMapper> timetableServiceMapperProvider;

  private AppModules_Companion_ProvidesFindServiceTimetableByColumnIdUseCaseFactory(
      j_2<TisRepository> tisRepositoryProvider,
      j_2<TimetableServiceMapper> timetableServiceMapperProvider) {
    this.tisRepositoryProvider = tisRepositoryProvider;
    this.timetableServiceMapperProvider = timetableServiceMapperProvider;
  }

  /**
   * The repository provider comes first and the mapper second; swapping them would not compile,
   * since the types differ.
   */
  public static AppModules_Companion_ProvidesFindServiceTimetableByColumnIdUseCaseFactory create(
      j_2<TisRepository> tisRepositoryProvider,
      j_2<TimetableServiceMapper> timetableServiceMapperProvider) {
    return new AppModules_Companion_ProvidesFindServiceTimetableByColumnIdUseCaseFactory(tisRepositoryProvider, timetableServiceMapperProvider);
  }

  /**
   * Static path for tests or callers that hold both collaborators already.
   */
  public static FindServiceTimetableByColumnIdUseCase providesFindServiceTimetableByColumnIdUseCase(
      TisRepository tisRepository, TimetableServiceMapper timetableServiceMapper) {
    // The module's result is passed through i_2.d before it is returned.
    return i_2.d(
        AppModules.Companion.providesFindServiceTimetableByColumnIdUseCase(tisRepository, timetableServiceMapper));
  }

  /**
   * Both providers are resolved on each call, so a provider without scoping yields new
   * collaborators every time.
   */
  @Override
  public FindServiceTimetableByColumnIdUseCase get() {
    return providesFindServiceTimetableByColumnIdUseCase(tisRepositoryProvider.get(), timetableServiceMapperProvider.get());
  }
}
