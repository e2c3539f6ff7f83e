/*
 * Fetches a service's timetable from the repository, passing null as the second argument, and maps
 * it to a type 2 result with a route UI model built by the mapper. Errors from the fetch or the
 * mapping are logged and come back as results instead of failing the Single.
 */
package com.brivivel.sydera.logic.usecase.livetimes

import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.logic.TisRepository

import io.reactivex.Single

class FindServiceTimetableWithoutRealTimeUseCase(private val tisRepository: TisRepository,
                                                 private val timetableServiceMapper: TimetableServiceMapper) {

    fun findTimetable(serviceId: String): Single<ServiceTimetableFindingResults> {
        return this.tisRepository.fetchServiceTimetable(serviceId, null)
            .map { timetableResult ->
                ServiceTimetableFindingResults.builder()
                    .setResultType(2)
                    .setBusRouteUIModel(
                        timetableServiceMapper.buildBusRouteUIModel(
                            timetableResult,
                            serviceId
                        )
                    )
                    .build()
            }
            .onErrorReturn { t -> toErrorResult(t) }
    }

    /**
     * Both branches log the error. NoResultsException gives type 4 and any other throwable gives
     * type 3, with the error attached.
     */
    private fun toErrorResult(e: Throwable): ServiceTimetableFindingResults {
        if (e is NoResultsException) {
            CrashlyticsLogger.logException(e)
            return ServiceTimetableFindingResults.builder()
                .setResultType(4)
                .setError(e)
                .build()
        }
        CrashlyticsLogger.logException(e)
        return ServiceTimetableFindingResults.builder()
            .setResultType(3)
            .setError(e)
            .build()
    }

}
