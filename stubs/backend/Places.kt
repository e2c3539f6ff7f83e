/*
 * Stand-in for the backend's address lookup (LoqateService, /loqate/: Find and Retrieve over the
 * data set's addresses), place search (PoiService, /poi/: search, place details and reverse
 * geocoding over the data set's places) and the bus-stop map feed (VehiclesApiService bus-stops, /vehicles/, over
 * the data set's stops). Part of the backend stand-in, see BackendStandIn.
 */
package stubs.backend

import kotlinx.serialization.json.JsonObject

class Places(private val backend: BackendStandIn) {

    private val addresses: List<JsonObject> = backend.data["addresses"].list.map { it as JsonObject }
    private val places: List<JsonObject> = backend.data["places"].list.map { it as JsonObject }

    /** Ids carry no '|': the app sends Retrieve ids unencoded and the JDK server refuses a raw '|' in a URL. */
    private fun containerId(postcode: String) = "GB-RM-ENG-" + postcode.replace(" ", "")

    fun register() {
        backend.route("GET", "/loqate/Find/v1.10/json3.ws") { request ->
            val text = request.query["Text"].orEmpty().trim().lowercase()
            val container = request.query["Container"]?.takeIf { it.isNotEmpty() }
            val limit = request.query["Limit"]?.toIntOrNull() ?: 10
            val items = if (container != null) {
                addresses.filter { containerId(it["postcode"].str.orEmpty()) == container }.map { addressItem(it) }
            } else {
                val matching = addresses.filter {
                    text.isNotEmpty() && (it["postcode"].str.orEmpty().lowercase().replace(" ", "").startsWith(text.replace(" ", "")) ||
                        it["line1"].str.orEmpty().lowercase().contains(text))
                }
                matching.groupBy { it["postcode"].str.orEmpty() }.flatMap { (postcode, list) ->
                    if (list.size > 1) listOf(obj("Id" to containerId(postcode), "Type" to "Postcode", "Text" to postcode, "Description" to "${list.size} Addresses"))
                    else list.map { addressItem(it) }
                }
            }
            BackendStandIn.Response.json(obj("Items" to items.take(limit)))
        }
        backend.route("GET", "/loqate/Retrieve/v1.2/json3.ws") { request ->
            val id = request.query["Id"]
            val address = addresses.firstOrNull { it["id"].str == id }
            BackendStandIn.Response.json(obj("Items" to listOfNotNull(address?.let {
                obj(
                    "Id" to it["id"].str, "Line1" to it["line1"].str, "City" to it["city"].str, "Province" to it["county"].str,
                    "PostalCode" to it["postcode"].str, "CountryName" to "United Kingdom", "CountryIso2" to "GB"
                )
            }) + if (address == null) listOf(obj("Error" to "1001", "Description" to "Id Invalid", "Cause" to "The Id parameter was not valid.")) else emptyList()))
        }
        // Place search (PoiService): the data set's places whose name has the text, nearest the focus point first.
        backend.route("GET", "/poi/v2/search") { request ->
            val text = request.query["text"].orEmpty().trim().lowercase()
            val lat = request.query["focus.point.lat"]?.toDoubleOrNull()
            val lon = request.query["focus.point.lon"]?.toDoubleOrNull()
            val found = places.filter { text.isNotEmpty() && it["name"].str.orEmpty().lowercase().contains(text) }
            val sorted = if (lat != null && lon != null) found.sortedBy { backend.transit.distanceMeters(lat, lon, it["lat"].num!!, it["lon"].num!!) } else found
            BackendStandIn.Response.json(obj("placePredictions" to sorted.map {
                obj("placeId" to it["id"].str, "structuredFormat" to obj(
                    "mainText" to obj("text" to it["name"].str), "secondaryText" to obj("text" to it["locality"].str)
                ))
            }))
        }
        // A place's details by the id the search gave: a GeoJSON feature, coordinates longitude first.
        backend.route("GET", "/poi/v1/googleplace") { request ->
            val place = places.firstOrNull { it["id"].str == request.query["placeId"] }
                ?: throw BackendStandIn.HttpError(404, "place_not_found", "No place ${request.query["placeId"]}")
            BackendStandIn.Response.json(obj(
                "type" to "Feature",
                "geometry" to obj("type" to "Point", "coordinates" to listOf(place["lon"].num, place["lat"].num)),
                "properties" to obj("label" to place["name"].str, "layer" to place["type"].str, "id" to place["id"].str)
            ))
        }
        // Reverse geocoding: the data set's place nearest the point, within 500 m; no features when none is.
        backend.route("GET", "/poi/v1/reverse") { request ->
            val lat = request.query["point.lat"]?.toDoubleOrNull() ?: throw BackendStandIn.HttpError(400, "bad_request", "no point.lat")
            val lon = request.query["point.lon"]?.toDoubleOrNull() ?: throw BackendStandIn.HttpError(400, "bad_request", "no point.lon")
            val nearest = places.map { it to backend.transit.distanceMeters(lat, lon, it["lat"].num!!, it["lon"].num!!) }
                .filter { it.second <= 500.0 }.minByOrNull { it.second }?.first
            BackendStandIn.Response.json(obj("type" to "FeatureCollection", "features" to listOfNotNull(nearest?.let { place ->
                obj(
                    "type" to "Feature",
                    "geometry" to obj("type" to "Point", "coordinates" to listOf(place["lon"].num, place["lat"].num)),
                    "properties" to obj("label" to place["name"].str, "layer" to place["type"].str, "id" to place["id"].str)
                )
            })))
        }
        backend.route("GET", "/vehicles/bus-stops") { request ->
            val q = request.query
            val transit = backend.transit
            val found = if (q["lat"] != null && q["lng"] != null) {
                val radius = q["radius"]?.toDoubleOrNull() ?: 500.0
                // clip=1 (always sent) clips the answer to the radius; callers take as many of them as they need.
                transit.nearbyStops(q["lat"]!!.toDouble(), q["lng"]!!.toDouble(), radius).map { it.first }
            } else {
                val sw = q["latsw"]?.toDoubleOrNull() to q["lngsw"]?.toDoubleOrNull()
                val ne = q["latne"]?.toDoubleOrNull() to q["lngne"]?.toDoubleOrNull()
                if (sw.first == null || sw.second == null || ne.first == null || ne.second == null) emptyList()
                else transit.stops.values.filter { it.lat in sw.first!!..ne.first!! && it.lon in sw.second!!..ne.second!! }
            }
            BackendStandIn.Response.json(obj("stops" to found.map {
                obj(
                    "CommonName" to it.name, "Latitude" to it.lat, "Longitude" to it.lon, "ATCOCode" to it.label,
                    "NaptanCode" to it.sms, "Bearing" to it.compass, "StopType" to "BCT", "Status" to "active",
                    "isBrivivel" to transit.services.any { s -> s.operator == BRIVIVEL_OPERATOR && s.calls.any { c -> c.first == it } }
                )
            }))
        }
    }

    /** The app's own operator: only its stops count as nearby stops. */
    private val BRIVIVEL_OPERATOR = "BRVW"

    private fun addressItem(it: JsonObject) = obj(
        "Id" to it["id"].str, "Type" to "Address", "Text" to it["line1"].str,
        "Description" to "${it["city"].str}, ${it["postcode"].str}"
    )
}
