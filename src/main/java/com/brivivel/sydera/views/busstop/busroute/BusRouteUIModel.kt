/*
 * Holds what is shown for one bus route: service identity, destination, ordered stop rows,
 * timetable paging flags and live status. Instances come from the nested builder, whose chained
 * setters feed build(), or from the no-argument constructor, which
 * BusRouteUIModel$$Parcelable.read fills field by field. Rows, status and update time are var so
 * holders can refresh them in place, and the helpers answer questions about cancellation,
 * alteration and the row at a map position.
 */
package com.brivivel.sydera.views.busstop.busroute

import com.google.android.gms.maps.model.LatLng
import com.brivivel.sydera.model.busservice.ServiceData
import com.brivivel.sydera.model.itinerary.ItineraryLeg
import com.brivivel.sydera.model.itinerary.Service
import com.brivivel.sydera.model.itinerary.Status
import com.brivivel.sydera.model.sckml.Kml
import java.util.Date
import org.parceler.Parcel

/**
 * route and serviceData are the only parameters with defaults, so any caller that omits them,
 * build() included, gets null for both.
 */
@Parcel
data class BusRouteUIModel(
    val towards: String?,
    val serviceId: String?,
    val serviceNumber: String?,
    var lastUpdateTime: Date?,
    var routeRows: List<BusRouteRowUIModel>?,
    val transportMode: ItineraryLeg.TransportMode?,
    val service: Service?,
    val kmlUrl: String?,
    var nextStopId: String?,
    var status: Status?,
    val isNearWithUser: Boolean,
    var route: Kml? = null,
    var serviceData: ServiceData? = null,
    var selectedTimetableColumnId: String?,
    var hasEarlierTimetable: Boolean,
    var hasLaterTimetable: Boolean,
    var originDepartureTime: Date?
) {

    /**
     * Booleans become false and serviceNumber an empty string rather than null; the parcel reader
     * creates this first and then overwrites every field, read-only ones included.
     */
    constructor() : this(
        towards = null,
        serviceId = null,
        serviceNumber = "",
        lastUpdateTime = null,
        routeRows = null,
        transportMode = null,
        service = null,
        kmlUrl = null,
        nextStopId = null,
        status = null,
        isNearWithUser = false,
        selectedTimetableColumnId = null,
        hasEarlierTimetable = false,
        hasLaterTimetable = false,
        originDepartureTime = null
    )

    // the fifth component of a row tells whether the stop is cancelled
    fun containsCancelledStops() = (routeRows ?: listOf()).any { route -> route.component5() }

    /**
     * Returns the first row whose stop coordinates equal geoCode exactly in latitude and
     * longitude, else null; a null geoCode matches no row. The !! operators throw if routeRows is
     * null or a row checked before a match has no stopGeoCode.
     */
    fun findTimetableBusStop(geoCode: LatLng?): BusRouteRowUIModel? {
        return routeRows!!.find {
                it.stopGeoCode!!.latitude == geoCode?.latitude &&
                it.stopGeoCode!!.longitude == geoCode?.longitude
        }
    }

    /**
     * False when service is null.
     */
    fun isAltered() = service?.isAltered ?: false

    companion object {
        @JvmStatic fun builder() = createBuilder()
        fun createBuilder() = BusRouteUIModelBuilder()
    }


    /**
     * Unset fields stay null or false in the result, so an unset serviceNumber yields null, unlike
     * the empty string from the no-argument constructor.
     */
    class BusRouteUIModelBuilder {
        /**
         * Arguments after isNearWithUser are named because the defaulted route and serviceData
         * parameters sit between it and selectedTimetableColumnId.
         */
        fun build() = BusRouteUIModel(
            towards,
            serviceId,
            serviceNumber,
            lastUpdateTime,
            routeRows,
            transportMode,
            service,
            kmlUrl,
            nextStopId,
            status,
            isNearWithUser,
            selectedTimetableColumnId = selectedTimetableColumnId,
            hasEarlierTimetable = hasEarlierTimetable,
            hasLaterTimetable = hasLaterTimetable,
            originDepartureTime = originDepartureTime
        )

        private var towards: String? = null
        private var serviceId: String? = null
        private var serviceNumber: String? = null
        private var lastUpdateTime: Date? = null
        private var routeRows: List<BusRouteRowUIModel>? = null
        private var transportMode: ItineraryLeg.TransportMode? = null
        private var service: Service? = null
        private var kmlUrl: String? = null
        private var nextStopId: String? = null
        private var status: Status? = null
        private var isNearWithUser: Boolean = false
        private var selectedTimetableColumnId: String? = null
        private var hasEarlierTimetable = false
        private var hasLaterTimetable = false
        private var originDepartureTime: Date? = null

        fun withTowards(towards: String?) = apply { this.towards = towards }
        fun withServiceId(serviceId: String?) = apply { this.serviceId = serviceId }
        fun withServiceNumber(serviceNumber: String?) = apply { this.serviceNumber = serviceNumber }
        fun withLastUpdateTime(lastUpdateTime: Date?) = apply { this.lastUpdateTime = lastUpdateTime }
        fun withRouteRows(routeRows: List<BusRouteRowUIModel>?) = apply { this.routeRows = routeRows }
        fun withTransportMode(transportMode: ItineraryLeg.TransportMode?) = apply { this.transportMode = transportMode }
        fun withService(service: Service?) = apply { this.service = service }
        fun withKmlUrl(kmlUrl: String?) = apply { this.kmlUrl = kmlUrl }
        fun withNextStopId(nextStopId: String?) = apply { this.nextStopId = nextStopId }
        fun withStatus(status: Status?) = apply { this.status = status }
        fun withNearWithUser(isNearWithUser: Boolean) = apply { this.isNearWithUser = isNearWithUser }
        fun withSelectedTimetableColumnId(selectedTimetableColumnId: String?) =
            apply { this.selectedTimetableColumnId = selectedTimetableColumnId }
        fun withHasEarlierTimetable(hasEarlierTimetable: Boolean) =
            apply { this.hasEarlierTimetable = hasEarlierTimetable }
        fun withHasLaterTimetable(hasLaterTimetable: Boolean) =
            apply { this.hasLaterTimetable = hasLaterTimetable }
        fun withOriginDepartureTime(originDepartureTime: Date?) =
            apply { this.originDepartureTime = originDepartureTime }


    }
}
