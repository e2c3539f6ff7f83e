/*
 * Carries a ticket UUID, a quantity and an optional code. It can be read from JSON under short
 * keys and passed between Android components as a Parcel.
 */
package com.brivivel.sydera.model.deeplinking

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TicketDeepLinkInfo(
        @SerialName("u") var ticketUuid: String,
        @SerialName("q") var quantity: Int,
        @SerialName("c") var ticketCode: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ticketUuid)
        parcel.writeInt(quantity)
        parcel.writeString(ticketCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketDeepLinkInfo> = object : Parcelable.Creator<TicketDeepLinkInfo> {
            override fun createFromParcel(parcel: Parcel): TicketDeepLinkInfo {
                // This reads the fields in the order writeToParcel writes them. A null UUID throws
                // here, while a null code is kept as null.
                return TicketDeepLinkInfo(parcel.readString()!!, parcel.readInt(), parcel.readString())
            }

            override fun newArray(size: Int): Array<TicketDeepLinkInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
