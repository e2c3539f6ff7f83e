/*
 * Supplies FindServiceTimetableWithoutRealTimeUseCase objects. It uses the same dependency types
 * as the column id factory, a TisRepository and a TimetableServiceMapper, while
 * FindServiceTimetableUseCase_Factory uses a TisServiceManager and a DatabaseProvider instead.
 */
package com.brivivel.sydera.logic.usecase.livetimes;

import com.brivivel.sydera.logic.TisRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FindServiceTimetableWithoutRealTimeUseCase_Factory implements Factory<FindServiceTimetableWithoutRealTimeUseCase> {
    private Provider<TimetableServiceMapper> mapperProvider;
    private Provider<TisRepository> repositoryProvider;

    public FindServiceTimetableWithoutRealTimeUseCase_Factory(Provider<TisRepository> repositoryProvider, Provider<TimetableServiceMapper> mapperProvider) {
        this.repositoryProvider = repositoryProvider;
        this.mapperProvider = mapperProvider;
    }

    public static FindServiceTimetableWithoutRealTimeUseCase newInstance(TisRepository tisRepository, TimetableServiceMapper timetableServiceMapper) {
        return new FindServiceTimetableWithoutRealTimeUseCase(tisRepository, timetableServiceMapper);
    }

    @Override
    public FindServiceTimetableWithoutRealTimeUseCase get() {
        // Repository first, mapper second; each call yields a new use case with freshly resolved
        // dependencies.
        return newInstance(this.repositoryProvider.get(), this.mapperProvider.get());
    }
}
