package com.brivivel.sydera.views.planner

import android.content.Context

import com.brivivel.core.model.tickets.PassengerClass
import com.brivivel.sydera.BackendUrlProvider
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.model.deeplinking.DeepLinkingLinkBuilder
import com.brivivel.sydera.model.itinerary.Itinerary
import com.brivivel.sydera.model.tickets.PassengerClassFilters

import java.util.Date

/**
 * Gathers one journey search so it can be reopened as a deep link on the website; itineraries may
 * be null when no results exist.
 */
class ShowAlternativeOnWebsiteDisplayer
    (
    val departureTime: Date,
    val passengerClassFilters: PassengerClassFilters,
    val locationTo: SCLocation,
    val locationFrom: SCLocation,
    val itineraries: List<Itinerary>?
) {

    fun buildDeepLink(
        context: Context
    ): String {

        val deepLinkingLinkBuilder = DeepLinkingLinkBuilder()
        deepLinkingLinkBuilder.dateTime = departureTime
        deepLinkingLinkBuilder.ticketsYoungPerson =  passengerClassFilters[PassengerClass.Code.YoungPerson]
        deepLinkingLinkBuilder.ticketsAdult = passengerClassFilters[PassengerClass.Code.Adult]
        deepLinkingLinkBuilder.ticketsConcession = passengerClassFilters[PassengerClass.Code.Concession]
        deepLinkingLinkBuilder.ticketsStudent = passengerClassFilters[PassengerClass.Code.Student]
        deepLinkingLinkBuilder.ticketsChild = passengerClassFilters[PassengerClass.Code.Child]

        // A location without a geocode leaves its coordinates unset on the builder rather than
        // failing.
        locationTo.geocode?.let {
            deepLinkingLinkBuilder.toLatitude = it.latitude.toString()
            deepLinkingLinkBuilder.toLongitude = it.longitude.toString()
        }

        locationFrom.geocode?.let {
            deepLinkingLinkBuilder.fromLatitude = it.latitude.toString()
            deepLinkingLinkBuilder.fromLongitude = it.longitude.toString()
        }

        // Always marks the link as a leave-at time, so departureTime is read as a departure, not
        // an arrival.
        deepLinkingLinkBuilder.leaving = true

        // The destination stop is where the last leg of the last itinerary alights
        try {
            deepLinkingLinkBuilder.toName = locationTo.fullText
            // An empty itinerary list or empty legs list leaves the destination stop unset.
            deepLinkingLinkBuilder.toBusStop = itineraries?.let {
                it.lastOrNull()?.legs?.let {
                    it.lastOrNull()?.legAlight?.stop?.stopLabel
                }
            }
        } catch(nre: NullPointerException) {}

        // The origin stop is where the first leg of the first itinerary boards
        try {
            deepLinkingLinkBuilder.fromName = locationFrom.fullText
            // An empty itinerary list or empty legs list leaves the origin stop unset.
            deepLinkingLinkBuilder.fromBusStop = itineraries?.firstOrNull()?.legs?.firstOrNull()?.legBoard?.stop?.stopLabel

        } catch(nre: NullPointerException) {}

        // The root URL comes from BackendUrlProvider, so the link follows whichever backend the
        // context resolves to.
        return deepLinkingLinkBuilder.build(
            BackendUrlProvider(context).getUrl(BackendUrlProvider.BackendUrls.SC_DEEP_LINKING_ROOT)
        )
    }
}
