/*
 * Holds one departure event for display (a scheduled time, an optional live time, live and
 * cancelled flags and an optional trip id) and lets it travel through an Android Parcel. The
 * Parcel constructor reads the fields in exactly the order writeToParcel writes them, so the two
 * must change together.
 */
package com.brivivel.sydera.views.busstop.detail

import android.os.Parcel
import android.os.Parcelable
import com.brivivel.core.utils.DateUtils
import java.util.Date

data class EventUIModel(
    var timeToDisplay: Date,
    var liveTimeToDisplay: Date?,
    var isLiveTime: Boolean,
    var isCancelled: Boolean,
    var tripId: Int?
    ) : Parcelable {

    val timeForPresentation: String
        get() = DateUtils().formatDate("HH:mm", timeToDisplay)

    val timeForPresentationWithDayLabel: String
        get() = DateUtils().formatDateRelative("HH:mm", timeToDisplay)

    /**
     * Uses the live time when there is one, else the scheduled time. For example, a live 10:05 is
     * already past at 10:06 even if the scheduled time is 10:10.
     */
    fun isTimeInPast(time: Long) : Boolean = (liveTimeToDisplay ?: timeToDisplay).time < time

    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as Date,
        parcel.readSerializable() as Date?,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(timeToDisplay)
        parcel.writeSerializable(liveTimeToDisplay)
        parcel.writeInt(if (isLiveTime) 1 else 0)
        parcel.writeInt(if (isCancelled) 1 else 0)
        // A leading 0 or 1 flag tells whether an id follows, so a null tripId is kept apart from a
        // real id, including 0.
        if (tripId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tripId!!)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<EventUIModel> {

        override fun createFromParcel(parcel: Parcel) = EventUIModel(parcel)

        override fun newArray(size: Int): Array<EventUIModel?> = arrayOfNulls(size)
    }
}
