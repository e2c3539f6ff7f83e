/*
 * Holds a nullable ticket UUID and a required location, written to a Parcel as two strings.
 */
package com.brivivel.sydera.model.deeplinking

import android.os.Parcel
import android.os.Parcelable

data class TicketDeepLinkParams(val ticketUuid: String?, val ticketLocation: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ticketUuid)
        parcel.writeString(ticketLocation)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TicketDeepLinkParams> {
        override fun createFromParcel(parcel: Parcel): TicketDeepLinkParams {
            // The read order must match writeToParcel. The location is non-null, so a null string
            // read here throws.
            return TicketDeepLinkParams(parcel.readString(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TicketDeepLinkParams?> {
            return arrayOfNulls(size)
        }
    }

}
