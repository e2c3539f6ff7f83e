/*
 * Row model for one stop on a bus route, annotated for Parceler so it can be carried in a Parcel
 * through the companion BusRouteRowUIModel$$Parcelable wrapper. Most properties are read-only, but
 * isDimmed and distanceFromUser are var and can be changed after the row is built. Every
 * constructor parameter has a default, which lets the parcel reader create an empty instance and
 * then fill its fields. Rows come either from the constructor or from builder(), whose build()
 * passes every field by position.
 */
package com.brivivel.sydera.views.busstop.busroute

import com.brivivel.sydera.model.common.GeoCode
import java.util.Date
import org.parceler.Parcel

/**
 * The wrapper writes and reads these fields by hand in its own fixed order, so adding or renaming
 * a property needs a matching change in both its write() and read().
 */
@Parcel
data class BusRouteRowUIModel(
        @JvmField val rowOrdinal: Int = 0,
        @JvmField val stopLabel: String? = null,
        @JvmField val name: String? = null,
        @JvmField val stopGeoCode: GeoCode? = null,
        @JvmField val isCancelled: Boolean = false,

        @JvmField var isDimmed: Boolean = false,

        @JvmField val displayDate: Date? = null,
        @JvmField val hasLiveTimeDate: Boolean = false,
        @JvmField val scheduledDate: Date? = null,
        @JvmField val liveDate: Date? = null,

        @JvmField var distanceFromUser: Float = 0.0f

) {
    companion object {
        /**
         * Each call returns a new builder with every field at its default, so builders are not
         * shared between rows.
         */
        @JvmStatic
        fun builder(): BusRouteRowUIModelBuilder {
            return BusRouteRowUIModelBuilder()
        }
    }

    // Fluent builder; isDimmed and distanceFromUser have no setters and keep their defaults.
    class BusRouteRowUIModelBuilder {
        /**
         * These defaults match the constructor's defaults, so a property that is never set builds
         * the same value as an omitted constructor argument.
         */
        private var rowOrdinal: Int = 0
        private var stopLabel: String? = null
        private var name: String? = null
        private var stopGeoCode: GeoCode? = null
        private var isCancelled: Boolean = false
        private var isDimmed: Boolean = false
        private var displayDate: Date? = null
        private var hasLiveTimeDate: Boolean = false
        private var scheduledDate: Date? = null
        private var liveDate: Date? = null
        private var distanceFromUser: Float = 0.0f

        fun build(): BusRouteRowUIModel {
            // Arguments are positional and must follow the constructor's parameter order; swapping
            // scheduledDate and liveDate, which are both Date?, would still compile.
            return BusRouteRowUIModel(rowOrdinal, stopLabel, name, stopGeoCode, isCancelled, isDimmed,
                    displayDate, hasLiveTimeDate, scheduledDate, liveDate, distanceFromUser)
        }

        fun displayDate(displayDate: Date?): BusRouteRowUIModelBuilder {
            this.displayDate = displayDate
            return this
        }

        fun hasLiveTimeDate(hasLiveTimeDate: Boolean): BusRouteRowUIModelBuilder {
            this.hasLiveTimeDate = hasLiveTimeDate
            return this
        }

        fun isCancelled(isCancelled: Boolean): BusRouteRowUIModelBuilder {
            this.isCancelled = isCancelled
            return this
        }

        fun liveDate(liveDate: Date?): BusRouteRowUIModelBuilder {
            this.liveDate = liveDate
            return this
        }

        fun name(name: String?): BusRouteRowUIModelBuilder {
            this.name = name
            return this
        }

        fun rowOrdinal(rowOrdinal: Int): BusRouteRowUIModelBuilder {
            this.rowOrdinal = rowOrdinal
            return this
        }

        fun scheduledDate(scheduledDate: Date?): BusRouteRowUIModelBuilder {
            this.scheduledDate = scheduledDate
            return this
        }

        fun stopGeoCode(stopGeoCode: GeoCode?): BusRouteRowUIModelBuilder {
            this.stopGeoCode = stopGeoCode
            return this
        }

        fun stopLabel(stopLabel: String?): BusRouteRowUIModelBuilder {
            this.stopLabel = stopLabel
            return this
        }
    }
}
