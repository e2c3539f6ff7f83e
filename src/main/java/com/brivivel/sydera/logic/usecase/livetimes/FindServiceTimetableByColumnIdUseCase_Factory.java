/*
 * Builds FindServiceTimetableByColumnIdUseCase objects from a TisRepository and a
 * TimetableServiceMapper, each read from its provider on every get() call.
 */
package com.brivivel.sydera.logic.usecase.livetimes;

import com.brivivel.sydera.logic.TisRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FindServiceTimetableByColumnIdUseCase_Factory implements Factory<FindServiceTimetableByColumnIdUseCase> {
    /**
     * Declared first, but the constructor, newInstance and get() all put the repository before the
     * mapper.
     */
    private Provider<TimetableServiceMapper> mapperProvider;
    private Provider<TisRepository> repositoryProvider;

    public FindServiceTimetableByColumnIdUseCase_Factory(Provider<TisRepository> repositoryProvider, Provider<TimetableServiceMapper> mapperProvider) {
        this.repositoryProvider = repositoryProvider;
        this.mapperProvider = mapperProvider;
    }

    public static FindServiceTimetableByColumnIdUseCase newInstance(TisRepository tisRepository, TimetableServiceMapper timetableServiceMapper) {
        return new FindServiceTimetableByColumnIdUseCase(tisRepository, timetableServiceMapper);
    }

    @Override
    public FindServiceTimetableByColumnIdUseCase get() {
        // The repository is resolved before the mapper, and a new use case is returned each time.
        return newInstance(this.repositoryProvider.get(), this.mapperProvider.get());
    }
}
