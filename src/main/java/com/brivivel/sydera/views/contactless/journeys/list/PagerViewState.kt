/*
 * Holds one pager adapter position, NO_POSITION by default, and writes it to a Parcel as a single
 * int that createFromParcel reads back; fields added later must be written and read in the same
 * order.
 */
package com.brivivel.sydera.views.contactless.journeys.list

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView.NO_POSITION
import com.brivivel.sydera.logic.mvp.ViewState

class PagerViewState(
    var adapterPosition: Int = NO_POSITION
) : ViewState, Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(adapterPosition)
    }

    /**
     * Named CREATOR so that Kotlin emits the static CREATOR field Android looks up for Parcelable
     * types.
     */
    companion object CREATOR : Parcelable.Creator<PagerViewState> {
        override fun createFromParcel(parcel: Parcel) = PagerViewState(
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<PagerViewState?> {
            return arrayOfNulls(size)
        }
    }
}
