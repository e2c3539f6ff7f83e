/*
 * Turns an itinerary and passenger filters into ticket groups sorted by duration category, wrapped
 * in an RxJava Single. findTickets picks one of two paths from the corporate flag. The itinerary
 * path asks the ticket repository for fares on the itinerary itself. The location path takes the
 * first vehicle leg's boarding point, resolves it to a town name and then to an area code, and
 * requests mobile tickets for that code. Both paths end in filterByDurationCategories, which
 * changes the emitted groups in place.
 */
package com.brivivel.sydera.logic.usecase.ticketfinder

import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.core.model.tickets.DurationCategoryCode
import com.brivivel.sydera.logic.DatabaseProvider
import com.brivivel.sydera.logic.TicketServiceRepository
import com.brivivel.sydera.logic.location.MyLocationManager
import com.brivivel.sydera.model.common.BaseHeaderResponse
import com.brivivel.sydera.model.common.GeoCode
import com.brivivel.sydera.model.itinerary.Itinerary
import com.brivivel.sydera.model.preferences.UIPrefs
import com.brivivel.sydera.model.tickets.DurationCategoryGroup
import com.brivivel.sydera.model.tickets.MobileTicketsForLocationResponse
import com.brivivel.sydera.model.tickets.PassengerClassFilters
import com.brivivel.sydera.model.tickets.TicketsForItinerariesResponse

import io.reactivex.Single

class FindTicketsForTheJourneyUseCase(
        private val ticketsServiceRepository: TicketServiceRepository,
        private val secureInfoManager: SecureUserInfoManager,
        private val uiPrefs: UIPrefs,
        private val locationManager: MyLocationManager,
        private val databaseProvider: DatabaseProvider,
) {
    /**
     * A null itinerary fails at once. Otherwise the repository call runs lazily, when the Single
     * is subscribed. An unsuccessful response gives an empty list rather than an error.
     */
    private fun fetchTicketsByItinerary(itinerary: Itinerary?,
                                        passengerClassFilters: PassengerClassFilters,
                                        durationCategory: Set<DurationCategoryCode>): Single<List<DurationCategoryGroup>?> {
        if (itinerary == null) {
            return Single.error(java.lang.Exception("No routes found exception"))
        }
        return Single
                .fromCallable { ticketsServiceRepository.getTicketsForItineraries(itinerary, passengerClassFilters) }
                .map { ticketResponse ->
                    when (ticketResponse.success()) {
                        true -> {
                            // Only the first itinerary in the response is read. A failed cast or
                            // any missing level gives null, which the filter passes through as a
                            // null result.
                            val groups = (ticketResponse as? TicketsForItinerariesResponse)?.itinerariesList?.itinerary?.firstOrNull()?.durationCategoryGroupsList?.durationCategoryGroups
                            filterByDurationCategories(groups, durationCategory)
                        }
                        else -> emptyList()
                    }
                }
    }

    private fun fetchTicketsByLocation(itinerary: Itinerary?,
                                       passengerClassFilters: PassengerClassFilters,
                                       durationCategory: Set<DurationCategoryCode>): Single<List<DurationCategoryGroup>?> {
        return when (itinerary) {
            null -> Single.error(java.lang.Exception("No routes found exception"))
            else -> {
                // Only the first leg whose transport mode is a vehicle counts. If there is no such
                // leg, or it has no boarding geocode, the Single fails with the same error as a
                // null itinerary.
                itinerary.legs.firstOrNull { it.transportMode?.isVehicle == true }?.legBoard?.geocode?.let { location ->
                    Single.fromCallable { resolveLocationName(location) }
                            .map { locationName -> lookupLocationCode(locationName) }
                            .flatMap { locationCode -> requestMobileTickets(passengerClassFilters, locationCode) }
                            .map { ticketResponse -> extractMobileDurationGroups(durationCategory, ticketResponse) }
                } ?: Single.error(java.lang.Exception("No routes found exception"))
            }
        }
    }

    /**
     * A null group name counts as UNKNOWN, so those groups survive only when UNKNOWN is requested.
     * A name that matches no enum constant makes valueOf throw, which fails the Single. Each group
     * that is kept has its tickets tagged before it is returned.
     */
    private fun filterByDurationCategories(listDurationCategoryGroups: List<DurationCategoryGroup>?,
                                           durations: Set<DurationCategoryCode>): List<DurationCategoryGroup>? {
        return listDurationCategoryGroups?.let {
            listDurationCategoryGroups
                    .filter { durations.contains(DurationCategoryCode.valueOf(it.durationCategoryGroupName ?: DurationCategoryCode.UNKNOWN.toString())) }
                    .onEach { insertDurationCategoryValuesIntoTickets(it) }
        }
    }

    // Keeps only ticket groups whose tickets all carry a code, and tags those tickets with the group's duration category.
    private fun insertDurationCategoryValuesIntoTickets(
            group: DurationCategoryGroup,
    ) {
        // This resolves the name the same way as the filter, so a null name tags the tickets as
        // UNKNOWN.
        val test: DurationCategoryCode = DurationCategoryCode.valueOf(group.durationCategoryGroupName ?: DurationCategoryCode.UNKNOWN.toString())
        group.ticketGroupsList?.apply {
            // The list is replaced, not edited in place. A null tickets holder or a null ticket
            // list drops the group, because the check gives null, not true. An empty ticket list
            // passes, because all() is true on an empty list.
            ticketGroups = ticketGroups
                    ?.filter { it.tickets?.ticket?.all { t -> !t.ticketCode.isNullOrEmpty() } == true }
                    ?.onEach {
                        it.tickets?.ticket?.forEach { ticket ->
                            ticket.durationCategoryName = test.name
                            ticket.durationCategory = test
                        }
                    }
        }
    }

    /**
     * The corporate flag is read when findTickets is called, not when the returned Single is
     * subscribed.
     */
    fun findTickets(itinerary: Itinerary?,
                    passengerClassFilters: PassengerClassFilters,
                    durationCategories: Set<DurationCategoryCode>): Single<List<DurationCategoryGroup>?> {
        return when (secureInfoManager.isCorporateEnabled) {
            true -> fetchTicketsByLocation(itinerary, passengerClassFilters, durationCategories)
            false -> fetchTicketsByItinerary(itinerary, passengerClassFilters, durationCategories)
        }
    }

    private fun resolveLocationName(location: GeoCode): String {
        // A stored post-town name takes priority. Reverse geocoding of the leg's coordinates is
        // used only when no name is stored.
        return uiPrefs.postTownName().getOr(null)
                ?: locationManager.getCityFromLatLon(location.latitude, location.longitude)
    }

    private fun lookupLocationCode(locationName: String): String {
        // A city with no area code in the database throws here, and the Single emits that as an
        // error.
        return databaseProvider.getContentAreaCodeForCity(locationName)!!
    }

    /**
     * Only the filters' total quantity is sent with the area code. The request starts inside
     * flatMap, after the lookup has succeeded.
     */
    private fun requestMobileTickets(passengerClassFilters: PassengerClassFilters, locationCode: String) =
            ticketsServiceRepository.getMobileTicketsForLocation(locationCode, passengerClassFilters.totalQuantity)

    /**
     * Handles success the same way as the itinerary path: a failed response gives an empty list,
     * and a response of another type gives null.
     */
    private fun extractMobileDurationGroups(durationCategory: Set<DurationCategoryCode>, ticketResponse: BaseHeaderResponse): List<DurationCategoryGroup>? {
        return when (ticketResponse.success()) {
            true -> {
                val groups = (ticketResponse as? MobileTicketsForLocationResponse)?.durationCategoryGroupsList?.durationCategoryGroups
                filterByDurationCategories(groups, durationCategory)
            }
            else -> emptyList()
        }
    }

    companion object

}
