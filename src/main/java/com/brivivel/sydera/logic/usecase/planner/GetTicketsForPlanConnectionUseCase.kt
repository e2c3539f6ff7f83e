/*
 * Fetches ticket options for each journey plan in the stored plan connection and writes the
 * cheapest ticket set, its total price and the remaining alternatives back onto that plan.
 * fetchTicketsForPlanConnection builds passenger filters, then for each node with a Brivivel leg
 * getTicketsForItinerary splits the Brivivel legs into runs joined by interlining, sends one
 * request itinerary per run and enriches the response. pickCheapestTicketSet matches the response
 * itineraries back to legs by run position and weighs per-service tickets against one ticket valid
 * for all runs. Prices everywhere come from lowestTotalPrice, where Float.MAX_VALUE marks a group
 * with no sales channel price, and the plan objects are mutated in place rather than copied.
 */
package com.brivivel.sydera.logic.usecase.planner

import com.brivivel.core.model.tickets.DurationCategoryCode
import com.brivivel.core.model.tickets.PassengerClass
import com.brivivel.sydera.logic.JourneyRepository
import com.brivivel.sydera.model.itinerary.Service
import com.brivivel.sydera.model.planner.Leg
import com.brivivel.sydera.model.planner.PlanConnection
import com.brivivel.sydera.model.tickets.ItineraryService
import com.brivivel.sydera.model.tickets.ItineraryServices
import com.brivivel.sydera.model.tickets.Itinerary
import com.brivivel.sydera.model.tickets.PassengerClassFilters
import com.brivivel.sydera.model.tickets.TicketGroup
import com.brivivel.sydera.model.tickets.TicketsForItinerariesRequest
import com.brivivel.sydera.model.tickets.TicketsForItinerariesResponse
import com.brivivel.sydera.service.TicketService
import com.brivivel.sydera.views.plannernew.JourneyPlannerStore

import io.reactivex.Single

import java.util.EnumMap
import java.util.Locale
import io.reactivex.Completable
import timber.log.Timber

/**
 * Keeps no state besides its three collaborators; every result is written onto the planner
 * itineraries it is handed.
 */
class GetTicketsForPlanConnectionUseCase(
        private val ticketService: TicketService,
        private val journeyPlannerStore: JourneyPlannerStore,
        private val journeyRepository: JourneyRepository,
) {
    /**
     * Walks every itinerary, duration category group, ticket group and ticket in the response and
     * mutates the same response object it returns; groups with a null name are skipped, so their
     * tickets are left untouched.
     */
    private fun enrichTickets(response: TicketsForItinerariesResponse): TicketsForItinerariesResponse {
        response.itinerariesList?.itinerary?.forEach { itinerary ->
            itinerary.durationCategoryGroupsList?.durationCategoryGroups?.forEach { group ->
                group.durationCategoryGroupName?.let { name ->
                    val code = try {
                        // A name with no matching constant is logged and becomes UNKNOWN, while
                        // durationCategoryName below still keeps the raw string.
                        DurationCategoryCode.valueOf(name)
                    } catch (e: IllegalArgumentException) {
                        Timber.e(e, "In DurationCategoryCode no constant with specified name")
                        DurationCategoryCode.UNKNOWN
                    }

                    group.ticketGroupsList?.ticketGroups?.forEach { ticketGroup ->
                        ticketGroup.tickets?.ticket?.forEach { ticket ->
                            ticket.durationCategoryName = name
                            ticket.durationCategory = code
                            // Uses only the first fulfilment sales channel group of the ticket
                            // group, and is null when there are none.
                            ticket.ticketFulfilmentType = ticketGroup.fulfilmentSalesChannelsGroupsList
                                    ?.fulfilmentSalesChannelsGroupsList
                                    ?.firstOrNull()?.ticketFulfilmentType
                        }
                    }
                }
            }
        }

        return response
    }

    /**
     * Copies only positive quantities, so a null map or a map of all zeros yields an empty filters
     * object; counts of 2 and 0 yield one entry with 2.
     */
    private fun buildPassengerFilters(map: EnumMap<PassengerClass.Code, Int>?): PassengerClassFilters {
        val filters = PassengerClassFilters()
        map?.asSequence()
                ?.map { Pair(it.key, it.value) }
                ?.filter { (_, quantity) -> quantity > 0 }
                ?.forEach { (code, quantity) -> filters[code] = quantity }

        return filters
    }

    /**
     * Adds one ItineraryDetails per run of legs, in list order; pickCheapestTicketSet later looks
     * up response itineraries by run position, so this order matters.
     */
    private fun buildTicketsRequest(
            list: List<List<Leg>>,
            filters: PassengerClassFilters,
    ): TicketsForItinerariesRequest {
        val request = TicketsForItinerariesRequest()
        val itineraries = TicketsForItinerariesRequest.Itineraries()
        list.forEach {
            val details = TicketsForItinerariesRequest.ItineraryDetails()
            val services = buildItineraryServices(it)
            if (services.itineraryService?.size == 0) {
                // no leg produced a service, so an empty service entry is sent
                services.itineraryService?.add(ItineraryService())
            }
            details.itineraryServices = services
            itineraries.itineraryDetails.add(details)
        }

        request.request = TicketsForItinerariesRequest.GetTicketsForItinerariesRequest(
                itineraries,
                filters,
                true,
        )
        return request
    }

    /**
     * Flattens the ticket groups of every category not named "SINGLE", including null-named ones;
     * returns null when the itinerary or its group list is missing, which the uuid collection then
     * drops.
     */
    private fun collectNonSingleTicketGroups(itinerary: Itinerary?): List<TicketGroup>? {
        val groups = itinerary?.durationCategoryGroupsList?.durationCategoryGroups
        if (itinerary == null || groups == null) return null
        return groups
                .filter { it.durationCategoryGroupName != "SINGLE" }
                .flatMap { it.ticketGroupsList?.ticketGroups ?: emptyList() }
    }

    /**
     * Only "SINGLE" and "RETURN" groups are candidates for the per-service ticket choice.
     */
    private fun collectSingleOrReturnTicketGroups(itinerary: Itinerary): List<TicketGroup>? {
        val groups = itinerary.durationCategoryGroupsList?.durationCategoryGroups ?: return null
        return groups
                .filter {
                    it.durationCategoryGroupName == "SINGLE" ||
                            it.durationCategoryGroupName == "RETURN"
                }
                .flatMap { it.ticketGroupsList?.ticketGroups ?: emptyList() }
    }

    /**
     * Returns null for an empty list; a group without any price ranks last because it scores
     * Float.MAX_VALUE.
     */
    private fun cheapestTicketGroup(list: List<TicketGroup>) =
            list.minByOrNull { lowestTotalPrice(it) }

    /**
     * Produces pairs of services and the ticket group that covers them, either one pair per run or
     * a single pair with one ticket covering every Brivivel service; an empty list means no usable
     * option was found.
     */
    private fun pickCheapestTicketSet(
            itineraries: List<Itinerary?>?,
            legs: List<Leg>?,
    ): List<Pair<List<Service>, TicketGroup>> {
        if (itineraries == null || legs == null) {
            return emptyList()
        }

        val cheapestResultList = mutableListOf<Pair<List<Service>, TicketGroup>?>()
        // Starts at -1 so the first non-interlined leg maps to index 0, and interlined legs reuse
        // the previous index; legs A, B interlined, C map to 0, 0, 1.
        var currentServiceIndex = -1
        val legsWithItineraryPair = legs.map {
            if (it.interlineWithPreviousLeg != true) {
                currentServiceIndex++
            }
            Pair(it, itineraries[currentServiceIndex])
        }
        val groupTicketsByService = mutableListOf<Pair<MutableList<Service>, TicketGroup>?>()

        // Every leg, interlined or not, picks its own cheapest single or return group; a null
        // entry marks a leg with no such group and later rules out the per-service option.
        for (pair in legsWithItineraryPair) {
            val leg = pair.first
            val itinerary = pair.second
            val ticketGroups = itinerary?.let { collectSingleOrReturnTicketGroups(it) } ?: emptyList()
            val cheapestGroup = cheapestTicketGroup(ticketGroups)
            if (cheapestGroup == null) {
                groupTicketsByService.add(null)
                continue
            }
            val hasInterlineService = leg.interlineWithPreviousLeg == true
            if (!hasInterlineService) {
                groupTicketsByService.add(
                        Pair(
                                listOfNotNull(leg.brivivelService).toMutableList(),
                                cheapestGroup,
                        )
                )
            } else {
                // An interlined leg only extends the services of the previous entry, so one ticket
                // group covers the whole run and the group picked for this leg is not kept.
                groupTicketsByService.lastOrNull()?.first?.addAll(listOfNotNull(leg.brivivelService))
            }
        }

        // Keyed by the uuid of each group's first ticket; a later group with the same uuid
        // overwrites an earlier one.
        val ticketGroupMap = mutableMapOf<String, TicketGroup>()
        // Builds one uuid set per leg; legs in the same run share an itinerary and so contribute
        // identical sets.
        val ticketUuidSets =
                legsWithItineraryPair
                        .map { pair -> pair.first to collectNonSingleTicketGroups(pair.second) }
                        .mapNotNull { pair ->
                            pair.second
                                    ?.mapNotNull { group ->
                                        group.tickets?.ticket?.firstOrNull()?.ticketUuid
                                                ?.also { ticketGroupMap[it] = group }
                                    }
                                    ?.toSet()
                        }

        // The intersection keeps only tickets offered for every leg, so sets {a, b} and {b, c}
        // leave just b.
        val combinedTicketGroupMap =
                ticketUuidSets.reduce { acc, uuids -> acc.intersect(uuids) }
                        .mapNotNull { uuid -> ticketGroupMap[uuid] }
        val bestCombinedCheapestGroup = cheapestTicketGroup(combinedTicketGroupMap)
        // Pairs all Brivivel services of the legs with the cheapest ticket valid across the whole
        // journey.
        val minCombinedCostTicketSet =
                bestCombinedCheapestGroup?.let { Pair(legsWithItineraryPair.mapNotNull { it.first.brivivelService }, it) }

        // choose between per-service tickets and one ticket covering all services
        when {
            // Applies only when every leg has a per-service ticket and a combined ticket also
            // exists.
            groupTicketsByService.count { it == null } == 0 && minCombinedCostTicketSet != null -> {
                // both per-service and combined tickets exist
                val cheapestWithMatchingTickets = groupTicketsByService.mapNotNull { it?.second }
                // Summed as Double across runs, e.g. 2.50 plus 3.00 gives 5.50.
                val cheapestWithMatchingTicketsPrice =
                        cheapestWithMatchingTickets.sumOf {
                            lowestTotalPrice(it).toDouble()
                        }
                val combinedTicketsPrice = lowestTotalPrice(minCombinedCostTicketSet.second)

                // Per-service tickets win only when strictly cheaper, so a tie at 5.50 against
                // 5.50 picks the combined ticket.
                if (cheapestWithMatchingTicketsPrice < combinedTicketsPrice) {
                    cheapestResultList.addAll(groupTicketsByService)
                } else {
                    cheapestResultList.add(minCombinedCostTicketSet)
                }
            }
            groupTicketsByService.count { it == null } == 0 -> {
                // only per-service tickets exist
                cheapestResultList.addAll(groupTicketsByService)
            }
            minCombinedCostTicketSet != null -> {
                // only a combined ticket exists
                cheapestResultList.add(minCombinedCostTicketSet)
            }
            else -> cheapestResultList.add(null)
        }
        // Drops the null added when neither option exists, so that case returns an empty list.
        return cheapestResultList.filterNotNull()
    }

    /**
     * Groups without a price add 0.0 instead of Float.MAX_VALUE, and a null list totals 0.0.
     */
    private fun totalCheapestPrice(list: List<Pair<List<Service>, TicketGroup>>?): Double {
        return list
                ?.map { lowestTotalPrice(it.second).takeIf { it != Float.MAX_VALUE }?.toDouble() ?: 0.0 }
                ?.sum()
                ?: 0.0
    }

    /**
     * Takes the lowest totalPrice across the group's sales channel groups, or Float.MAX_VALUE when
     * there are none.
     */
    private fun lowestTotalPrice(group: TicketGroup): Float {
        return group
                .fulfilmentSalesChannelsGroupsList
                ?.fulfilmentSalesChannelsGroupsList
                ?.minOfOrNull { it.totalPrice }
                ?: Float.MAX_VALUE
    }

    /**
     * Non-Brivivel legs are removed before grouping, so the interline flag is judged against the
     * previous Brivivel leg; legs B1, B2 interlined, B3 give [[B1, B2], [B3]], and no Brivivel
     * legs give an empty list.
     */
    private fun splitBrivivelLegs(itinerary: com.brivivel.sydera.model.planner.Itinerary): List<List<Leg>> {
        val result = mutableListOf<MutableList<Leg>>()
        itinerary.legs
                ?.filter { it.isBrivivelLeg }
                ?.takeIf { it.isNotEmpty() }
                ?.forEach { leg ->
                    when (leg.interlineWithPreviousLeg) {
                        // An interlined leg is appended to the current run; result.last() throws
                        // if the first Brivivel leg is interlined.
                        true -> result.last().add(leg)
                        else -> result.add(mutableListOf(leg))
                    }
                }

        return result
    }

    /**
     * Builds the request entry for one leg; service number and id are set first but are lost when
     * the service is dropped below.
     */
    private fun buildItineraryService(leg: Leg): ItineraryService? {
        var itineraryService: ItineraryService? = ItineraryService()
        itineraryService?.serviceNumber = leg.serviceNumber
        itineraryService
                ?.serviceId = leg.serviceId

        val fromFarestage = leg.originFarestage
        val toFarestage = leg.destinationFarestage

        if (fromFarestage != null && toFarestage != null) {
            // Operator, direction, stops, stages and time are only set when both farestages are
            // known; otherwise the service is dropped.
            itineraryService?.apply {
                operatorCode = leg.opCo
                // Uppercasing uses the device's default locale.
                travelDirection = leg.direction.toString().uppercase(Locale.getDefault())
                sameVehicleAsPreviousLeg = leg.interlineWithPreviousLeg
                travelStops = ItineraryService.TravelStops(
                        originStopLabel = leg.from?.stopLabel,
                        destinationStopLabel = leg.to?.stopLabel
                )
                travelStages = ItineraryService.TravelStages(
                        originFarestage = fromFarestage,
                        destinationFarestage = toFarestage
                )
                travelTime = ItineraryService.TravelTime(leg.start?.scheduledTime)
            }
        } else {
            // without both farestages the service is dropped
            itineraryService = null
        }
        return itineraryService
    }

    /**
     * Legs without both farestages add nothing, so a run can end with an empty service list, which
     * buildTicketsRequest fills with one empty entry.
     */
    private fun buildItineraryServices(list: List<Leg>): ItineraryServices {
        val services = ItineraryServices()

        list.forEach {
            buildItineraryService(it)?.let {service -> services.itineraryService?.add(service) }
        }

        return services
    }

    /**
     * Gathers every ticket group per category name across all response itineraries, then removes
     * the groups chosen in the cheapest set, compared with the groups' own equality.
     */
    private fun groupOtherTickets(
            list: List<Pair<List<Service>, TicketGroup>>,
            response: TicketsForItinerariesResponse,
    ): Map<String, List<TicketGroup>> {
        val cheapestTicketsSet = list.map { it.second }.toSet()

        val otherDurationCategoryTicketsMap = mutableMapOf<String, MutableList<TicketGroup>>()
        response.itinerariesList?.itinerary
                ?.mapNotNull { it.durationCategoryGroupsList }
                ?.flatMap { it.durationCategoryGroups ?: emptyList() }
                ?.forEach { group ->
                    val groupName = group.durationCategoryGroupName ?: return@forEach
                    val ticketGroups = group.ticketGroupsList?.ticketGroups ?: return@forEach
                    otherDurationCategoryTicketsMap[groupName] =
                            (otherDurationCategoryTicketsMap[groupName].orEmpty() + ticketGroups).toMutableList()
                }

        otherDurationCategoryTicketsMap.keys.forEach { categoryName ->
            otherDurationCategoryTicketsMap[categoryName] =
                    otherDurationCategoryTicketsMap.getValue(categoryName).filter { it !in cheapestTicketsSet }
                            .toMutableList()
        }
        // Categories left with no groups after removing the chosen ones are dropped from the map
        // entirely.
        otherDurationCategoryTicketsMap.entries.removeAll { it.value.isEmpty() }

        return otherDurationCategoryTicketsMap
                .mapValues { (_, value) ->
                    val distinctSet = HashSet<String?>()
                    // Keeps the first group for each ticketName; HashSet accepts a single null, so
                    // only the first group with a null name survives.
                    return@mapValues value.filter { distinctSet.add(it.ticketName) }
                }
    }

    /**
     * Completes without touching the itinerary when it has no Brivivel legs; otherwise the
     * cheapest set, alternatives and price are set only after the response arrives.
     */
    private fun getTicketsForItinerary(
            itinerary: com.brivivel.sydera.model.planner.Itinerary,
            filters: PassengerClassFilters,
    ): Completable {
        val list = splitBrivivelLegs(itinerary)

        if (list.isNotEmpty()) {
            return ticketService.getTicketsForItineraries(buildTicketsRequest(list, filters))
                    .flatMapCompletable { response ->
                        val enrichedResponse = enrichTickets(response)

                        // Sorting by itineraryId restores run order, because pickCheapestTicketSet
                        // indexes this list by run position.
                        val itineraries = enrichedResponse.itinerariesList
                                ?.itinerary
                                ?.sortedBy { it.itineraryId }
                        // Uses the same filter as splitBrivivelLegs so the leg walk recomputes the
                        // same run indices.
                        val serviceLegs = itinerary.legs?.filter { it.isBrivivelLeg }

                        val cheapestTicketSet = pickCheapestTicketSet(itineraries, serviceLegs)
                        // Writes straight onto the planner itinerary held in the stored plan
                        // connection.
                        itinerary.cheapestTicketSet = cheapestTicketSet
                        itinerary.otherTickets = groupOtherTickets(cheapestTicketSet, enrichedResponse)
                        itinerary.cheapestTicketPrice = totalCheapestPrice(cheapestTicketSet)

                        Completable.complete()
                    }
        }

        // With no Brivivel legs nothing is requested and the itinerary is left unchanged.
        return Completable.complete()
    }

    /**
     * Emits the stored plan connection after its itineraries have been updated in place, or an
     * error when none is stored.
     */
    fun fetchTicketsForPlanConnection(): Single<PlanConnection?> {
        val planConnection = journeyPlannerStore.planConnection
            ?: return Single.error(IllegalStateException("No plan connection is stored"))
        // Built once and shared by every itinerary request.
        val passengerFilters = buildPassengerFilters(journeyRepository.passengerCodeQuantityValue)

        // Only nodes with a Brivivel leg are fetched; each returns its plan connection once all
        // fetches finish, or right away when there are no edges.
        return planConnection.edges?.mapNotNull { it.node }
                ?.filter { it.hasBrivivelLeg() }
                ?.map { getTicketsForItinerary(it, passengerFilters).onErrorComplete() }
                ?.let {
                    // Failed fetches are turned into completions by onErrorComplete, so one
                    // failure leaves only that itinerary unchanged, and an empty list completes at
                    // once.
                    Completable.merge(it).toSingle { planConnection }
                }
                ?: Single.just(planConnection)
    }
}
