/*
 * Fetches nearby bus stops and nearby vehicles for one point and radius in parallel, each on the
 * IO scheduler and delivered on the Android main thread. zip waits for one result from each and
 * merges them into a StopsAndBusesForAreaDto, and an error in either request fails the combined
 * stream.
 */
package com.brivivel.sydera.logic.usecase.explore

import com.brivivel.sydera.model.busservice.BusResponse
import com.brivivel.sydera.model.stopevent.StopResponse
import com.brivivel.sydera.service.VehiclesApiService
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Get both stops and vehicles that are in nearby.
 * */
class GetNearbyServicesInRadius(private val vehiclesApiService: VehiclesApiService) {

    /**
     * Coordinates and radius are sent as strings; for example latitude 51.5, longitude -0.12 and
     * radius 500 become "51.5", "-0.12" and "500". The stop query also passes a fixed clip of 1.
     */
    fun getNearbyServices(latitude: Double, longitude: Double, radius: Int): Observable<StopsAndBusesForAreaDto> =
        Observable.zip(
            vehiclesApiService.getBusStopsNearby(
                clip = 1,
                lat = latitude.toString(),
                lng = longitude.toString(),
                radius = radius.toString()
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
            vehiclesApiService.getVehiclesNearby(
                latitude = latitude.toString(),
                longitude = longitude.toString(),
                radius = radius.toString()
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        ) { stops: StopResponse, busServices: BusResponse ->
            StopsAndBusesForAreaDto(
                stops.stops,
                busServices.services
            )
        }
}
