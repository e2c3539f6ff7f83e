/*
 * Looks up a vehicle by fleet number, takes the first service in the response and hands that
 * service's id and status to FindServiceTimetableUseCase, whose timetable results become this use
 * case's output. A fleet number becomes a string, goes through the vehicles API, then through
 * service extraction, first-service selection and the timetable lookup, all inside one Observable
 * chain.
 */
package com.brivivel.sydera.logic.usecase.livetimes

import com.brivivel.sydera.logic.usecase.UseCase
import com.brivivel.sydera.model.busservice.BusResponse
import com.brivivel.sydera.model.busservice.ServiceData
import com.brivivel.sydera.service.VehiclesApiService
import io.reactivex.Observable
import io.reactivex.ObservableSource

class FindVehicleTimeTableByFleetNumberUseCase(
    private val vehiclesApiService: VehiclesApiService,
    private val findServiceTimetableUseCase: FindServiceTimetableUseCase
) : UseCase<ServiceTimetableFindingResults, Int>() {
    override fun buildObservable(fleetNumber: Int): Observable<ServiceTimetableFindingResults> {
        return fetchVehicleTimetable(fleetNumber)
    }

    protected fun fetchVehicleTimetable(fleetNumber: Int): Observable<ServiceTimetableFindingResults> {
        // The fleet number is sent as its decimal string, e.g. 1234 becomes "1234", alongside a
        // fixed first argument.
        return vehiclesApiService.getVehiclesByFleet("UKBUS_APP", fleetNumber.toString())
            .map { extractServices(it) }
            .map { firstService(it) }
            .flatMap { fetchTimetableForService(it) }
    }

    private fun extractServices(busResponse: BusResponse): List<ServiceData> {
        return busResponse.services
    }

    private fun firstService(services: List<ServiceData>): ServiceData {
        // Throwing inside map turns an empty service list into an onError on the returned
        // Observable, so no timetable request is made.
        if (services.isEmpty()) {
            throw RuntimeException("Services in response is empty")
        }

        return services[0]
    }

    /**
     * Builds the other use case's Observable directly; flatMap subscribes to it and forwards every
     * timetable result it emits.
     */
    private fun fetchTimetableForService(serviceData: ServiceData): ObservableSource<ServiceTimetableFindingResults> {
        return findServiceTimetableUseCase.buildObservable(
            FindServiceTimetableUseCase.Params.builder()
                .setServiceId(serviceData.serviceId)
                .setStatus(serviceData.status)
                .build()
        )
    }

}
