/*
 * Builds a deep-link URL by appending query parameters to a base string that the caller supplies.
 * Callers set the public properties and then call build. Each non-null location, name or date
 * value becomes one parameter. Leaving is sent only when it is false, and every ticket count
 * except adult is sent only when it is non-zero. The joined string then has spaces, commas and
 * colons escaped and its leading ampersand dropped. Nothing inserts a '?' or '&' between fullLink
 * and the parameters, so fullLink is expected to end with one already.
 */
package com.brivivel.sydera.model.deeplinking

import com.brivivel.core.utils.DateUtils
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Date

class DeepLinkingLinkBuilder {

    var fromName: String? = null
    var fromBusStop: String? = null
    var toName: String? = null
    var toBusStop: String? = null
    var dateTime: Date? = null
    var leaving = true
    var fromLatitude: String? = null
    var fromLongitude: String? = null
    var fromGeocodeValue: String? = null
    var fromLocalityId: String? = null
    var toLatitude: String? = null
    var toLongitude: String? = null
    var toGeocodeValue: String? = null
    var toLocalityId: String? = null
    var ticketsAdult: Int = 0
    var ticketsYoungPerson: Int = 0
    var ticketsChild: Int = 0
    var ticketsStudent: Int = 0
    var ticketsConcession: Int = 0

    fun build(fullLink: String): String {
        var result: String? = fullLink
        var parameters = ""

        if (fromBusStop != null) {
            parameters += "&FromBusStop=$fromBusStop"
        }
        if (toBusStop != null) {
            parameters += "&ToBusStop=$toBusStop"
        }

        if (fromGeocodeValue != null) {
            parameters += "&FromGeocodeValue=$fromGeocodeValue"
        }

        if (toGeocodeValue != null) {
            parameters += "&ToGeocodeValue=$toGeocodeValue"
        }

        if (fromLongitude != null) {
            parameters += "&FromLongitude=$fromLongitude"
        }

        if (fromLatitude != null) {
            parameters += "&FromLatitude=$fromLatitude"
        }

        if (toLongitude != null) {
            parameters += "&ToLongitude=$toLongitude"
        }

        if (toLatitude != null) {
            parameters += "&ToLatitude=$toLatitude"
        }

        if (fromLocalityId != null) {
            parameters += "&FromLocalityId=$fromLocalityId"
        }

        if (fromName != null) {
            parameters += "&FromName=" + URLEncoder.encode(fromName, "UTF-8")
        }

        if (toLocalityId != null) {
            parameters += "&ToLocalityId=$toLocalityId"
        }

        if (toName != null) {
            parameters += "&ToName=" + URLEncoder.encode(toName, "UTF-8")
        }

        if (!leaving) {
            parameters += "&Leaving=false"
        }

        if (dateTime != null) {
            try {
                // The date and the names are URL-encoded; other values get just the space, comma and
                // colon replacements below.
                parameters += "&DateTime=" + URLEncoder.encode(
                    DateUtils().getJsonDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(dateTime),
                    "UTF-8"
                )
            } catch (e: UnsupportedEncodingException) {
                // If encoding fails, DateTime is left out, but the rest of the link is still
                // built.
                e.printStackTrace()
            }
        }

        // TicketsAdult is always appended, even at 0. So parameters is never empty at the check
        // below, and the concatenation branch always runs.
        parameters += "&TicketsAdult=$ticketsAdult"

        if (ticketsChild != 0) {
            parameters += "&TicketsChild=$ticketsChild"
        }
        if (ticketsConcession != 0) {
            parameters += "&TicketsConcession=$ticketsConcession"
        }
        if (ticketsStudent != 0) {
            parameters += "&TicketsStudent=$ticketsStudent"
        }
        if (ticketsYoungPerson != 0) {
            parameters += "&TicketsYoungPerson=$ticketsYoungPerson"
        }
        // These replacements change only the values that were not URL-encoded, such as bus stops
        // or coordinates. For example, "Main St, 4" becomes "Main+St%2C+4". Encoded names and
        // dates hold no raw spaces, commas or colons, so they pass through unchanged.
        parameters = parameters.replace(' ', '+')
        parameters = parameters.replace(",", "%2C")
        parameters = parameters.replace(":", "%3a")

        if (parameters.isNotEmpty()) {
            // drop the leading '&'
            parameters = parameters.substring(1, parameters.length)
            // For fullLink "x?" with every property left at its default, the result is
            // "x?TicketsAdult=0".
            result = "$result$parameters"
        }

        // result starts as the non-null fullLink and is only reassigned to a string template, so
        // the !! cannot throw.
        return result!!
    }

}
