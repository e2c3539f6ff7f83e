/*
 * Holds the outcome of a service-timetable lookup: a result type, an optional bus route model and
 * an optional error. It cannot change once built. The builder collects values, and build creates a
 * new instance from them, using type 0 and null for anything not set.
 * LoadServicesKmlAndFindTimeTablesUseCase reads the route model's kml url from it to decide
 * whether to fetch a kml.
 */
package com.brivivel.sydera.logic.usecase.livetimes

import com.brivivel.sydera.views.busstop.busroute.BusRouteUIModel

class ServiceTimetableFindingResults(
    @ResultType val resultType: Int,
    val busRouteUIModel: BusRouteUIModel?,
    val error: Throwable?
) {

    override fun toString(): String {
        return "ServiceTimetableFindingResults(resultType=$resultType, busRouteUIModel=$busRouteUIModel, error=$error)"
    }

    companion object {

        fun builder(): ServiceTimetableFindingResultsBuilder {
            return ServiceTimetableFindingResultsBuilder()
        }
    }

    class ServiceTimetableFindingResultsBuilder {
        private var resultType: Int = 0
        private var busRouteUIModel: BusRouteUIModel? = null
        private var error: Throwable? = null

        /**
         * Calling setters after build leaves instances already built unchanged, since their
         * properties are vals.
         */
        fun build(): ServiceTimetableFindingResults {
            return ServiceTimetableFindingResults(resultType, busRouteUIModel, error)
        }

        fun setBusRouteUIModel(busRouteUIModel: BusRouteUIModel?): ServiceTimetableFindingResultsBuilder {
            this.busRouteUIModel = busRouteUIModel
            return this
        }

        fun setError(error: Throwable?): ServiceTimetableFindingResultsBuilder {
            this.error = error
            return this
        }

        fun setResultType(@ResultType resultType: Int): ServiceTimetableFindingResultsBuilder {
            this.resultType = resultType
            return this
        }

        override fun toString(): String {
            return "ServiceTimetableFindingResults.ServiceTimetableFindingResultsBuilder(resultType=$resultType, busRouteUIModel=$busRouteUIModel, error=$error)"
        }
    }
}
