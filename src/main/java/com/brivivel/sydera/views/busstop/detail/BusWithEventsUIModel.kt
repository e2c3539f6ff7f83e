/*
 * Carries one bus line at a stop between Android components as a Parcelable. It holds the line's
 * name, service, direction, transport mode and list of departure events. writeToParcel and
 * Creator.createFromParcel must use the same field order, with an int flag before the nullable
 * mode and before the nullable events. equals and hashCode cover all five fields. The builder
 * gathers events across calls and then produces a model whose events list cannot be changed
 * through the model.
 */
package com.brivivel.sydera.views.busstop.detail

import android.os.Parcel
import android.os.Parcelable
import com.brivivel.sydera.model.itinerary.ItineraryLeg
import com.brivivel.sydera.model.itinerary.ItineraryLeg.TransportMode
import com.brivivel.sydera.model.itinerary.Service
import java.util.Collections

data class BusWithEventsUIModel(
    @JvmField var busName: String? = null,
    @JvmField var service: Service? = null,
    @JvmField var towards: String? = null,
    @JvmField var mode: ItineraryLeg.TransportMode? = null,
    @JvmField var events: List<EventUIModel>? = null
) : Parcelable {

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The layout is busName, then service as a Serializable, then towards. Next comes a 0/1 flag
     * followed by the mode's enum name, then a 0/1 flag followed by the event count and each event
     * as EventUIModel writes it. An empty events list is written as flag 1 and count 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(busName)
        dest.writeSerializable(service)
        dest.writeString(towards)
        if (mode == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(mode?.name)
        }
        if (events == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(events?.size ?: -1)
            events?.forEach { it.writeToParcel(dest, flags) }
        }
    }

    /**
     * Equality compares every field, and events lists are compared element by element through
     * List.equals.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is BusWithEventsUIModel -> {
                other.busName == busName && other.service == service && other.towards == towards &&
                        other.mode == mode && other.events == events
            }
            else -> {
                false
            }
        }
    }

    override fun hashCode(): Int {
        // The fields are combined with the usual multiply-by-31 scheme, and a null field adds 0 at
        // its step.
        var result = busName?.hashCode() ?: 0
        result = 31 * result + (service?.hashCode() ?: 0)
        result = 31 * result + (towards?.hashCode() ?: 0)
        result = 31 * result + (mode?.hashCode() ?: 0)
        result = 31 * result + (events?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BusWithEventsUIModel(busName=$busName, service=$service, towards=$towards, mode=$mode, events=$events)"
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<BusWithEventsUIModel> = Creator()

        fun builder() = BusWithEventsUIModelBuilder()
    }

    class Creator : Parcelable.Creator<BusWithEventsUIModel> {
        override fun createFromParcel(parcel: Parcel): BusWithEventsUIModel {
            val name = parcel.readString()
            // The cast relies on the value written by writeSerializable above being a Service or
            // null.
            val service = parcel.readSerializable() as Service?
            val towards = parcel.readString()
            val hasMode = parcel.readInt()
            var mode: TransportMode? = null
            if (hasMode != 0) {
                // The mode is rebuilt from its enum name, so the constant's name is what has to
                // match between writing and reading.
                mode = TransportMode.valueOf(parcel.readString()!!)
            }
            // Despite its name this is the 0/1 presence flag, and the real count follows it; flag
            // 1 with count 0 reads back as an empty list, not null.
            val eventsArraySize = parcel.readInt()
            var events: ArrayList<EventUIModel>? = null
            if (eventsArraySize != 0) {
                val elementCount = parcel.readInt()
                events = ArrayList(elementCount)
                for (i in 0 until elementCount) {
                    events.add(EventUIModel.CREATOR.createFromParcel(parcel))
                }
            }
            return BusWithEventsUIModel(
                busName = name,
                service = service,
                towards = towards,
                events = events,
                mode = mode
            )
        }

        override fun newArray(size: Int): Array<BusWithEventsUIModel?> {
            return arrayOfNulls(size)
        }
    }

    class BusWithEventsUIModelBuilder {

        private var busName: String? = null
        private var service: Service? = null
        private var towards: String? = null
        private var mode: TransportMode? = null
        private var events: MutableList<EventUIModel>? = null

        fun setBusName(busName: String?) = apply {
            this.busName = busName
        }

        fun setService(service: Service?) = apply {
            this.service = service
        }

        fun setTowards(towards: String?) = apply {
            this.towards = towards
        }

        fun setMode(mode: TransportMode?) = apply {
            this.mode = mode
        }

        /**
         * Nulls are dropped and repeated calls append, so addEvents(listOf(a, null)) followed by
         * addEvents(listOf(b)) leaves [a, b].
         */
        fun addEvents(events: List<EventUIModel?>) = apply {
            if (this.events == null) {
                this.events = ArrayList()
            }
            this.events?.addAll(events.filterNotNull())
        }

        fun build(): BusWithEventsUIModel {
            // Whether addEvents was never called or only added nulls, the size is 0 and the built
            // model gets an empty list, so its events are never null.
            val size = events?.size ?: 0
            var immutableList: List<EventUIModel>
            when (size) {
                0 -> immutableList = listOf()
                1 -> immutableList = listOf(events!![0])
                else -> immutableList = Collections.unmodifiableList(ArrayList(events as List<EventUIModel>))
            }

            return BusWithEventsUIModel(
                busName,
                service,
                towards,
                mode,
                immutableList
            )
        }
    }
}
