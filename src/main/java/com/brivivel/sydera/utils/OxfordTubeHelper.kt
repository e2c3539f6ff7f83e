/*
 * Loads the stop list of one fixed service timetable and passes it to an ExploreFragment callback.
 * The use case is injected from AppComponents in init, so it is ready once the constructor
 * returns. Each load first disposes any running request, and stopLoadOtData also disposes it, so
 * callers should call it when they no longer need the stops.
 */
package com.brivivel.sydera.utils

import com.brivivel.sydera.dagger.components.AppComponents
import com.brivivel.sydera.logic.usecase.livetimes.FindServiceTimetableUseCase
import com.brivivel.sydera.logic.usecase.livetimes.FindServiceTimetableUseCase.Params
import com.brivivel.sydera.model.stopevent.StopResponse
import com.brivivel.sydera.views.home.ExploreFragment
import javax.inject.Inject
import timber.log.Timber

class OxfordTubeHelper(appComponents: AppComponents) {

    @Inject
    lateinit var findServiceTimetableUseCase: FindServiceTimetableUseCase

    init {
        appComponents.inject(this)
    }

    fun getOxfordStops(callback: ExploreFragment.StopsDataCallback) {
        // Disposes any earlier request before starting a new one.
        findServiceTimetableUseCase.dispose()
        findServiceTimetableUseCase.executeWithCallbacks(
            { results ->
                when (results.resultType) {
                    // Result types 1 and 2 both deliver stops: each route row becomes a
                    // ServiceData holding its name, geocode and label, with the coordinates null
                    // when the geocode is missing. A null route model gives an empty list.
                    1, 2 -> {
                        val stops = arrayListOf<StopResponse.ServiceData>()
                        results.busRouteUIModel?.routeRows?.forEach { row ->
                            stops.add(
                                StopResponse.ServiceData(
                                    commonName = row.name,
                                    latitude = row.stopGeoCode?.latitude,
                                    longitude = row.stopGeoCode?.longitude,
                                    atcoCode = row.stopLabel
                                )
                            )
                        }
                        callback.onStopsLoaded(stops)
                    }
                    // Type 3 is only logged and the callback is not called; any other type is
                    // ignored.
                    3 -> {
                        Timber.e(results.error, "error on updating timetable")
                    }
                }
            },
            {},
            Params
                .builder()
                .setAutoRefreshed(false)
                .setServiceId(OXFORD_LONDON_SERVICE_ID)
                .build(),
        )
    }

    fun stopLoadOtData() {
        findServiceTimetableUseCase.dispose()
    }

    companion object {
        const val OPERATOR_CODE = "SOX"
        const val OXFORD_LONDON_SERVICE_ID = "XOATUBE.O"
        const val LONDON_OXFORD_SERVICE_ID = "XOATUBE.I"
        const val OXFORD_SERVICE_NUMBER = "TUBE"
        const val DIRECTION_OUTBOUND = "OUTBOUND"
        const val DIRECTION_INBOUND = "INBOUND"
    }
}
