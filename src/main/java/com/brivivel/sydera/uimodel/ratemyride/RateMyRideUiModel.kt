/*
 * Carries a ride survey's id and ticket attributes, flattened into an Android Parcel so it can
 * pass between components. writeToParcel writes the int id and then five strings, and CREATOR
 * reads them back in that same order, so the two sides must always change together.
 */
package com.brivivel.sydera.uimodel.ratemyride

import android.os.Parcel
import android.os.Parcelable

data class RateMyRideUiModel(
    val surveyId: Int,
    val ticketName: String,
    val ticketUuid: String,
    val durationCategory: String,
    val ticketProductType: String,
    val ticketPassengerClass: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(surveyId)
        parcel.writeString(ticketName)
        parcel.writeString(ticketUuid)
        parcel.writeString(durationCategory)
        parcel.writeString(ticketProductType)
        parcel.writeString(ticketPassengerClass)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RateMyRideUiModel> {
        /**
         * Every string is non-null-asserted, so a parcel holding a null string in any slot throws
         * NullPointerException here.
         */
        override fun createFromParcel(parcel: Parcel): RateMyRideUiModel {
            return RateMyRideUiModel(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RateMyRideUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
