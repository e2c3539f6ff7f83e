package com.brivivel.sydera.logic.usecase.livetimes;

import com.brivivel.sydera.logic.TisRepository;

import fk.Factory;
import fk.Provider;

/**
 * Produces FindServiceTimetableByColumnIdUseCase instances from a TIS repository and a timetable
 * service mapper.
 */
public final class FindServiceTimetableByColumnIdUseCase_Factory implements Factory<FindServiceTimetableByColumnIdUseCase> {
    private Provider<TimetableServiceMapper> mapperProvider;
    private Provider<TisRepository> repositoryProvider;

    /**
     * The repository comes before the mapper, the reverse of the field declarations.
     */
    public static FindServiceTimetableByColumnIdUseCase newInstance(TisRepository tisRepository, TimetableServiceMapper timetableServiceMapper) {
        return new FindServiceTimetableByColumnIdUseCase(tisRepository, timetableServiceMapper);
    }

    /**
     * Reads the providers in constructor order and returns a new use case per call.
     */
    @Override
    public FindServiceTimetableByColumnIdUseCase get() {
        return newInstance(this.repositoryProvider.get(), this.mapperProvider.get());
    }
}
