/*
 * Wraps a TargetTimeType value so it can pass through an Android Parcel. Each value is written as
 * an identity key, followed by its enum name. It is read back by that same key. The static write
 * and read share an IdentityCollection within one pass: a value that is already registered is
 * written as its key alone. A key that is already known on read returns the stored instance
 * without reading a name. CREATOR and writeToParcel each start a new registry, so this sharing
 * never spans separate parcel operations.
 */
package com.brivivel.sydera.views.planner

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `TargetTimeType$$Parcelable` : Parcelable, ParcelWrapper<TargetTimeType> {

    private var targetTimeType: TargetTimeType? = null

    constructor(targetTimeType: TargetTimeType?) {
        this.targetTimeType = targetTimeType
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        `TargetTimeType$$Parcelable`.write(targetTimeType, dest, flags, IdentityCollection())
    }

    override fun getParcel(): TargetTimeType? {
        return targetTimeType
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`TargetTimeType$$Parcelable`> =
            object : Parcelable.Creator<`TargetTimeType$$Parcelable`> {
                override fun createFromParcel(`in`: Parcel): `TargetTimeType$$Parcelable` {
                    return `TargetTimeType$$Parcelable`(`TargetTimeType$$Parcelable`.read(`in`, IdentityCollection()))
                }

                override fun newArray(size: Int): Array<`TargetTimeType$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        fun write(
            targetTimeType: TargetTimeType?,
            parcel: Parcel,
            flags: Int,
            identityRegistry: IdentityCollection
        ) {
            // getKey gives -1 for a value not yet registered. Any other key means the value was
            // written earlier in this pass, so only the key goes into the parcel.
            val id = identityRegistry.getKey(targetTimeType)
            if (id != -1) {
                parcel.writeInt(id)
                return
            }
            // The new key is written before the name so that read can register the result under
            // the same key. A null value writes a null string.
            parcel.writeInt(identityRegistry.put(targetTimeType))
            parcel.writeString(if (targetTimeType == null) null else targetTimeType.name)
        }

        @JvmStatic
        fun read(
            parcel: Parcel,
            identityRegistry: IdentityCollection
        ): TargetTimeType? {
            val id = parcel.readInt()
            // A reserved key aborts with an exception. Any other known key returns the instance
            // stored by an earlier read in this pass.
            if (identityRegistry.containsKey(id)) {
                if (identityRegistry.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityRegistry.get(id) as TargetTimeType?
            }
            val name = parcel.readString()
            // valueOf throws IllegalArgumentException for any name other than Arrive or Leave.
            val result: TargetTimeType? = if (name == null) null else TargetTimeType.valueOf(name)
            // The result, even null, is registered so later references to this key reuse it.
            identityRegistry.put(id, result)
            return result
        }
    }
}
