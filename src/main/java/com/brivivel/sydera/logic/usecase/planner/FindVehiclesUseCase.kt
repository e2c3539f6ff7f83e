/*
 * Fetches vehicles for a bus service, using a fleet-wide query when fleetId is given and otherwise
 * querying by service and trip, subscribing on the io scheduler and delivering on the Android main
 * thread.
 */
package com.brivivel.sydera.logic.usecase.planner

import com.brivivel.sydera.service.VehiclesApiService
import com.brivivel.sydera.model.busservice.BusResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FindVehiclesUseCase(
    private val vehiclesApiService: VehiclesApiService
) {

    fun fetchVehicles(service: String, tripId: String?, fleetId: Int? = null): Observable<BusResponse> {
        // The trip query is the fallback both when fleetId is null and when getVehiclesByFleet
        // returns null.
        return (fleetId?.let { fid ->
            vehiclesApiService.getVehiclesByFleet("UKBUS_APP", fid.toString())
                ?: vehiclesApiService.getVehiclesForTrip("UKBUS_APP", service, tripId).toObservable()
        } ?: vehiclesApiService.getVehiclesForTrip("UKBUS_APP", service, tripId).toObservable())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
