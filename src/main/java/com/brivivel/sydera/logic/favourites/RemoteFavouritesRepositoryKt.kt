/*
 * Maps favourite store and delete requests between the customer-account query types and the core
 * event types, in both directions. The public extension functions are thin entry points, and most
 * of the building work sits in private builders. Going from event to query, the customerUuid
 * argument fills in only when the event carries none. Travel information crosses either way as at
 * most one identifier, preferring stopLabel over serviceId.
 */
package com.brivivel.sydera.logic.favourites

import com.brivivel.core.model.favourites.DeleteFavouriteEvent
import com.brivivel.core.model.favourites.StoreFavouriteEvent
import com.brivivel.sydera.model.customeraccount.DeleteFavouriteQuery
import com.brivivel.sydera.model.customeraccount.DeleteFavouriteRequest
import com.brivivel.sydera.model.customeraccount.StoreFavouriteQuery
import com.brivivel.sydera.model.customeraccount.StoreFavouriteRequest
import com.brivivel.sydera.model.customeraccount.TravelInformationData

fun DeleteFavouriteQuery.toDeleteEvent() = buildDeleteEvent(this)

fun DeleteFavouriteEvent.toDeleteQuery(customerUuid: String) = buildDeleteQuery(this, customerUuid)

/**
 * Copies the request fields one to one, but narrows travel information to a single identifier:
 * stopLabel wins when present, otherwise serviceId, otherwise null. For example, a request with
 * stopLabel "A" and serviceId "7" yields an event holding only stopLabel "A".
 */
fun StoreFavouriteQuery.toStoreEvent(): StoreFavouriteEvent {
    return StoreFavouriteEvent(
        customerUuid = this.request.customerUuid,
        favouriteTag = this.request.favouriteTag,
        favouriteData = this.request.favouriteData,
        overwriteIfExists = this.request.overwriteIfExists,
        travelInformationData = if (this.request.travelInformationData?.stopLabel != null) com.brivivel.core.model.favourites.TravelInformationData(
            stopLabel = this.request.travelInformationData?.stopLabel
        ) else if (this.request.travelInformationData?.serviceId != null) com.brivivel.core.model.favourites.TravelInformationData(
            serviceId = this.request.travelInformationData?.serviceId
        ) else null
    )
}

fun StoreFavouriteEvent.toStoreQuery(customerUuid: String) = buildStoreQuery(this, customerUuid)

/**
 * The event's own customerUuid takes precedence, and the customerUuid argument is used only when
 * the event's value is null.
 */
private fun buildStoreQuery(event: StoreFavouriteEvent, customerUuid: String): StoreFavouriteQuery {
    return StoreFavouriteQuery(
        StoreFavouriteRequest(
            customerUuid = event.customerUuid ?: customerUuid,
            favouriteTag = event.favouriteTag,
            favouriteData = event.favouriteData,
            overwriteIfExists = event.overwriteIfExists,
            travelInformationData = if (event.travelInformationData != null)
                when {
                    // stopLabel is tested before serviceId, matching toStoreEvent, and travel data
                    // with neither set maps to null rather than an empty object.
                    event.travelInformationData.stopLabel != null ->
                        TravelInformationData(
                            stopLabel = event.travelInformationData.stopLabel
                        )
                    event.travelInformationData.serviceId != null ->
                        TravelInformationData(
                            serviceId = event.travelInformationData.serviceId
                        )
                    else -> null
                }
            else null
        )
    )
}


private fun buildDeleteEvent(query: DeleteFavouriteQuery): DeleteFavouriteEvent {
    return DeleteFavouriteEvent(
        customerUuid = query.request.customerUuid,
        favouriteUuid = query.request.favouriteUuid
    )
}

/**
 * Uses the same customerUuid fallback as the store path: the argument applies only when the
 * event's value is null.
 */
private fun buildDeleteQuery(event: DeleteFavouriteEvent, customerUuid: String): DeleteFavouriteQuery {
    return DeleteFavouriteQuery(
        DeleteFavouriteRequest(
            customerUuid = event.customerUuid ?: customerUuid,
            favouriteUuid = event.favouriteUuid
        )
    )
}
