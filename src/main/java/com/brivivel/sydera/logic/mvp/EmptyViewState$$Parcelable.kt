/*
 * Wraps an EmptyViewState in Parceler's ParcelWrapper so it can travel in an Android Parcel, for
 * example when BasePresenterFragment saves its view state through Parcels.wrap. The state has no
 * fields, so writing stores only an identity id and reading builds a fresh instance. Both
 * directions pass an IdentityCollection along, so one object written twice in a parcel comes back
 * as one shared instance. CREATOR starts a new registry for each top-level read.
 */
package com.brivivel.sydera.logic.mvp

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `EmptyViewState$$Parcelable`(private val parcel: EmptyViewState?) : Parcelable, ParcelWrapper<EmptyViewState?> {
    override fun getParcel(): EmptyViewState? {
        return parcel
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(parcel, dest, flags, IdentityCollection())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`EmptyViewState$$Parcelable`?> = object : Parcelable.Creator<`EmptyViewState$$Parcelable`?> {
            override fun createFromParcel(`in`: Parcel): `EmptyViewState$$Parcelable` {
                return `EmptyViewState$$Parcelable`(read(`in`, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`EmptyViewState$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(`object`: EmptyViewState?, dest: Parcel, flags: Int, identityRegistry: IdentityCollection) {
            // An object already registered is written as its existing id only.
            val identityHashId = identityRegistry.getKey(`object`)
            if (identityHashId != -1) {
                dest.writeInt(identityHashId)
                return
            }

            // A new object gets a fresh id, and that single int is its whole payload.
            val newId = identityRegistry.put(`object`)
            dest.writeInt(newId)
        }

        @JvmStatic
        fun read(`in`: Parcel, identityRegistry: IdentityCollection): EmptyViewState? {
            // An identity that was already read refers to an existing instance
            val beanHashId = `in`.readInt()
            if (identityRegistry.containsKey(beanHashId)) {
                // A reserved id belongs to an instance still being built, so meeting it again
                // means a reference loop.
                return if (identityRegistry.isReserved(beanHashId)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization "
                            + "cannot continue.  This error is most likely due to using @ParcelConstructor or "
                            + "@ParcelFactory.")
                } else {
                    val bean = identityRegistry.get<EmptyViewState?>(beanHashId)
                    bean
                }
            }
            // The clone is stored under both the reserved id and the id read from the parcel, so
            // later references in the same parcel resolve to it.
            val id = identityRegistry.reserve()
            val clone = EmptyViewState()
            identityRegistry.put(id, clone)
            identityRegistry.put(beanHashId, clone)
            return clone
        }
    }
}
