/*
 * Stand-in for the backend's retail services: tickets for an area or for planned itineraries,
 * their lowest prices and the Oxford Tube's stops (TicketService, /retail/v2/ticket/), computed
 * from the areas, prices, services and operator feed in stubs/backend/data.json, the areas' zone
 * maps the tickets link to, and the secure-file feeds (SecureApiService, /retail/v2/utilities/).
 * Part of the backend stand-in, see BackendStandIn.
 */
package stubs.backend

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject

class Retail(private val backend: BackendStandIn) {

    class Product(
        val area: String, val code: String, val name: String, val passengerClass: String, val durationCategory: String,
        val usage: String, val durationValue: Int, val price: Double, val validity: String, val qr: Boolean = false
    ) {
        val uuid: String = java.util.UUID.nameUUIDFromBytes(code.toByteArray()).toString()
    }

    val areas: Map<String, JsonObject> = backend.data["areas"].list.associate { it["code"].str!! to (it as JsonObject) }
    val products: List<Product> = areas.values.flatMap { area ->
        area["tickets"].list.map {
            Product(
                area["code"].str!!, it["code"].str!!, it["name"].str!!, it["passengerClass"].str!!, it["durationCategory"].str!!,
                it["usage"].str!!, it["durationValue"].int!!, it["price"].num!!, it["validity"].str!!, it["qr"].bool ?: false
            )
        }
    }

    private val categoryNames = linkedMapOf(
        "SINGLE" to "Single", "RETURN" to "Return", "DAY_TICKET" to "Daily", "WEEKLY_TICKET" to "Weekly",
        "MONTHLY" to "Monthly", "ANNUAL" to "Annual", "STUDENT" to "Student", "OTHER" to "Other"
    )

    /** A one-page PDF showing [text]: its objects, then the cross-reference table of their byte offsets. */
    fun onePagePdf(text: String): String {
        val stream = "BT /F1 24 Tf 72 720 Td (${text.replace("(", "\\(").replace(")", "\\)")}) Tj ET"
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length ${stream.length} >>\nstream\n$stream\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"
        )
        val pdf = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, body -> pdf.length.also { pdf.append("${i + 1} 0 obj\n$body\nendobj\n") } }
        val xref = pdf.length
        pdf.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { pdf.append("%010d 00000 n \n".format(it)) }
        pdf.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return pdf.toString()
    }

    fun zoneMap(area: String): String? = areas[area]["zoneMap"].str?.let { backend.baseUrl + it }

    fun ticketJson(product: Product): JsonObject = obj(
        "ticketUuid" to product.uuid,
        "ticketCode" to product.code,
        "ticketName" to product.name,
        "ticketPrice" to product.price,
        "ticketFulfilmentType" to "M_TICKET",
        "ticketDuration" to obj("ticketDurationValue" to product.durationValue, "ticketDurationPeriod" to "DAY"),
        // minutes a ticket stays active once activated, from which the app works out its end
        "fixedActiveDuration" to product.durationValue * 24 * 60,
        "ticketPassengerClass" to product.passengerClass,
        "ticketProductType" to product.area,
        "ticketUsageType" to product.usage,
        "ticketZoneMap" to zoneMap(product.area),
        "durationCategory" to product.durationCategory,
        "ticketValidityDescription" to product.validity,
        // the terms the ticket information screen and purchase history show (HTML)
        "ticketTermsAndConditions" to "<p>${product.name}: ${product.validity}, in ${areas[product.area]["name"].str}.</p>",
        "isOnSale" to true,
        "isTransferable" to true,
        // QR tickets reach the app through getQrTickets (Orders), the others through their order receipt
        "isQrTicket" to product.qr,
        "isCancellationAllowed" to true,
        "salesChannelsList" to obj("salesChannel" to listOf("MOBILE"))
    )

    /**
     * The products as the app's duration-category groups, in filter order, one ticket group per ticket name;
     * totalPrice is what the group's tickets cost together. With [passengers], a group's passenger tickets are one per
     * passenger of its class, which the app gathers into the group's tickets (so none are listed twice).
     */
    fun durationCategoryGroups(selected: List<Product>, passengers: Map<String, Int>? = null, totalPrice: (List<Product>) -> Double): List<JsonObject> =
        selected.groupBy { it.durationCategory }.entries
            .sortedBy { categoryNames.keys.indexOf(it.key).let { i -> if (i < 0) Int.MAX_VALUE else i } }
            .map { (code, list) ->
                obj(
                    // the app files groups under the category code and labels them from getTicketDurationCategories
                    "durationCategoryGroupName" to code,
                    "ticketGroupsList" to obj("ticketGroup" to list.groupBy { it.name }.map { (name, same) ->
                        val first = same.first()
                        obj(
                            "ticketName" to name,
                            "ticketPassengerClass" to first.passengerClass,
                            "ticketProductType" to first.area,
                            "ticketUsageType" to first.usage,
                            "ticketValidityDescription" to first.validity,
                            "ticketZoneMap" to zoneMap(first.area),
                            // the group's terms, which ticket information shows (HTML), as its tickets carry them
                            "termsAndConditions" to "<p>${first.name}: ${first.validity}, in ${areas[first.area]["name"].str}.</p>",
                            "isRecurring" to false,
                            "fulfilmentSalesChannelsGroupsList" to obj("fulfilmentSalesChannelsGroupsList" to listOf(obj(
                                "ticketFulfilmentType" to "M_TICKET",
                                "totalPrice" to totalPrice(same),
                                "salesChannelList" to obj("salesChannel" to listOf("MOBILE")),
                                "passengersTicketsList" to obj("passengerTicket" to same.flatMap { p -> List(passengers?.get(p.passengerClass) ?: 1) { ticketJson(p) } })
                            )))
                        ).let { if (passengers == null) JsonObject(it + ("tickets" to obj("ticket" to same.map { ticketJson(it) }))) else it }
                    })
                )
            }

    /** Passengers by class from the request's filters; without filters each class counts once. */
    private fun passengers(filters: JsonElement?): Map<String, Int> =
        filters["ticketsPerPassengerClass"].list.mapNotNull { f -> f["passengerClass"].str?.let { it to (f["ticketsQuantity"].int ?: 0) } }
            .filter { it.second > 0 }.toMap()
            .ifEmpty { products.map { it.passengerClass }.distinct().associateWith { 1 } }

    /** Content areas of an operator, from the operator feed: the companies whose TIS codes name it. */
    private fun operatorAreas(operator: String): Set<String> = backend.data["files"]["opcofeed.json"].list
        .filter { company -> company["TIS Codes"].str.orEmpty().split('|', ',').map { it.trim() }.contains(operator) }
        .flatMap { company -> company["Content Areas"].list.mapNotNull { it["Content Area Code"].str } }.toSet()

    /**
     * Tickets valid on all the itinerary's services (found by service id, else number and operator) for the passenger
     * classes: the tickets of the areas of every service's operator. Singles and returns only where the services are
     * one vehicle; none where a service is unknown.
     */
    private fun ticketsFor(services: List<JsonElement>, classes: Set<String>): List<Product> {
        val found = services.map { s ->
            backend.transit.services.firstOrNull { it.id == s["serviceId"].str }
                ?: backend.transit.services.firstOrNull { it.number == s["serviceNumber"].str && it.operator == s["operatorCode"].str }
        }
        if (found.isEmpty() || found.any { it == null }) return emptyList()
        val validAreas = found.map { operatorAreas(it!!.operator) }.reduce { a, b -> a intersect b }
        val oneVehicle = services.drop(1).all { it["sameVehicleAsPreviousLeg"].bool == true }
        return products.filter {
            it.area in validAreas && it.passengerClass in classes && (oneVehicle || it.durationCategory !in setOf("SINGLE", "RETURN"))
        }
    }

    fun register() {
        val base = "/retail/v2/ticket/"
        val forLocation = { request: BackendStandIn.Request ->
            val query = request.json.unwrap("GetMobileTicketsForLocationRequest")
            val area = query["locationCode"].str
            if (area == null || area !in areas) throw BackendStandIn.HttpError(404, "unknown_location", "No tickets for location $area")
            val passengerClass = query["passengerClassCode"].str
            val category = query["durationCategoryCode"].str
            // productCode names the selling app (the app's SC_PRODUCT_CODE), not a ticket: every ticket here is sold to it
            val count = query["ticketCount"].str?.toIntOrNull()?.coerceAtLeast(1) ?: 1
            val selected = products.filter {
                it.area == area && (passengerClass == null || it.passengerClass == passengerClass) &&
                    (category == null || it.durationCategory == category)
            }
            val groups = durationCategoryGroups(selected) { same -> same.sumOf { it.price } * count }
            BackendStandIn.Response.json(obj(
                "durationCategoryGroupsList" to obj("durationCategoryGroup" to groups),
                // a field the response declares without default: sent as null when the area has no map
                "locationZoneMap" to (zoneMap(area) ?: JsonNull)
            ))
        }
        // The areas' zone maps (a ticket's ticketZoneMap): a one-page PDF naming the area; HEAD answers the headers only.
        areas.values.filter { it["zoneMap"].str != null }.forEach { area ->
            val pdf = onePagePdf("Zone map: ${area["name"].str}")
            backend.route("GET", "/" + area["zoneMap"].str) { _ -> BackendStandIn.Response(200, pdf, "application/pdf") }
            backend.route("HEAD", "/" + area["zoneMap"].str) { _ -> BackendStandIn.Response(200, "", "application/pdf") }
        }
        // Feeds fetched by file name (SecureApiService), served from the data set's "files".
        backend.route("POST", "/retail/v2/utilities/getMobileSecureFileContent-query") { request ->
            val query = request.json.unwrap("GetMobileSecureFileContentRequest")
            val name = query["fileName"].str
            val content = backend.data["files"][name.orEmpty()] ?: throw BackendStandIn.HttpError(404, "file_not_found", "No file $name")
            // The app Base64-decodes the file's text.
            val text = if (query["fetchContent"].bool == false) "" else content.toString()
            BackendStandIn.Response.json(obj("fileContent" to java.util.Base64.getEncoder().encodeToString(text.toByteArray())))
        }
        backend.route("POST", base + "getMobileTicketsForLocation-query", forLocation)
        // The duration categories the areas' tickets fall in, code and label, in the order filters show them.
        backend.route("POST", base + "getTicketDurationCategories-query") { _ ->
            val codes = products.map { it.durationCategory }.distinct()
                .sortedBy { categoryNames.keys.indexOf(it).let { i -> if (i < 0) Int.MAX_VALUE else i } }
            BackendStandIn.Response.json(obj("ticketDurationCategories" to obj("ticketDurationCategory" to codes.map {
                obj("name" to it, "label" to (categoryNames[it] ?: it))
            })))
        }
        // The area's promoted product, if the data set gives it one.
        backend.route("POST", base + "getPromotion-query") { request ->
            val area = request.json.unwrap("GetPromotionRequest")["locationCode"].str
            if (area == null || area !in areas) throw BackendStandIn.HttpError(404, "unknown_location", "No promotion for location $area")
            BackendStandIn.Response.json(obj("promotedProduct" to (areas[area]["promotedProduct"] ?: JsonNull)))
        }
        // Passenger classes sold in the areas named like the post town; all areas' when none is.
        backend.route("POST", base + "getPassengerClassesForLocation-query") { request ->
            val town = request.json.unwrap("GetPassengerClassesForLocationRequest")["postTownName"].str.orEmpty()
            val named = areas.filterValues { it["name"].str.equals(town, ignoreCase = true) }.keys
            val classes = products.filter { named.isEmpty() || it.area in named }.map { it.passengerClass }.distinct()
            BackendStandIn.Response.json(obj("passengerClasses" to obj("passengerClass" to classes.map {
                obj("code" to it, "description" to it.lowercase().replaceFirstChar { c -> c.uppercase() })
            })))
        }
        backend.route("POST", base + "getCorporateMobileTicketsForLocation-query") { request ->
            // Corporate tickets need a customer with an active corporate association.
            val customer = backend.state.customer(request)
            if (customer.corporate == null) throw BackendStandIn.HttpError(403, "not_corporate", "No corporate association")
            forLocation(request)
        }
        // Tickets for each itinerary the planner sends: those of the areas whose operators run every service in it.
        backend.route("POST", base + "getTicketsForItineraries-query") { request ->
            val query = request.json.unwrap("GetTicketsForItinerariesRequest")
            val passengers = passengers(query["passengerClassFilters"])
            val itineraries = query["itineraries"]["itineraryDetails"].list.mapIndexed { index, details ->
                val services = details["itineraryServices"]["itineraryService"].list
                val valid = ticketsFor(services, passengers.keys)
                obj(
                    // the app sorts the answer by id and matches it to its request by position
                    "itineraryId" to "%03d".format(index + 1),
                    "departureDateTime" to (services.firstOrNull()["travelTime"]["departureTime"] ?: JsonNull),
                    "durationCategoryGroupsList" to obj("durationCategoryGroup" to durationCategoryGroups(valid, passengers) { same ->
                        same.sumOf { it.price * passengers.getValue(it.passengerClass) }
                    })
                )
            }
            BackendStandIn.Response.json(obj("itinerariesList" to obj("itinerary" to itineraries)))
        }
        // Per itinerary, the least the passengers pay to travel on it: the cheapest valid ticket of each passenger class.
        backend.route("POST", base + "getLowestPriceTicketsForItineraries-query") { request ->
            val query = request.json.unwrap("GetLowestPriceTicketsForItinerariesRequest")
            val passengers = passengers(query["passengerClassFilters"])
            val separateMobile = query["returnSeparateMobilePrice"].bool ?: false
            val details = query["itineraries"]["itineraryDetails"].list.map { entry ->
                val valid = ticketsFor(entry["itineraryServices"]["itineraryService"].list, passengers.keys)
                fun lowest(tickets: List<Product>): Double? = tickets.groupBy { it.passengerClass }
                    .map { (passengerClass, list) -> list.minOf { it.price } * passengers.getValue(passengerClass) }
                    .takeIf { it.isNotEmpty() }?.sum()
                // every ticket here is a mobile ticket, so the mobile price is the same lowest price
                obj("lowestPrice" to lowest(valid), "mobileLowestPrice" to if (separateMobile) lowest(valid) else null)
            }
            BackendStandIn.Response.json(obj("lowestPrices" to obj("lowestPriceDetail" to details)))
        }
        // Stops of the coach services the data set names for the Oxford Tube, with their direction.
        backend.route("POST", base + "getBusStopsForOxfordTube-query") { _ ->
            val ids = backend.data["oxfordTubeServices"].list.mapNotNull { it.str }
            val stops = backend.transit.services.filter { it.id in ids }.flatMap { service ->
                service.calls.map { obj("stopName" to it.first.name, "stopLabel" to it.first.label, "direction" to service.direction.uppercase()) }
            }
            BackendStandIn.Response.json(obj("busStopList" to obj("busStops" to stops)))
        }
    }
}
