/*
 * A selectable filter entry with a label and a duration category that Android can pass through a
 * Parcel: writeToParcel stores its three fields in a fixed order, and CREATOR reads them back in
 * that same order.
 */
package com.brivivel.sydera.views.common.filters

import android.os.Parcel
import android.os.Parcelable

data class FilterItem(
    var label: String,
    val durationCategory: String,
    var isSelected: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(durationCategory)
        // The flag is written as an int, 1 for selected and 0 otherwise; reading treats any
        // non-zero value as true.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterItem> {
        override fun createFromParcel(parcel: Parcel): FilterItem {
            // Reads must follow the write order: label, then durationCategory, then the flag. A
            // null string here fails the !! assertion and throws.
            return FilterItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<FilterItem?> {
            return arrayOfNulls(size)
        }
    }
}
