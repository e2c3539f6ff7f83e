/*
 * Bundles the ticket and itinerary ids, two locations, passenger counts, a date and a time type
 * for a journey-ticket deep link. It writes them to a Parcel field by field. createFromParcel must
 * read the values in exactly the order writeToParcel writes them.
 */
package com.brivivel.sydera.model.deeplinking

import android.os.Parcel
import android.os.Parcelable
import com.brivivel.core.model.tickets.PassengerClass
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.views.planner.TargetTimeType
import java.util.Date
import java.util.EnumMap

data class TicketForYourJourneyDeepLinkParams(
        val ticketUuid: String,
        val itineraryId: String,
        val origin: SCLocation,
        val destination: SCLocation,
        val totalPassengers: Int,
        val leavingArrivingDate: Date,
        val timeType: TargetTimeType,
        val passengerCodeQuantity: EnumMap<PassengerClass.Code, Int>
) : Parcelable {


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ticketUuid)
        parcel.writeString(itineraryId)
        // Both locations use SCLocation's own parcel format, so SCLocation.CREATOR must consume
        // exactly what this call writes.
        origin.writeToParcel(parcel, flags)
        destination.writeToParcel(parcel, flags)
        parcel.writeInt(totalPassengers)
        parcel.writeSerializable(leavingArrivingDate)
        // The enum is stored by name, so valueOf in createFromParcel throws if the name read back
        // matches no constant.
        parcel.writeString(timeType.name)
        parcel.writeSerializable(passengerCodeQuantity)
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object CREATOR : Parcelable.Creator<TicketForYourJourneyDeepLinkParams> {
        /**
         * readSerializable returns an untyped object, so the cast to EnumMap with its key and
         * value types is unchecked.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): TicketForYourJourneyDeepLinkParams {
            return TicketForYourJourneyDeepLinkParams(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    SCLocation.CREATOR.createFromParcel(parcel),
                    SCLocation.CREATOR.createFromParcel(parcel),
                    parcel.readInt(),
                    parcel.readSerializable() as Date,
                    TargetTimeType.valueOf(parcel.readString()!!),
                    parcel.readSerializable() as EnumMap<PassengerClass.Code, Int>
            )
        }

        override fun newArray(size: Int): Array<TicketForYourJourneyDeepLinkParams?> {
            return arrayOfNulls(size)
        }
    }

}
