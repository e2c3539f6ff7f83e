/*
 * Plans journeys by sending a GraphQL planConnection request built from the origin, destination
 * and time stored in the journey repository, then reordering the returned itineraries. execute
 * builds the query text and its variables, hands them to OtpService, records the origin and
 * destination in journey history once a response arrives, and then sorts the edges by the
 * scheduled time of their first or last non-walking leg. The repository is read again when the
 * response is mapped, so the sort uses the target time type current at that moment, which need not
 * be the one sent. Transit is limited to the agencies held by the planner store unless noTransit
 * is set.
 */
package com.brivivel.sydera.logic.usecase.planner

import com.brivivel.sydera.logic.JourneyRepository
import com.brivivel.sydera.model.JourneyHistory
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.model.planner.Mode
import com.brivivel.sydera.model.planner.PlanConnection
import com.brivivel.sydera.model.planner.PlanConnectionQuery
import com.brivivel.sydera.model.planner.PlanConnectionVariables
import com.brivivel.sydera.model.planner.PlanCoordinate
import com.brivivel.sydera.model.planner.PlanDateTime
import com.brivivel.sydera.model.planner.PlanEdge
import com.brivivel.sydera.model.planner.PlanLabeledLocation
import com.brivivel.sydera.model.planner.PlanLocation
import com.brivivel.sydera.model.planner.PlanPreferences
import com.brivivel.sydera.model.planner.TransitFilter
import com.brivivel.sydera.model.planner.TransitFilterSelect
import com.brivivel.sydera.model.planner.TransitPreferences
import com.brivivel.sydera.persistence.JourneyHistoryDao
import com.brivivel.sydera.service.OtpService
import com.brivivel.sydera.utils.stringToDate
import com.brivivel.sydera.utils.toEntity
import com.brivivel.sydera.views.planner.TargetTimeType
import com.brivivel.sydera.views.plannernew.JourneyPlannerStore

import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Calendar

import io.reactivex.Single

/**
 * Holds no state of its own: each call reads the current values of journeyRepository and
 * journeyPlannerStore, so the same call can build different requests as those values change.
 */
class PlanConnectionUseCase(
    private val otpService: OtpService,
    private val journeyRepository: JourneyRepository,
    private val journeyHistoryDao: JourneyHistoryDao,
    private val journeyPlannerStore: JourneyPlannerStore
) {
    /**
     * ISO_OFFSET_DATE_TIME on a UTC offset always writes the offset as Z, and it prints a fraction
     * only when the milliseconds are nonzero, such as .5 for 500 ms.
     */
    private fun toIsoString(epochMillis: Long): String {
        return Instant.ofEpochMilli(epochMillis)
            .atOffset(ZoneOffset.UTC)
            .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    }

    private fun buildDateTime(): PlanDateTime? {
        val targetTimeType = journeyRepository.targetTimeTypeValue
        val timeMillis = journeyRepository.timeValue?.toLong()

        // If either value is missing, the whole dateTime variable is null and the server picks the
        // search time.
        if (targetTimeType == null || timeMillis == null) {
            return null
        }

        // A stored time of 0 is replaced by the current clock time, so a search with no chosen
        // time, leaving or arriving, is planned for now.
        val validTimeMillis = if (timeMillis == 0L) {
            System.currentTimeMillis()
        } else {
            timeMillis
        }

        // Only Arrive sets latestArrival; Leave and any other value set earliestDeparture, so a
        // stored time of 1000 with Arrive sends only a latestArrival string.
        return when (targetTimeType) {
            com.brivivel.sydera.views.planner.TargetTimeType.Arrive -> {
                PlanDateTime(latestArrival = toIsoString(validTimeMillis))
            }

            else -> {
                PlanDateTime(earliestDeparture = toIsoString(validTimeMillis))
            }
        }
    }

    /**
     * A null location yields null for that variable. A location without a geocode still gets a
     * coordinate object, but with null latitude and longitude.
     */
    private fun toLabeledLocation(location: SCLocation?): PlanLabeledLocation? {
        location ?: return null

        return PlanLabeledLocation(
            label = location.fullText,
            location = PlanLocation(
                coordinate = PlanCoordinate(
                    latitude = location.geocode?.latitude,
                    longitude = location.geocode?.longitude
                )
            )
        )
    }

    /**
     * With no agency list in the planner store there is no transit filter. Otherwise agencies
     * without a gtfsId are dropped and the rest go into one select inside one filter, so three
     * agencies of which one lacks an id give a select of two ids. An empty agency list still
     * produces a filter whose select names no agencies.
     */
    private fun buildPreferences(): PlanPreferences? {
        val agencies = journeyPlannerStore.brivivelAgencies ?: return null

        val brivivelSelect =
            agencies.mapNotNull { it.gtfsId }
                .let { TransitFilterSelect(agencies = it) }

        val brivivelFilter =
            TransitFilter(filters = listOf(brivivelSelect))

        val transit = TransitPreferences(
            filters = listOf(brivivelFilter)
        )

        return PlanPreferences(transit = transit)
    }

    /**
     * after and before pass straight through to the query's cursor variables, so the pageInfo
     * cursors from one response can fetch the next page. When noTransit is true, buildPreferences
     * is not called and preferences are null whatever the store holds.
     */
    private fun buildVariables(
        after: String?,
        before: String?,
        noTransit: Boolean
    ): PlanConnectionVariables {
        val dateTime = buildDateTime()
        val origin = toLabeledLocation(journeyRepository.originSCLocation)
        val destination = toLabeledLocation(journeyRepository.destinationSCLocation)

        return PlanConnectionVariables(
            dateTime = dateTime,
            origin = origin,
            destination = destination,
            after = after,
            before = before,
            preferences = if (noTransit) null else buildPreferences()
        )
    }

    /**
     * Does nothing unless both ends are set. It runs for every successful response, so paging with
     * after or before calls insertJourneyHistory again for the same pair. The stored date is the
     * device clock when the response arrives, not the planned travel time.
     */
    private fun saveHistory() {
        val originLocation = journeyRepository.originSCLocation
        val destinationLocation = journeyRepository.destinationSCLocation
        if (originLocation == null || destinationLocation == null) { return }

        val originEntity = originLocation.toEntity()
        val destinationEntity = destinationLocation.toEntity()

        // Create and save JourneyHistory entity
        val journeyHistory = JourneyHistory(
            locationFrom = originEntity,
            locationTo = destinationEntity,
            lastSearchDate = Calendar.getInstance().time
        )
        journeyHistoryDao.insertJourneyHistory(journeyHistory)
    }

    /**
     * Returns a new list and leaves the input untouched. sortedWith is stable, so edges that
     * compare equal, including all edges without a non-walking leg, keep the server's order.
     */
    fun sortEdges(itineraries: List<PlanEdge>, travelMode: TargetTimeType): List<PlanEdge> {
        val comparator =  Comparator<PlanEdge> { a, b ->
            compareEdges(travelMode,  a, b)
        }
        return itineraries.sortedWith(comparator)
    }

    //comparator function for connection sort
    private fun compareEdges(targetTimeType: TargetTimeType, a: PlanEdge, b: PlanEdge): Int {
        // Leaving: first non-walking leg; arriving: last non-walking leg
        val aLeg = if (targetTimeType == TargetTimeType.Leave) {
            // A null node or legs list gives a null leg, which is treated like an itinerary made
            // only of walking.
            a.node?.legs?.firstOrNull { it.mode != Mode.WALK }
        } else {
            a.node?.legs?.lastOrNull { it.mode != Mode.WALK }
        }
        val bLeg = if (targetTimeType == TargetTimeType.Leave) {
            b.node?.legs?.firstOrNull { it.mode != Mode.WALK }
        } else {
            b.node?.legs?.lastOrNull { it.mode != Mode.WALK }
        }

        // Only Leave picks the first leg here, so Arrive and any other type use the last leg's end
        // time. buildDateTime splits the other way and treats every type except Arrive as a
        // departure. Edges with no transit leg compare equal to each other and sort after every
        // edge that has one.
        if (aLeg == null && bLeg == null) return 0
        if (aLeg == null)  return 1  // push `a` to end
        if (bLeg == null)  return -1 // push `b` to end

        // A missing scheduledTime, or one for which stringToDate returns null, counts as 0. That
        // is earlier than any real time, so such an edge sorts before every edge with a parsed
        // time.
        val aTime = if (targetTimeType == TargetTimeType.Leave) {
            aLeg.start?.scheduledTime?.let { stringToDate(it)?.time } ?: 0L
        } else {
            aLeg.end?.scheduledTime?.let { stringToDate(it)?.time } ?: 0L
        }

        val bTime = if (targetTimeType == TargetTimeType.Leave) {
            bLeg.start?.scheduledTime?.let { stringToDate(it)?.time } ?: 0L
        } else {
            bLeg.end?.scheduledTime?.let { stringToDate(it)?.time } ?: 0L
        }

        // The times are in milliseconds, and the sign of the comparison gives the order. For example,
        // departures at 10:05 and 10:00 give a positive result, which puts the 10:05 edge after the 10:00 one.
        return aTime.compareTo(bTime)
    }

    /**
     * The query and variables are built when execute is called, not on subscription, so the
     * repository values at call time are the ones sent. No scheduler is applied here, so threading
     * depends on the Single from planConnectionQuery and on the subscriber.
     */
    fun execute(after: String?, before: String?, noTransit: Boolean): Single<PlanConnection?> {
        val query = buildQuery()
        val planConnectionVariables = buildVariables(after, before, noTransit)
        val planConnectionQuery = PlanConnectionQuery(query = query, variables = planConnectionVariables)
        val observableResponse =
            otpService.planConnectionQuery(planConnectionQuery).doOnSuccess {
                saveHistory()
            }

        return observableResponse.map { response ->
            val connection = response.data?.planConnection
            val edges = connection?.edges
            // The time type is read again here instead of reusing the one from buildDateTime, so a
            // change made while the request is in flight changes the sort.
            val targetTimeType = journeyRepository.targetTimeTypeValue

            if (edges != null && targetTimeType != null && connection != null) {
                // The sorted list replaces edges on the response's own connection object, so
                // anyone else holding that object also sees the new order.
                connection.edges = sortEdges(edges, targetTimeType)
            }
            connection
        }
    }

    /**
     * The variables declared here must match the field names of PlanConnectionVariables. Variables
     * that are never set, such as first, last, modes, locale, itineraryFilter and searchWindow,
     * are sent as null and fall back to server defaults.
     */
    private fun buildQuery(): String {
        // compareEdges sorts on the leg start and end scheduledTime selected below; without them
        // every time would be 0 and the server order would stay. The pageInfo cursors are what
        // callers pass back as after or before. routingErrors arrive on the connection without
        // failing the Single.
        return "query planConnection(\n" +
                "          \$after: String\n" +
                "          \$before: String\n" +
                "          \$dateTime: PlanDateTimeInput\n" +
                "          \$destination: PlanLabeledLocationInput!\n" +
                "          \$first: Int\n" +
                "          \$itineraryFilter: PlanItineraryFilterInput\n" +
                "          \$last: Int\n" +
                "          \$locale: Locale\n" +
                "          \$modes: PlanModesInput\n" +
                "          \$origin: PlanLabeledLocationInput!\n" +
                "          \$preferences: PlanPreferencesInput\n" +
                "          \$searchWindow: Duration\n" +
                "        ) {\n" +
                "          planConnection(\n" +
                "            after: \$after\n" +
                "            before: \$before\n" +
                "            dateTime: \$dateTime\n" +
                "            destination: \$destination\n" +
                "            first: \$first\n" +
                "            itineraryFilter: \$itineraryFilter\n" +
                "            last: \$last\n" +
                "            locale: \$locale\n" +
                "            modes: \$modes\n" +
                "            origin: \$origin\n" +
                "            preferences: \$preferences\n" +
                "            searchWindow: \$searchWindow\n" +
                "          ) {\n" +
                "            edges {\n" +
                "              cursor\n" +
                "              node {\n" +
                "                duration\n" +
                "                end\n" +
                "                start\n" +
                "                generalizedCost\n" +
                "                numberOfTransfers\n" +
                "                walkDistance\n" +
                "                walkTime\n" +
                "                legs {\n" +
                "                  distance\n" +
                "                  duration\n" +
                "                  end {\n" +
                "                    scheduledTime\n" +
                "                    estimated {\n" +
                "                      delay\n" +
                "                      time\n" +
                "                    }\n" +
                "                  }\n" +
                "                  start {\n" +
                "                    scheduledTime\n" +
                "                    estimated {\n" +
                "                      delay\n" +
                "                      time\n" +
                "                    }\n" +
                "                  }\n" +
                "                  from {\n" +
                "                    lat\n" +
                "                    lon\n" +
                "                    name\n" +
                "                    stop {\n" +
                "                       gtfsId\n" +
                "                       desc\n" +
                "                    }\n" +
                "                  }\n" +
                "                  to {\n" +
                "                    lat\n" +
                "                    lon\n" +
                "                    name\n" +
                "                    stop {\n" +
                "                       gtfsId\n" +
                "                    }\n" +
                "                  }\n" +
                "                  steps {\n" +
                "                    distance\n" +
                "                    lat\n" +
                "                    lon\n" +
                "                    streetName\n" +
                "                  }\n" +
                "                  agency {\n" +
                "                    id\n" +
                "                    gtfsId\n" +
                "                    name\n" +
                "                  }\n" +
                "                  route {\n" +
                "                    id\n" +
                "                    desc\n" +
                "                    longName\n" +
                "                    shortName\n" +
                "                    stops {\n" +
                "                      gtfsId\n" +
                "                      name\n" +
                "                    }\n" +
                "                  }\n" +
                "                  trip {\n" +
                "                    directionId\n" +
                "                    gtfsId\n" +
                "                    tripHeadsign\n" +
                "                    stoptimes {\n" +
                "                      scheduledArrival\n" +
                "                      scheduledDeparture\n" +
                "                      serviceDay\n" +
                "                      headsign\n" +
                "                      stop {\n" +
                "                         gtfsId\n" +
                "                      }\n" +
                "                    }\n" +
                "                  }\n" +
                "                  mode\n" +
                "                  headsign\n" +
                "                  serviceDate\n" +
                "                  interlineWithPreviousLeg\n" +
                "                  intermediatePlaces {\n" +
                "                    arrival {\n" +
                "                       scheduledTime\n" +
                "                    }\n" +
                "                    departure {\n" +
                "                       scheduledTime\n" +
                "                    }\n" +
                "                    name\n" +
                "                    stop {\n" +
                "                       gtfsId\n" +
                "                    }\n" +
                "                  }\n" +
                "                  legGeometry {\n" +
                "                    length\n" +
                "                    points\n" +
                "                  }\n" +
                "                }\n" +
                "              }\n" +
                "            }\n" +
                "            pageInfo {\n" +
                "              endCursor\n" +
                "              hasNextPage\n" +
                "              hasPreviousPage\n" +
                "              searchWindowUsed\n" +
                "              startCursor\n" +
                "            }\n" +
                "            routingErrors {\n" +
                "                  code\n" +
                "                  description\n" +
                "                  inputField\n" +
                "                }\n" +
                "            searchDateTime\n" +
                "          }\n" +
                "        }"
    }

    companion object
}
