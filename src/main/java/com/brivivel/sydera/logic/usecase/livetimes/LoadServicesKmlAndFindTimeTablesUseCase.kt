/*
 * Loads the vehicles for a service number, keeps only the tube services and looks up a timetable
 * for a given service id, pairing the result with that service list. buildSingle chains the steps
 * into one Single: fetch, extract, filter, take one status, run FindServiceTimetableUseCase, then
 * maybe fetch a kml and cache it in SCApplication. Each step runs only after the one before it
 * succeeds. Any error, such as a null services list or a failed kml fetch, ends the chain with
 * that error.
 */
package com.brivivel.sydera.logic.usecase.livetimes

import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.KmlRepository
import com.brivivel.sydera.logic.usecase.UseCaseSingle
import com.brivivel.sydera.model.busservice.BusResponse
import com.brivivel.sydera.model.busservice.ServiceData
import com.brivivel.sydera.model.itinerary.Status
import com.brivivel.sydera.model.sckml.Kml
import com.brivivel.sydera.service.VehiclesApiService
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource

/**
 * Params contains serviceNumber and serviceId to search for.
 * The use case gives the result (ServiceTimetableFindingResults) and the list of ServiceData.
 */
class LoadServicesKmlAndFindTimeTablesUseCase internal constructor(
    private val vehiclesApiService: VehiclesApiService,
    private val findServiceTimetableUseCase: FindServiceTimetableUseCase,
    private val kmlRepository: KmlRepository
) : UseCaseSingle<Pair<ServiceTimetableFindingResults, List<ServiceData>>, LoadServicesKmlAndFindTimeTablesUseCase.Params>() {

    override fun buildSingle(params: Params): Single<Pair<ServiceTimetableFindingResults, List<ServiceData>>> {
        // The first argument is a fixed string and the third is passed as null; only the service
        // number comes from Params.
        return vehiclesApiService
                .getVehiclesForTrip("UKBUS_APP", params.serviceNumber, null)
                .map { extractServices(it) }
                .flatMap { filterTubeServices(it) }
                .flatMap { fetchStatusesAndPair(it) }
                .flatMap { serviceListWithStatus -> findTimetablesForStatus(params, serviceListWithStatus) }
                .flatMap(this::loadOxfordKmlIfNeeded)
    }

    private fun findTimetablesForStatus(
            params: Params,
            serviceListWithStatus: Pair<List<ServiceData>, Status>): SingleSource<out Pair<ServiceTimetableFindingResults, List<ServiceData>>> {
        val services = serviceListWithStatus.first
        val status = serviceListWithStatus.second

        // The timetable use case is driven by the status taken from the first service and by the
        // service id from Params. firstOrError keeps only the first emission and fails if none is
        // emitted.
        return findServiceTimetableUseCase.buildObservable(FindServiceTimetableUseCase.Params.builder()
                                                           .setServiceId(params.serviceId).setStatus(status).build())
                .map { pairResultsWithServices(services, it) }
                .firstOrError()
    }

    /**
     * Fetches and stores the Oxford kml when none is stored yet and the found route has a kml url.
     *
     * @param findingResultsServicesPair currently parsed results
     * @return the same pair, after the kml has been stored where it was needed
     */
    private fun loadOxfordKmlIfNeeded(findingResultsServicesPair: Pair<ServiceTimetableFindingResults, List<ServiceData>>): SingleSource<out Pair<ServiceTimetableFindingResults, List<ServiceData>>> {
        // The fetch runs only while the cached kml is null and the route has a non-empty kml url.
        // Once storeOxfordKml has set the cache, later runs pass the pair straight through.
        if (SCApplication.oxfordKml == null && findingResultsServicesPair.first.busRouteUIModel != null
                && !findingResultsServicesPair.first.busRouteUIModel?.kmlUrl.isNullOrEmpty()) {
            return kmlRepository.fetchKmlFromUrl(findingResultsServicesPair.first.busRouteUIModel?.kmlUrl!!)
                    .map { kml -> storeOxfordKml(findingResultsServicesPair, kml) }
        }
        return Single.just(findingResultsServicesPair)
    }

    /**
     * Can be built only inside this module because the constructor is internal.
     */
    class Params internal constructor(
        val serviceNumber: String,
        val serviceId: String
    )

    companion object {
        private fun extractServices(busResponse: BusResponse): List<ServiceData> {
            // A null services list turns the Single into an error rather than an empty result. An
            // empty list goes on to filtering.
            return busResponse.services ?: throw RuntimeException("Services in response is null")
        }

        private fun fetchStatusesAndPair(services: List<ServiceData>): SingleSource<Pair<List<ServiceData>, Status>> {
            // Only the first service's status is used. For [A with a null status, B with a status]
            // the result is UNDEFINED, and an empty list also gives UNDEFINED through the default
            // passed to first.
            return Observable.fromIterable(services)
                    .map(this::getStatusOrUndefined)
                    .first(Status.UNDEFINED)
                    .map { status: Status -> pairServicesWithStatus(services, status) }
        }

        private fun getStatusOrUndefined(serviceData: ServiceData): Status {
            return serviceData.status ?: Status.UNDEFINED
        }

        private fun pairServicesWithStatus(services: List<ServiceData>, status: Status): Pair<List<ServiceData>, Status> {
            return Pair(services, status)
        }

        private fun pairResultsWithServices(services: List<ServiceData>,
                                            results: ServiceTimetableFindingResults): Pair<ServiceTimetableFindingResults, List<ServiceData>> {
            return Pair(results, services)
        }

        private fun storeOxfordKml(
            findingResultsServicesPair: Pair<ServiceTimetableFindingResults, List<ServiceData>>,
            kml: Kml
        ): Pair<ServiceTimetableFindingResults, List<ServiceData>> {
            // Writes the shared static cache as a side effect and returns the pair unchanged.
            SCApplication.oxfordKml = kml
            return findingResultsServicesPair
        }

        /**
         * Keeps only the services whose service number is "TUBE".
         */
        private fun filterTubeServices(services: List<ServiceData>): SingleSource<out List<ServiceData>> {
            // Matches keep their input order. When none match, the result is an empty list, which
            // still goes on to the status lookup.
            return Observable.fromIterable(services)
                    .filter { service ->
                        var predicate = false
                        if (!service.serviceNumber.isNullOrEmpty() && service.serviceNumber == "TUBE") {
                            predicate = true
                        }
                        predicate
                    }.toList()
        }
    }

}
