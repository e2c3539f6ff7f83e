/*
 * Stand-in for the backend's transit services: TIS (TisService, /tis/v3/: stop events, stop and
 * place search, services with their situations, service timetables, itineraries), live times
 * (LiveTimesService, /adc/) and the OTP journey planner (OtpService, /otp/query). Stops,
 * services and their timed stop sequences come from stubs/backend/data.json; departures and
 * journeys are computed from them for the requested time, vehicles (VehiclesApiService vehicles,
 * /vehicles/) from the trips running at the stand-in's clock, and a service's route KML (KmlService,
 * /kml/route) from its stops. Part of the backend stand-in, see BackendStandIn.
 */
package stubs.backend

import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject

class Transit(private val backend: BackendStandIn) {

    class Stop(val label: String, val sms: String, val name: String, val compass: String, val lat: Double, val lon: Double, val area: String)

    class Service(
        val id: String, val number: String, val operator: String, val mode: String, val direction: String,
        val description: String, val calls: List<Pair<Stop, Int>>, val first: LocalTime, val last: LocalTime, val every: Int
    ) {
        val headsign: String get() = calls.last().first.name
    }

    /** One run of a service on a day: start time and the call times at its stops. */
    class Trip(val service: Service, val day: LocalDate, val start: ZonedDateTime) {
        val tripId: Int = service.id.hashCode().and(0xFFFF) * 10000 + start.hour * 100 + start.minute
        fun timeAt(index: Int): ZonedDateTime = start.plusMinutes(service.calls[index].second.toLong())
    }

    class Departure(val trip: Trip, val index: Int) {
        val stop: Stop get() = trip.service.calls[index].first
        val time: ZonedDateTime get() = trip.timeAt(index)
    }

    val zone: ZoneId = ZoneId.of(backend.data["timeZone"].str ?: "Europe/London")
    val operators: Map<String, JsonObject> = backend.data["operators"].list.associate { it["code"].str!! to (it as JsonObject) }
    val stops: Map<String, Stop> = backend.data["stops"].list.associate {
        it["label"].str!! to Stop(it["label"].str!!, it["sms"].str!!, it["name"].str!!, it["compass"].str!!, it["lat"].num!!, it["lon"].num!!, it["area"].str!!)
    }
    val services: List<Service> = backend.data["services"].list.map { s ->
        Service(
            s["id"].str!!, s["number"].str!!, s["operator"].str!!, s["mode"].str!!, s["direction"].str!!, s["description"].str!!,
            s["stops"].list.map { stops.getValue(it.list[0].str!!) to it.list[1].int!! },
            LocalTime.parse(s["first"].str!!), LocalTime.parse(s["last"].str!!), s["every"].int!!
        )
    }

    // ---- schedule ----

    fun trips(service: Service, day: LocalDate): List<Trip> {
        val result = ArrayList<Trip>()
        var time = day.atTime(service.first).atZone(zone)
        val last = day.atTime(service.last).atZone(zone)
        while (!time.isAfter(last)) {
            result.add(Trip(service, day, time))
            time = time.plusMinutes(service.every.toLong())
        }
        return result
    }

    /** Departures from a stop between from and from + window, earliest first, over the days involved. */
    fun departures(stop: Stop, from: Instant, windowMinutes: Long, serviceFilter: Set<String> = emptySet()): List<Departure> {
        val until = from.plusSeconds(windowMinutes * 60)
        val firstDay = from.atZone(zone).toLocalDate().minusDays(1)
        val lastDay = until.atZone(zone).toLocalDate()
        val result = ArrayList<Departure>()
        for (service in services) {
            if (serviceFilter.isNotEmpty() && service.id !in serviceFilter && service.number !in serviceFilter) continue
            service.calls.forEachIndexed { index, call ->
                if (call.first != stop) return@forEachIndexed
                var day = firstDay
                while (!day.isAfter(lastDay)) {
                    for (trip in trips(service, day)) {
                        val time = trip.timeAt(index).toInstant()
                        if (!time.isBefore(from) && !time.isAfter(until)) result.add(Departure(trip, index))
                    }
                    day = day.plusDays(1)
                }
            }
        }
        return result.sortedBy { it.time }
    }

    fun distanceMeters(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val r = 6371000.0
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        val a = sin(dLat / 2) * sin(dLat / 2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2) * sin(dLon / 2)
        return r * 2 * atan2(sqrt(a), sqrt(1 - a))
    }

    fun nearbyStops(lat: Double, lon: Double, radius: Double): List<Pair<Stop, Double>> =
        stops.values.map { it to distanceMeters(lat, lon, it.lat, it.lon) }.filter { it.second <= radius }.sortedBy { it.second }

    // ---- formats ----

    private val apiFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

    /** TIS and live-times times: UTC with a literal Z. */
    fun apiTime(time: ZonedDateTime): String = time.withZoneSameInstant(ZoneOffset.UTC).format(apiFormat)

    /** Planner times: ISO with the local offset. */
    fun isoTime(time: ZonedDateTime): String = time.withZoneSameInstant(zone).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

    fun parseTime(text: String?): Instant? = text?.let {
        runCatching { java.time.OffsetDateTime.parse(it).toInstant() }.getOrNull()
            ?: runCatching { Instant.parse(it) }.getOrNull()
    }

    fun serviceJson(service: Service): JsonObject {
        val operator = operators[service.operator]
        return obj(
            "ServiceId" to service.id,
            "Mode" to service.mode,
            "Operator" to obj("OperatorCode" to service.operator, "PublicName" to operator["name"].str),
            "ServiceNumber" to service.number,
            "Description" to service.description,
            "Direction" to service.direction
        )
    }

    fun tripJson(trip: Trip): JsonObject = obj(
        "TripId" to trip.tripId,
        "Description" to trip.service.description,
        "Direction" to trip.service.direction,
        "Service" to serviceJson(trip.service),
        "DestinationBoard" to trip.service.headsign,
        "ServiceRef" to trip.service.id
    )

    fun stopJson(stop: Stop, distance: Double? = null): JsonObject = obj(
        "StopLabel" to stop.label,
        "SMSCode" to stop.sms,
        "CompassPoint" to stop.compass,
        "Name" to stop.name,
        "Geocode" to obj("Latitude" to stop.lat, "Longitude" to stop.lon),
        "WalkLeg" to distance?.let { obj("LegPath" to obj("TotalDistance" to it.roundToInt())) }
    )

    /** Where the stand-in serves a service's route KML; its timetable columns name it. */
    fun kmlUrl(service: Service): String = "${backend.baseUrl}kml/route?service=${service.id}"

    /** TIS answers say how the query went; the app shows search results only when the first message is a success. */
    private val success = obj("ResponseMessage" to listOf(obj("Success" to true, "MessageText" to JsonNull, "NoResultsFound" to JsonNull)))

    fun register() {
        // Departures for stops: by stop labels, or the stops near a place.
        backend.route("POST", "/tis/v3/stop-event-query") { request ->
            val query = request.json.unwrap("StopEventRequest") ?: throw BackendStandIn.HttpError(400, "bad_request", "no query")
            val from = parseTime(query["Departure"]["TargetDepartureTime"]["value"].str) ?: backend.clock.instant()
            val maxLater = query["ResponseCharacteristics"]["MaxLaterEvents"]["value"].int ?: 10
            val singlePerTrip = query["Restrictions"]["SingleEventPerTrip"].bool ?: false
            val serviceFilter = query["Restrictions"]["IncludedServices"]["Service"].list.mapNotNull { it["ServiceId"].str }.toSet()
            val place = query["NearbyPlaces"]["Place"].list.firstOrNull()?.get("Geocode")
            val found: List<Pair<Stop, Double?>> = query["Stops"]["StopLabel"].list.mapNotNull { stops[it.str] }.map { it to null }
                .ifEmpty {
                    val lat = place["Latitude"].num
                    val lon = place["Longitude"].num
                    if (lat == null || lon == null) emptyList() else nearbyStops(lat, lon, 800.0).take(6)
                }
            val events = found.flatMap { (stop, _) ->
                val list = departures(stop, from, 8 * 60, serviceFilter)
                val kept = if (singlePerTrip) list.distinctBy { it.trip.tripId } else list
                kept.take(maxLater)
            }
            BackendStandIn.Response.json(obj(
                "RequestId" to query["RequestId"].str,
                "Stops" to obj("Stop" to found.map { stopJson(it.first, it.second) }),
                "Events" to obj("Event" to events.map { d ->
                    obj(
                        "StopLabel" to d.stop.label,
                        "ScheduledArrivalTime" to if (d.index > 0) obj("value" to apiTime(d.time)) else null,
                        "ScheduledDepartureTime" to if (d.index < d.trip.service.calls.size - 1) obj("value" to apiTime(d.time)) else null,
                        "Trip" to tripJson(d.trip),
                        "Cancelled" to false
                    )
                })
            ))
        }

        // Services by number (and direction), nearest first when the caller gives its location.
        backend.route("POST", "/tis/v3/service-query") { request ->
            val query = request.json.unwrap("ServiceQuery") ?: throw BackendStandIn.HttpError(400, "bad_request", "no query")
            val number = query["MatchingServices"]["ServiceNumber"].str.orEmpty().trim()
            val exact = query["MatchingServices"]["SearchAlgorithm"].str.equals("exact", ignoreCase = true)
            val direction = query["Direction"].str
            val lat = query["CurrentLocation"]["Latitude"].num
            val lon = query["CurrentLocation"]["Longitude"].num
            val matching = services.filter {
                (if (exact) it.number.equals(number, ignoreCase = true) else it.number.startsWith(number, ignoreCase = true)) &&
                    (direction == null || it.direction.equals(direction, ignoreCase = true))
            }
            val sorted = if (lat != null && lon != null) matching.sortedBy { service ->
                service.calls.minOf { distanceMeters(lat, lon, it.first.lat, it.first.lon) }
            } else matching
            // Each service names its situations (data.json "situations"); the answer carries those situations.
            val situations = backend.data["situations"].list.filter { s -> s["services"].list.any { id -> sorted.any { it.id == id.str } } }
            BackendStandIn.Response.json(obj(
                "RequestId" to query["RequestId"].str, "ResponseMessages" to success,
                "Services" to obj("Service" to sorted.map { service ->
                    JsonObject(serviceJson(service) + ("Situations" to obj("Situation" to situations.filter { s -> s["services"].list.any { it.str == service.id } }.map { it["id"].str })))
                }),
                "Situations" to obj("Situation" to situations.map { s ->
                    obj(
                        "SituationId" to s["id"].str, "Category" to s["category"].str, "Severity" to s["severity"].str, "Sticky" to s["sticky"].bool,
                        "Title" to s["title"].str, "Summary" to s["summary"].str, "Description" to s["description"].str
                    )
                })
            ))
        }

        // A service's timetable: its stops as rows, its trips around the requested time as columns.
        backend.route("POST", "/tis/v3/service-timetable-query") { request ->
            val query = request.json.unwrap("TimetableQuery") ?: throw BackendStandIn.HttpError(400, "bad_request", "no query")
            val service = services.firstOrNull { it.id == query["ServiceId"].str }
                ?: throw BackendStandIn.HttpError(404, "service_not_found", "No service ${query["ServiceId"].str}")
            val at = parseTime(query["Departure"]["TargetDepartureTime"]["value"].str) ?: backend.clock.instant()
            val earlier = query["ResponseCharacteristics"]["MaxEarlierTimetableColumns"]["value"].int ?: 0
            val later = query["ResponseCharacteristics"]["MaxLaterTimetableColumns"]["value"].int ?: 4
            // Earlier/later pages name the column they page from ("<trip id>-<day>"); the columns run on from it.
            val afterId = query["Departure"]["AfterColumnId"].str
            val anchorId = afterId ?: query["Departure"]["BeforeColumnId"].str
            val day = anchorId?.let { runCatching { LocalDate.parse(it.substringAfter('-')) }.getOrNull() } ?: at.atZone(zone).toLocalDate()
            val all = (-1L..1L).flatMap { trips(service, day.plusDays(it)) }
            val anchor = all.indexOfFirst { "${it.tripId}-${it.day}" == anchorId }
            // Without a page, the first column is the first trip at the departure stop (else the first stop) from the time.
            val stop = service.calls.indexOfFirst { it.first.label == query["Departure"]["DepartureStopLabel"].str }.coerceAtLeast(0)
            val next = if (anchor >= 0) anchor + (if (afterId != null) 1 else 0)
                else all.indexOfFirst { !it.timeAt(stop).toInstant().isBefore(at) }.let { if (it < 0) all.size else it }
            val columns = all.subList((next - earlier).coerceAtLeast(0), (next + later).coerceAtMost(all.size))
            BackendStandIn.Response.json(obj(
                "Services" to obj("Service" to listOf(serviceJson(service))),
                "TimetableRows" to obj("TimetableRow" to service.calls.mapIndexed { i, call ->
                    obj(
                        "RowOrdinal" to i, "Name" to call.first.name, "Stop" to obj("StopLabel" to call.first.label),
                        "Geocode" to obj("Latitude" to call.first.lat, "Longitude" to call.first.lon)
                    )
                }),
                "TimetableColumns" to obj("TimetableColumn" to columns.map { trip ->
                    obj(
                        "ColumnId" to "${trip.tripId}-${trip.day}",
                        "Trip" to tripJson(trip),
                        "KML" to kmlUrl(service),
                        "Events" to obj("Event" to service.calls.indices.map { i ->
                            obj("RowOrdinal" to i, "ScheduledEventTime" to obj("value" to apiTime(trip.timeAt(i))))
                        })
                    )
                })
            ))
        }

        // A service's route as KML (KmlService, the URL a timetable column names): its line through the stops, and a point per stop.
        backend.route("GET", "/kml/route") { request ->
            val service = services.firstOrNull { it.id == request.query["service"] }
                ?: throw BackendStandIn.HttpError(404, "service_not_found", "No service ${request.query["service"]}")
            fun xml(text: String) = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
            fun point(stop: Stop) = "${stop.lon},${stop.lat},0"
            val placemarks = listOf(
                "<Placemark><name>${xml(service.description)}</name><styleUrl>#route</styleUrl>" +
                    "<LineString><coordinates>${service.calls.joinToString(" ") { point(it.first) }}</coordinates></LineString></Placemark>"
            ) + service.calls.map { "<Placemark><name>${xml(it.first.name)}</name><Point><coordinates>${point(it.first)}</coordinates></Point></Placemark>" }
            BackendStandIn.Response(
                200,
                "<?xml version=\"1.0\" encoding=\"UTF-8\"?><kml xmlns=\"http://www.opengis.net/kml/2.2\"><Document>" +
                    "<Style id=\"route\"/>${placemarks.joinToString("")}</Document></kml>",
                "application/vnd.google-earth.kml+xml; charset=utf-8"
            )
        }

        // Stop and place search by name, nearest first when the caller gives its location.
        backend.route("POST", "/tis/v3/location-query") { request ->
            val query = request.json.unwrap("LocationQuery") ?: throw BackendStandIn.HttpError(400, "bad_request", "no query")
            val text = query["SearchText"].str.orEmpty().trim().lowercase()
            val categories = query["Categories"]["Category"].list.mapNotNull { it.str }.toSet()
            val lat = query["CurrentLocation"]["Latitude"].num
            val lon = query["CurrentLocation"]["Longitude"].num
            val max = query["MaxNumberOfResults"].int ?: 20
            fun wanted(category: String) = categories.isEmpty() || category in categories
            fun matches(vararg names: String) = text.isEmpty() || names.any { it.lowercase().contains(text) }
            val found = ArrayList<Triple<Double, Double, JsonObject>>()
            if (wanted("busStop")) stops.values.filter { matches(it.name, it.sms, it.label) }.forEach {
                found.add(Triple(it.lat, it.lon, obj(
                    "Category" to "busStop", "FullText" to it.name,
                    "Geocode" to obj("Latitude" to it.lat, "Longitude" to it.lon), "StopData" to obj("StopLabel" to it.label)
                )))
            }
            backend.data["places"].list.forEach { place ->
                val category = if (place["type"].str == "locality") "locality" else "address"
                if (wanted(category) && matches(place["name"].str.orEmpty())) found.add(Triple(place["lat"].num!!, place["lon"].num!!, obj(
                    "Category" to category, "FullText" to place["name"].str,
                    "Geocode" to obj("Latitude" to place["lat"].num, "Longitude" to place["lon"].num),
                    "LocalityData" to if (category == "locality") obj("LocalityId" to place["id"].str) else null
                )))
            }
            val sorted = if (lat != null && lon != null) found.sortedBy { distanceMeters(lat, lon, it.first, it.second) } else found
            BackendStandIn.Response.json(obj("ResponseMessages" to success, "Locations" to obj("Location" to sorted.take(max).map { it.third })))
        }

        // Live departures: the stand-in has no vehicles late or early, so expected equals aimed.
        backend.route("POST", "/adc/stop-monitor") { request ->
            val query = request.json.unwrap("StopMonitorRequest") ?: throw BackendStandIn.HttpError(400, "bad_request", "no query")
            val lookAhead = query["lookAheadMinutes"].int ?: 60
            val now = backend.clock.instant()
            val monitors = query["stopMonitorQueries"]["stopMonitorQuery"].list.mapNotNull { q ->
                val stop = stops[q["stopPointLabel"].str] ?: return@mapNotNull null
                val filter = q["servicesFilters"]["servicesFilter"].list.mapNotNull { it["filter"].str }.toSet()
                obj(
                    "stopPointLabel" to stop.label,
                    "monitoredCalls" to obj("monitoredCall" to departures(stop, now, lookAhead.toLong(), filter)
                        .filter { it.index < it.trip.service.calls.size - 1 }.map { d ->
                        val time = apiTime(d.time)
                        val service = d.trip.service
                        obj(
                            "operatorRef" to service.operator,
                            "datedVehicleJourneyRef" to d.trip.tripId.toString(),
                            "visitNumber" to d.index + 1,
                            "stopPointLabel" to stop.label,
                            "stopPointName" to stop.name,
                            "destinationDisplay" to service.headsign,
                            "timingPoint" to (d.index == 0),
                            "cancelled" to false,
                            "direction" to service.direction,
                            "lineRef" to service.number,
                            "aimedDepartureTime" to time,
                            "expectedDepartureTime" to time,
                            "aimedArrivalTime" to time,
                            "expectedArrivalTime" to time
                        )
                    })
                )
            }
            BackendStandIn.Response.json(obj("stopMonitors" to obj("stopMonitor" to monitors)))
        }

        // Live times of one trip, found by service, direction, origin stop and its departure time.
        backend.route("POST", "/adc/estimated-timetable") { request ->
            val query = request.json.unwrap("EstimatedTimetableRequest") ?: throw BackendStandIn.HttpError(400, "bad_request", "no query")
            val origin = stops[query["originStopPointLabel"].str]
            val departure = parseTime(query["originDepartureTime"].str)
            val direction = query["direction"].str
            val found = if (origin == null || departure == null) null else departures(origin, departure.minusSeconds(60), 2)
                .firstOrNull { d ->
                    val service = d.trip.service
                    (service.number == query["service"].str || service.id == query["service"].str) &&
                        (direction == null || service.direction.equals(direction, ignoreCase = true)) &&
                        (query["operatorRef"].str == null || service.operator == query["operatorRef"].str)
                }
            BackendStandIn.Response.json(obj("estimatedTimetable" to found?.let { d ->
                val service = d.trip.service
                obj(
                    "cancelled" to false, "altered" to false,
                    "estimatedCalls" to service.calls.mapIndexed { i, call ->
                        val time = apiTime(d.trip.timeAt(i))
                        obj(
                            "stopPointLabel" to call.first.label, "stopPointName" to call.first.name, "visitNumber" to i + 1,
                            "destinationDisplay" to service.headsign, "timingPoint" to (i == 0 || i == service.calls.size - 1),
                            "cancelled" to false,
                            "aimedDepartureTime" to time, "expectedDepartureTime" to time,
                            "aimedArrivalTime" to time, "expectedArrivalTime" to time
                        )
                    }
                )
            }))
        }

        // Vehicles on the road at the stand-in's clock: each running trip, placed between the stops it is travelling between.
        backend.route("GET", "/vehicles/vehicles") { request ->
            val q = request.query
            val now = backend.clock.instant()
            val wanted = q["services"]?.split(',')?.filter { it.isNotEmpty() }?.toSet().orEmpty()
            val running = services.flatMap { s -> (-1L..0L).flatMap { trips(s, now.atZone(zone).toLocalDate().plusDays(it)) } }
                .filter { !it.start.toInstant().isAfter(now) && it.timeAt(it.service.calls.size - 1).toInstant().isAfter(now) }
            val found = running.map { it to vehiclePosition(it, now) }.filter { (trip, at) ->
                (q["trip_id"] == null || trip.tripId.toString() == q["trip_id"]) &&
                    (q["fleetno"] == null || fleetNumber(trip).toString() == q["fleetno"]) &&
                    (wanted.isEmpty() || wanted.any { names(it, trip.service) }) &&
                    (q["lat"] == null || q["lng"] == null ||
                        distanceMeters(q["lat"]!!.toDouble(), q["lng"]!!.toDouble(), at.first, at.second) <= (q["radius"]?.toDoubleOrNull() ?: 500.0)) &&
                    (q["latsw"] == null || q["latne"] == null || q["lngsw"] == null || q["lngne"] == null ||
                        (at.first in q["latsw"]!!.toDouble()..q["latne"]!!.toDouble() && at.second in q["lngsw"]!!.toDouble()..q["lngne"]!!.toDouble()))
            }
            BackendStandIn.Response.json(obj("services" to found.map { (trip, at) ->
                val calls = trip.service.calls
                val next = calls.indices.firstOrNull { trip.timeAt(it).toInstant().isAfter(now) } ?: calls.lastIndex
                obj(
                    "fn" to fleetNumber(trip), "sn" to trip.service.number, "dn" to trip.service.direction, "sd" to trip.service.id,
                    "la" to at.first, "lo" to at.second, "dd" to trip.service.headsign,
                    "or" to calls.first().first.label, "on" to calls.first().first.name, "fs" to calls.last().first.name,
                    // Origin departure and final arrival times in epoch milliseconds, as the app reads them.
                    "ao" to trip.start.toInstant().toEpochMilli().toString(),
                    "af" to trip.timeAt(calls.lastIndex).toInstant().toEpochMilli().toString(),
                    "ef" to trip.timeAt(calls.lastIndex).toInstant().toEpochMilli().toString(),
                    "cs" to calls[(next - 1).coerceAtLeast(0)].first.label, "ns" to calls[next].first.label,
                    "td" to trip.tripId.toString(), "sr" to trip.service.description, "ut" to now.toEpochMilli(),
                    "so" to trip.service.operator, "oc" to operators[trip.service.operator]["name"].str
                )
            }))
        }

        // Classic planner: journeys between two TIS places (stop label, locality or coordinates) as TIS itineraries.
        backend.route("POST", "/tis/v3/itinerary-query") { request ->
            val query = request.json.unwrap("ItineraryQuery") ?: throw BackendStandIn.HttpError(400, "bad_request", "no query")
            val from = tisPlace(query["Origins"]["Origin"].list.firstOrNull()?.get("OriginPlace"), "Origin")
            val to = tisPlace(query["Destinations"]["Destination"].list.firstOrNull()?.get("DestinationPlace"), "Destination")
            // Paging names an itinerary ("<trip id>-<start>-<end>"): later ones leave after its start, earlier ones arrive before its end.
            fun edge(key: String, part: Int) = (query["Departure"][key].str ?: query["Arrival"][key].str)?.split('-')?.getOrNull(part)?.toLongOrNull()
            val after = edge("AfterItinerary", 1)?.let { Instant.ofEpochSecond(it + 60) } ?: parseTime(query["Departure"]["TargetDepartureTime"]["value"].str)
            val arriveBy = edge("BeforeItinerary", 2)?.let { Instant.ofEpochSecond(it - 60) } ?: parseTime(query["Arrival"]["TargetArrivalTime"]["value"].str)
            val count = query["ResponseCharacteristics"][if (arriveBy != null && after == null) "MaxEarlierItineraries" else "MaxLaterItineraries"]["value"].int ?: 4
            val list = if (from == null || to == null) emptyList()
                else journeys(from.lat, from.lon, to.lat, to.lon, if (arriveBy == null) after ?: backend.clock.instant() else null, arriveBy, count)
            BackendStandIn.Response.json(obj(
                "RequestId" to query["RequestId"].str, "ResponseMessages" to success,
                "Itineraries" to obj("Itinerary" to list.map { tisItineraryJson(it, from!!, to!!) })
            ))
        }

        // GraphQL planner: agencies, or planConnection from origin to destination coordinates.
        backend.route("POST", "/otp/query") { request ->
            val body = request.json ?: throw BackendStandIn.HttpError(400, "bad_request", "no query")
            val text = body["query"].str.orEmpty()
            // The query is never parsed: the answer depends only on whether its text contains
            // "planConnection" or "agencies", and each branch always returns the same fixed
            // fields. An OTP GraphQL server parses the query, returns only the fields it selects,
            // and rejects a malformed query instead of answering because a word appears in it.
            if (text.contains("planConnection")) BackendStandIn.Response.json(planConnection(body["variables"] as? JsonObject))
            else if (text.contains("agencies")) BackendStandIn.Response.json(obj("data" to obj("agencies" to operators.values.map {
                obj("id" to it["gtfsId"].str, "gtfsId" to it["gtfsId"].str, "name" to it["name"].str)
            })))
            else throw BackendStandIn.HttpError(400, "bad_request", "unknown query")
        }
    }

    fun fleetNumber(trip: Trip): Int = 1000 + trip.tripId % 9000

    /**
     * A vehicles `services` entry names a service by its number or id, or is a service key or header
     * (timetable_key_format, app_service_header_template, go_detail_item_format: operator, number, direction and
     * service id in one text), which names it by the id among its words.
     */
    private fun names(entry: String, service: Service) =
        entry == service.number || entry.split(' ', ':').contains(service.id)

    /** Where a running trip is: between the last stop it has left and the next, in proportion to the time. */
    fun vehiclePosition(trip: Trip, now: Instant): Pair<Double, Double> {
        val calls = trip.service.calls
        val next = calls.indices.firstOrNull { trip.timeAt(it).toInstant().isAfter(now) } ?: return calls.last().first.let { it.lat to it.lon }
        if (next == 0) return calls[0].first.let { it.lat to it.lon }
        val from = calls[next - 1].first
        val to = calls[next].first
        val leg = (trip.timeAt(next).toEpochSecond() - trip.timeAt(next - 1).toEpochSecond()).toDouble()
        val part = if (leg <= 0) 1.0 else (now.epochSecond - trip.timeAt(next - 1).toEpochSecond()) / leg
        return (from.lat + (to.lat - from.lat) * part) to (from.lon + (to.lon - from.lon) * part)
    }

    // ---- journeys ----

    private val walkMetersPerMinute = 80.0
    private val walkRadius = 1200.0

    class Journey(val board: Departure, val alight: Departure, val walkIn: Double, val walkOut: Double, val start: ZonedDateTime, val end: ZonedDateTime)

    /** Direct journeys: walk to a stop near the origin, one service passing a stop near the destination later, walk on. */
    fun journeys(fromLat: Double, fromLon: Double, toLat: Double, toLon: Double, after: Instant?, arriveBy: Instant?, count: Int): List<Journey> {
        val origins = nearbyStops(fromLat, fromLon, walkRadius).toMap()
        val destinations = nearbyStops(toLat, toLon, walkRadius).toMap()
        val searchFrom = after ?: arriveBy!!.minusSeconds(6 * 3600)
        val result = ArrayList<Journey>()
        for ((stop, walkIn) in origins) {
            val leaveAt = searchFrom.plusSeconds((walkIn / walkMetersPerMinute * 60).toLong())
            for (d in departures(stop, leaveAt, 12 * 60)) {
                val calls = d.trip.service.calls
                for (j in d.index + 1 until calls.size) {
                    val walkOut = destinations[calls[j].first] ?: continue
                    val alight = Departure(d.trip, j)
                    val start = d.time.minusSeconds((walkIn / walkMetersPerMinute * 60).toLong())
                    val end = alight.time.plusSeconds((walkOut / walkMetersPerMinute * 60).toLong())
                    if (arriveBy != null && end.toInstant().isAfter(arriveBy)) continue
                    result.add(Journey(d, alight, walkIn, walkOut, start, end))
                }
            }
        }
        // Per trip keep the journey that arrives first, then the one with least walking.
        val best = result.groupBy { it.board.trip.tripId to it.board.trip.day }.values.map { group ->
            group.minWith(compareBy<Journey>({ it.end }, { it.walkIn + it.walkOut }))
        }.let { all ->
            // A journey that another leaves no earlier than and arrives no later than, and beats in one of the two, is no choice.
            all.filterNot { j -> all.any { !it.start.isBefore(j.start) && !it.end.isAfter(j.end) && (it.start.isAfter(j.start) || it.end.isBefore(j.end)) } }
        }
        return if (arriveBy != null) best.sortedByDescending { it.end }.take(count).sortedBy { it.start }
        else best.sortedWith(compareBy<Journey>({ it.end }, { it.start })).distinctBy { it.end to it.start }.take(count)
    }

    private fun planConnection(variables: JsonObject?): JsonObject {
        val origin = variables["origin"]["location"]["coordinate"]
        val destination = variables["destination"]["location"]["coordinate"]
        val fromLat = origin["latitude"].num
        val fromLon = origin["longitude"].num
        val toLat = destination["latitude"].num
        val toLon = destination["longitude"].num
        // Paging: a later page leaves after the start of the "after" edge, an earlier one arrives before the end of the "before" edge.
        val laterThan = variables["after"].str?.split('-')?.getOrNull(1)?.toLongOrNull()?.let { Instant.ofEpochSecond(it + 60) }
        val earlierThan = variables["before"].str?.split('-')?.getOrNull(2)?.toLongOrNull()?.let { Instant.ofEpochSecond(it - 60) }
        val after = laterThan ?: if (earlierThan == null) parseTime(variables["dateTime"]["earliestDeparture"].str) else null
        val arriveBy = earlierThan ?: if (laterThan == null) parseTime(variables["dateTime"]["latestArrival"].str) else null
        val searchTime = after ?: arriveBy ?: backend.clock.instant()
        val count = variables["first"].int ?: variables["last"].int ?: 5
        val errors = ArrayList<JsonObject>()
        val list = if (fromLat == null || fromLon == null || toLat == null || toLon == null) {
            errors.add(obj("code" to "LOCATION_NOT_FOUND", "description" to "Origin or destination has no coordinate"))
            emptyList()
        } else if (distanceMeters(fromLat, fromLon, toLat, toLon) < 200) {
            errors.add(obj("code" to "WALKING_BETTER_THAN_TRANSIT", "description" to "Origin and destination are too close"))
            emptyList()
        } else {
            journeys(fromLat, fromLon, toLat, toLon, if (arriveBy == null) searchTime else null, arriveBy, count).also {
                if (it.isEmpty()) errors.add(obj("code" to "NO_TRANSIT_CONNECTION", "description" to "No connection found"))
            }
        }
        val fromName = variables["origin"]["label"].str ?: "Origin"
        val toName = variables["destination"]["label"].str ?: "Destination"
        // Cursors here are readable "<trip id>-<start epoch second>-<end epoch second>" texts,
        // which the after/before handling above splits on '-' for paging. In OTP, cursors are
        // opaque tokens that are not meant to be taken apart.
        val edges = list.map { j ->
            obj("cursor" to "${j.board.trip.tripId}-${j.start.toEpochSecond()}-${j.end.toEpochSecond()}", "node" to itineraryJson(j, fromName, fromLat!!, fromLon!!, toName, toLat!!, toLon!!))
        }
        return obj("data" to obj("planConnection" to obj(
            "searchDateTime" to isoTime(searchTime.atZone(zone)),
            "routingErrors" to errors,
            "pageInfo" to obj(
                "startCursor" to edges.firstOrNull()?.get("cursor"),
                "endCursor" to edges.lastOrNull()?.get("cursor"),
                "hasNextPage" to list.isNotEmpty(),
                "hasPreviousPage" to list.isNotEmpty()
            ),
            "edges" to edges
        )))
    }

    class TisPlace(val name: String, val lat: Double, val lon: Double)

    /** A TIS request place: its stop's or locality's position, else its own geocode. */
    private fun tisPlace(place: kotlinx.serialization.json.JsonElement?, fallback: String): TisPlace? {
        val stop = stops[place["StopLabel"].str]
        val locality = backend.data["places"].list.firstOrNull { it["id"].str == place["LocalityId"].str }
        val lat = stop?.lat ?: locality["lat"].num ?: place["Geocode"]["Latitude"].num ?: return null
        val lon = stop?.lon ?: locality["lon"].num ?: place["Geocode"]["Longitude"].num ?: return null
        return TisPlace(place["Name"].str ?: stop?.name ?: locality["name"].str ?: fallback, lat, lon)
    }

    private fun tisPointJson(name: String, lat: Double, lon: Double, arrival: ZonedDateTime?, departure: ZonedDateTime?, stop: Stop?) = obj(
        "Name" to name, "Geocode" to obj("Latitude" to lat, "Longitude" to lon),
        "ScheduledArrivalTime" to arrival?.let { obj("value" to apiTime(it)) },
        "ScheduledDepartureTime" to departure?.let { obj("value" to apiTime(it)) },
        "Stop" to stop?.let { obj("StopLabel" to it.label) }
    )

    private fun tisItineraryJson(j: Journey, from: TisPlace, to: TisPlace): JsonObject {
        val trip = j.board.trip
        val calls = trip.service.calls
        val boardStop = j.board.stop
        val alightStop = j.alight.stop
        fun walk(board: JsonObject, alight: JsonObject, meters: Double) =
            obj("Mode" to "walk", "LegBoard" to board, "LegAlight" to alight, "LegPath" to obj("TotalDistance" to meters.roundToInt()))
        val legs = ArrayList<JsonObject>()
        if (j.walkIn > 0) legs.add(walk(
            tisPointJson(from.name, from.lat, from.lon, null, j.start, null),
            tisPointJson(boardStop.name, boardStop.lat, boardStop.lon, j.board.time, null, boardStop), j.walkIn
        ))
        val ridden = (j.board.index..j.alight.index).map { calls[it].first }
        legs.add(obj(
            "Mode" to trip.service.mode,
            "LegBoard" to tisPointJson(boardStop.name, boardStop.lat, boardStop.lon, null, j.board.time, boardStop),
            "LegAlight" to tisPointJson(alightStop.name, alightStop.lat, alightStop.lon, j.alight.time, null, alightStop),
            "LegPath" to obj("TotalDistance" to ridden.zipWithNext { a, b -> distanceMeters(a.lat, a.lon, b.lat, b.lon) }.sum().roundToInt()),
            "Trip" to JsonObject(tripJson(trip) + ("TripStops" to obj("Place" to (j.board.index..j.alight.index).map { i ->
                tisPointJson(calls[i].first.name, calls[i].first.lat, calls[i].first.lon, trip.timeAt(i), trip.timeAt(i), calls[i].first)
            })))
        ))
        if (j.walkOut > 0) legs.add(walk(
            tisPointJson(alightStop.name, alightStop.lat, alightStop.lon, null, j.alight.time, alightStop),
            tisPointJson(to.name, to.lat, to.lon, j.end, null, null), j.walkOut
        ))
        return obj("ItineraryId" to "${trip.tripId}-${j.start.toEpochSecond()}-${j.end.toEpochSecond()}", "Legs" to obj("Leg" to legs))
    }

    /** A stop's planner id: the app reads the stop label as the part before the first ':'. */
    private fun stopGtfsId(stop: Stop) = "${stop.label}:1"

    /**
     * Stop gtfsIds come out as "<label>:1", with the label before the colon, while the route and
     * trip ids below put "1:" first. OTP writes every gtfsId the same way: the feed id, a colon,
     * then the entity id.
     */
    private fun placeJson(name: String, lat: Double, lon: Double, arrival: ZonedDateTime?, departure: ZonedDateTime?, stop: Stop?) = obj(
        "name" to name, "lat" to lat, "lon" to lon,
        "arrival" to arrival?.let { obj("scheduledTime" to isoTime(it)) },
        "departure" to departure?.let { obj("scheduledTime" to isoTime(it)) },
        "stop" to stop?.let { obj("gtfsId" to stopGtfsId(it), "name" to it.name, "desc" to it.name) }
    )

    /**
     * A walk leg is one straight segment between its two points, with an empty steps list. OTP
     * routes walks over the street network and lists turn-by-turn steps.
     */
    private fun walkLeg(from: JsonObject, to: JsonObject, start: ZonedDateTime, end: ZonedDateTime, meters: Double, points: List<Pair<Double, Double>>) = obj(
        "mode" to "WALK", "from" to from, "to" to to,
        "start" to obj("scheduledTime" to isoTime(start)), "end" to obj("scheduledTime" to isoTime(end)),
        "duration" to (end.toEpochSecond() - start.toEpochSecond()).toDouble(), "distance" to meters,
        "legGeometry" to obj("length" to points.size, "points" to polyline(points)), "steps" to emptyList<Any>()
    )

    private fun itineraryJson(j: Journey, fromName: String, fromLat: Double, fromLon: Double, toName: String, toLat: Double, toLon: Double): JsonObject {
        val service = j.board.trip.service
        val trip = j.board.trip
        val boardStop = j.board.stop
        val alightStop = j.alight.stop
        val operator = operators[service.operator]
        val midnight = trip.day.atStartOfDay(zone)
        val legs = ArrayList<JsonObject>()
        if (j.walkIn > 0) legs.add(walkLeg(
            placeJson(fromName, fromLat, fromLon, null, j.start, null),
            placeJson(boardStop.name, boardStop.lat, boardStop.lon, j.board.time, null, boardStop),
            j.start, j.board.time, j.walkIn, listOf(fromLat to fromLon, boardStop.lat to boardStop.lon)
        ))
        val ridden = (j.board.index..j.alight.index).map { service.calls[it].first }
        // The transit leg's legGeometry joins the ridden stops with straight lines. OTP follows
        // the trip's GTFS shape between stops when the feed has one.
        legs.add(obj(
            "mode" to service.mode.uppercase(),
            "serviceDate" to trip.day.toString(),
            "headsign" to service.headsign,
            "interlineWithPreviousLeg" to false,
            "agency" to obj("id" to operator["gtfsId"].str, "gtfsId" to operator["gtfsId"].str, "name" to operator["name"].str),
            // The app reads the service id as the first word of the route's desc and the operator code as its last.
            "route" to obj(
                "id" to "1:${service.id}", "shortName" to service.number, "longName" to service.description,
                "desc" to "${service.id} ${service.operator}"
            ),
            "trip" to obj(
                "gtfsId" to "1:${trip.tripId}",
                "directionId" to if (service.direction == "inbound") "1" else "0",
                "tripHeadsign" to service.headsign,
                "stoptimes" to service.calls.indices.map { i ->
                    val seconds = (trip.timeAt(i).toEpochSecond() - midnight.toEpochSecond()).toInt()
                    obj(
                        "scheduledArrival" to seconds, "scheduledDeparture" to seconds,
                        "serviceDay" to midnight.toEpochSecond(), "headsign" to service.headsign,
                        "stop" to obj("gtfsId" to stopGtfsId(service.calls[i].first), "name" to service.calls[i].first.name, "desc" to service.calls[i].first.name)
                    )
                }
            ),
            "from" to placeJson(boardStop.name, boardStop.lat, boardStop.lon, null, j.board.time, boardStop),
            "to" to placeJson(alightStop.name, alightStop.lat, alightStop.lon, j.alight.time, null, alightStop),
            "intermediatePlaces" to (j.board.index + 1 until j.alight.index).map { i ->
                val s = service.calls[i].first
                placeJson(s.name, s.lat, s.lon, trip.timeAt(i), trip.timeAt(i), s)
            },
            "start" to obj("scheduledTime" to isoTime(j.board.time)),
            "end" to obj("scheduledTime" to isoTime(j.alight.time)),
            "duration" to (j.alight.time.toEpochSecond() - j.board.time.toEpochSecond()).toDouble(),
            "distance" to ridden.zipWithNext { a, b -> distanceMeters(a.lat, a.lon, b.lat, b.lon) }.sum(),
            "legGeometry" to obj("length" to ridden.size, "points" to polyline(ridden.map { it.lat to it.lon }))
        ))
        if (j.walkOut > 0) legs.add(walkLeg(
            placeJson(alightStop.name, alightStop.lat, alightStop.lon, null, j.alight.time, alightStop),
            placeJson(toName, toLat, toLon, j.end, null, null),
            j.alight.time, j.end, j.walkOut, listOf(alightStop.lat to alightStop.lon, toLat to toLon)
        ))
        val walkSeconds = ((j.walkIn + j.walkOut) / walkMetersPerMinute * 60).toLong()
        val duration = j.end.toEpochSecond() - j.start.toEpochSecond()
        // Every itinerary has exactly one transit leg and numberOfTransfers 0, because journeys
        // only finds direct rides on one service; OTP also plans journeys that change vehicles.
        // generalizedCost is a plain sum of duration and walking seconds, not OTP's weighted cost,
        // and duration already includes the walks. For example, a 40-minute journey with 800 m of
        // walking gives walkSeconds 800 / 80 * 60 = 600, duration 2400 and a cost of 3000.
        return obj(
            "generalizedCost" to (duration + walkSeconds).toInt(),
            "start" to isoTime(j.start), "end" to isoTime(j.end),
            "duration" to duration, "numberOfTransfers" to 0,
            "walkDistance" to (j.walkIn + j.walkOut), "walkTime" to walkSeconds,
            "legs" to legs
        )
    }

    /** Google encoded polyline of the points, as OTP's legGeometry.points. */
    fun polyline(points: List<Pair<Double, Double>>): String {
        val out = StringBuilder()
        var lastLat = 0
        var lastLon = 0
        for ((lat, lon) in points) {
            val iLat = (lat * 1e5).roundToInt()
            val iLon = (lon * 1e5).roundToInt()
            for (delta in intArrayOf(iLat - lastLat, iLon - lastLon)) {
                var value = if (delta < 0) (delta shl 1).inv() else delta shl 1
                while (value >= 0x20) {
                    out.append(((0x20 or (value and 0x1f)) + 63).toChar())
                    value = value shr 5
                }
                out.append((value + 63).toChar())
            }
            lastLat = iLat
            lastLon = iLon
        }
        return out.toString()
    }
}
