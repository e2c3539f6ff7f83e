/*
 * Bundles a stop's name, geocode, label, favourite flag and its buses with events, and carries
 * them through an Android Parcel. Reading and writing must keep the same field order.
 */
package com.brivivel.sydera.views.busstop.detail

import android.os.Parcel
import android.os.Parcelable
import com.brivivel.sydera.model.common.GeoCode

data class StopUIModel(
    var name: String,
    var geoCode: GeoCode,
    var stopLabel: String,
    var isFavorite: Boolean,
    var busWithEvents: List<BusWithEventsUIModel>
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readSerializable() as GeoCode,
        parcel.readString()!!,
        parcel.readInt() != 0,
        MutableList<BusWithEventsUIModel>(parcel.readInt()) {
            // Creates as many bus entries as the count read just before, each through
            // BusWithEventsUIModel's own creator.
            BusWithEventsUIModel.CREATOR.createFromParcel(parcel)
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(name)
        writeSerializable(geoCode)
        writeString(stopLabel)
        writeInt(if (isFavorite) 1 else 0)
        // The count goes first so the reading constructor knows how many entries follow.
        writeInt(busWithEvents.size)
        busWithEvents.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<StopUIModel> {

        override fun createFromParcel(parcel: Parcel): StopUIModel = StopUIModel(parcel)

        override fun newArray(size: Int): Array<StopUIModel?> = arrayOfNulls(size)
    }
}
