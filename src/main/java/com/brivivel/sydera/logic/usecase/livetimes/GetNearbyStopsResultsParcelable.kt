/*
 * Writes a GetNearbyStopsResults into an Android Parcel and reads it back, exposing it as a
 * Parcelable through Parceler's ParcelWrapper. Both directions use an IdentityCollection registry:
 * an instance already seen is sent as its id alone, so a repeated object is written once and read
 * back as the same instance. writeToParcel and CREATOR each start a fresh registry. Write and read
 * must keep the same order: id, ressultType, list count, each stop model, error, cacheId.
 */
package com.brivivel.sydera.logic.usecase.livetimes

import android.os.Parcel
import android.os.Parcelable
import com.brivivel.sydera.views.busstop.detail.StopUIModel
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `GetNearbyStopsResults$$Parcelable`(private val getNearbyStopsResults: GetNearbyStopsResults?) : Parcelable, ParcelWrapper<GetNearbyStopsResults?> {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(getNearbyStopsResults, dest, flags, IdentityCollection())
    }

    override fun getParcel() = getNearbyStopsResults

    companion object {
        @JvmField @Suppress("unused")
        val CREATOR = object : android.os.Parcelable.Creator<`GetNearbyStopsResults$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `GetNearbyStopsResults$$Parcelable` =
                `GetNearbyStopsResults$$Parcelable`(read(parcel,  IdentityCollection()))

            override fun newArray(size: Int): Array<`GetNearbyStopsResults$$Parcelable`?> =
                arrayOfNulls(size)
        }

        @JvmStatic
        fun read(parcel: Parcel, registry: IdentityCollection): GetNearbyStopsResults? {
            val id = parcel.readInt()
            // An id already in the registry means this instance was met earlier in the parcel. If
            // its slot is still only reserved, the object is still being built, and that is
            // reported as an instance loop.
            if (registry.containsKey(id)) {
                if (registry.isReserved(id))
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                else
                    return registry.get(id) as GetNearbyStopsResults
            }

            // The new object is registered at once under a freshly reserved key. It is registered
            // again under the id read from the parcel only after all its fields are set.
            val _newId = registry.reserve()
            val getNearbyStopsResults = GetNearbyStopsResults()
            registry.put(_newId, getNearbyStopsResults)

            getNearbyStopsResults.ressultType=parcel.readInt()

            // A negative count stands for a null list. A count of 0 gives an empty list, and any
            // other count tells how many Parcelable stop models follow.
            val stopUIModelsCount = parcel.readInt()
            val stopUIModels: ArrayList<StopUIModel>?

            if (stopUIModelsCount < 0) {
                stopUIModels = null
            } else {
                stopUIModels = ArrayList(stopUIModelsCount)
                for (i in 0 until stopUIModelsCount) {
                    stopUIModels.add(parcel.readParcelable(`GetNearbyStopsResults$$Parcelable`::class.java.classLoader) as StopUIModel)
                }
            }
            getNearbyStopsResults.stopUIModels = stopUIModels
            // error is read before cacheId, matching the order write uses; swapping either side
            // would put each value into the wrong field.
            getNearbyStopsResults.error = parcel.readSerializable() as Throwable?
            getNearbyStopsResults.cacheId = parcel.readSerializable()
            registry.put(id, getNearbyStopsResults)

            return getNearbyStopsResults
        }

        @JvmStatic
        fun write(nstopResult: GetNearbyStopsResults?, parcel: Parcel, flags: Int, registry: IdentityCollection) {
            // getKey gives -1 for an instance not yet registered. Any other value means the
            // instance was already written to this parcel, so only its id goes out.
            val id = registry.getKey(nstopResult)
            if (id != -1) {
                parcel.writeInt(id)
                return
            }
            // put registers the instance and returns its new id, which the reader later maps back
            // to the rebuilt object.
            parcel.writeInt(registry.put(nstopResult))
            // Fields are only written after a fresh id; a null result has the registry's id 0,
            // written alone above.
            parcel.writeInt(nstopResult!!.ressultType)

            if (nstopResult!!.stopUIModels == null) {
                parcel.writeInt(-1)
            } else {
                // The size comes before the models so that read knows how many to take; a list of
                // two stops writes 2 and then two Parcelables.
                parcel.writeInt(nstopResult!!.stopUIModels!!.size)
                for (stopUImodel in nstopResult!!.stopUIModels!!)
                    parcel.writeParcelable(stopUImodel, flags)
            }
            // Both error and cacheId go through Java serialization, so whatever they contain must
            // be serializable for the write to succeed.
            parcel.writeSerializable(nstopResult!!.error)
            parcel.writeSerializable(nstopResult!!.cacheId)
        }
    }
}
