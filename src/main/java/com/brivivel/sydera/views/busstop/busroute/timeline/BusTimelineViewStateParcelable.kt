/*
 * Lets a BusTimelineViewState travel in an Android Parcel. One IdentityCollection is shared per
 * pass, so an instance met twice is stored once and afterwards referenced by its handle. Each
 * record is an int handle, followed the first time only by lastStationFrom as an int and
 * lastStationProgress as a double.
 */
package com.brivivel.sydera.views.busstop.busroute.timeline

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `BusTimelineViewState$$Parcelable`(private val busTimelineViewState: BusTimelineViewState) : Parcelable, ParcelWrapper<BusTimelineViewState> {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A fresh registry per write means handles are shared only within this one pass.
        write(busTimelineViewState, dest, flags, IdentityCollection())
    }

    override fun getParcel(): BusTimelineViewState {
        return busTimelineViewState
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`BusTimelineViewState$$Parcelable`> = object : Parcelable.Creator<`BusTimelineViewState$$Parcelable`> {
            override fun createFromParcel(source: Parcel): `BusTimelineViewState$$Parcelable` {
                return `BusTimelineViewState$$Parcelable`(read(source, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`BusTimelineViewState$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, parcelIdentityRegistry: IdentityCollection): BusTimelineViewState {
            // A handle already in the registry means the instance was read earlier in this pass,
            // so no fields follow it.
            val nodeHandle = parcel.readInt()
            if (parcelIdentityRegistry.containsKey(nodeHandle)) {
                if (parcelIdentityRegistry.isReserved(nodeHandle)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    return parcelIdentityRegistry.get(nodeHandle) as BusTimelineViewState
                }
            } else {
                val id = parcelIdentityRegistry.reserve()
                val busTimelineViewState = BusTimelineViewState()
                parcelIdentityRegistry.put(id, busTimelineViewState)
                // Fields are read in the same order write emits them; changing either side alone
                // would misread the stream.
                busTimelineViewState.lastStationFrom = parcel.readInt()
                busTimelineViewState.lastStationProgress = parcel.readDouble()
                // Registering under the parcel's own handle lets later references in the same pass
                // resolve to this object.
                parcelIdentityRegistry.put(nodeHandle, busTimelineViewState)
                return busTimelineViewState
            }
        }

        @JvmStatic
        fun write(busTimelineViewState: BusTimelineViewState, parcel: Parcel, flags: Int, parcelIdentityRegistry: IdentityCollection) {
            val identityHandle = parcelIdentityRegistry.getKey(busTimelineViewState)
            // -1 means the object has not been written in this pass; a repeat writes only its
            // handle, which read resolves from its registry.
            if (identityHandle != -1) {
                parcel.writeInt(identityHandle)
            } else {
                val newIdentityHandle = parcelIdentityRegistry.put(busTimelineViewState)
                parcel.writeInt(newIdentityHandle)
                parcel.writeInt(busTimelineViewState.lastStationFrom)
                parcel.writeDouble(busTimelineViewState.lastStationProgress)
            }
        }
    }

}
