/*
 * Fetches one timetable column for a service and maps it to a type 2 result holding a route UI
 * model built by TimetableServiceMapper. Any error from the fetch or the mapping is logged and
 * returned as a result instead of failing the Single.
 */
package com.brivivel.sydera.logic.usecase.livetimes

import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.logic.TisRepository

import io.reactivex.Single

class FindServiceTimetableByColumnIdUseCase (private val tisRepository: TisRepository,
                                                      private val timetableServiceMapper: TimetableServiceMapper) {

    fun findTimetable(serviceId: String, columnId: String, type: TisRepository.TimetableRequestType): Single<ServiceTimetableFindingResults> {
        return this.tisRepository.fetchTimetableColumn(serviceId, columnId, type)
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
     * Both branches log the error; only the type differs, with 4 for NoResultsException and 3 for
     * any other throwable, which is attached to the result.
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
