package com.brivivel.sydera.logic.usecase.explore

import com.brivivel.sydera.model.busservice.BusResponse
import com.brivivel.sydera.model.stopevent.StopResponse
import com.brivivel.sydera.service.VehiclesApiService
import ok.p_2
import rk.a_2

/**
 * Get both stops and vehicles that are in nearby.
 * */
class GetNearbyServicesInRadius(private val vehiclesApiService: VehiclesApiService) {

    /**
     * Latitude, longitude and radius are sent as strings in both requests, so both requests cover
     * the same area.
     */
    fun getNearbyServices(latitude: Double, longitude: Double, radius: Int): p_2<StopsAndBusesForAreaDto> =
        p_2.H0(
            vehiclesApiService.getBusStopsNearby(
                appId = 1,
                latitude = latitude.toString(),
                longitude = longitude.toString(),
                radius = radius.toString()
            ).u0(cl.a_2.b()).d0(a_2.a()),
            vehiclesApiService.getVehiclesNearby(
                latitude = latitude.toString(),
                longitude = longitude.toString(),
                radius = radius.toString()
            ).u0(cl.a_2.b()).d0(a_2.a())
        ) { stops: StopResponse, busServices: BusResponse ->
            StopsAndBusesForAreaDto(
                stops.stops,
                busServices.services
            )
        }
}
