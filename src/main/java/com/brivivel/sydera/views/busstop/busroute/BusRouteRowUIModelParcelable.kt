/*
 * Wraps a BusRouteRowUIModel as an Android Parcelable by writing and reading its fields in one
 * fixed order. writeToParcel and CREATOR.createFromParcel each start a fresh IdentityCollection
 * and hand off to the static write and read. write first emits an identity key. A model already in
 * the registry is written as just that key; otherwise eleven field values follow the key. read
 * mirrors this: a known key returns the stored instance, a reserved key throws, and a new key
 * creates a default model and fills it, using InjectionUtil for val properties and direct
 * assignment for the two var ones.
 */
package com.brivivel.sydera.views.busstop.busroute

import android.os.Parcel
import android.os.Parcelable
import com.brivivel.sydera.model.common.GeoCode
import java.util.Date
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `BusRouteRowUIModel$$Parcelable`(private var busRouteRowUIModel: BusRouteRowUIModel?) : Parcelable, ParcelWrapper<BusRouteRowUIModel?> {
    /**
     * Returns 0 because the parcel carries only primitives, strings and serializables, and no file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A new registry for each top-level write means identity sharing only spans this one call
        // tree.
        `BusRouteRowUIModel$$Parcelable`.write(busRouteRowUIModel, dest, flags, IdentityCollection())
    }

    override fun getParcel(): BusRouteRowUIModel? {
        return busRouteRowUIModel
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`BusRouteRowUIModel$$Parcelable`> = object : Parcelable.Creator<`BusRouteRowUIModel$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `BusRouteRowUIModel$$Parcelable` {
                return `BusRouteRowUIModel$$Parcelable`(`BusRouteRowUIModel$$Parcelable`.read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`BusRouteRowUIModel$$Parcelable`?> {
                // The array entries start as null, as Parcelable.Creator.newArray expects.
                return arrayOfNulls(size)
            }
        }

        /**
         * @param parcel
         * the parcel to write the object to
         * @param busRouteRowUIModel
         * the object to be written
         */
        @JvmStatic
        fun write(busRouteRowUIModel: BusRouteRowUIModel?, parcel: Parcel, flags: Int, registry: IdentityCollection) {
            // getKey gives -1 for a model not yet registered. Any other value means this model was
            // already written into this parcel, so only its key is written, and read() resolves
            // that key from its own registry.
            val identityHash: Int = registry.getKey(busRouteRowUIModel)
            if (identityHash != -1) {
                parcel.writeInt(identityHash)
                return
            }
            // Register before writing fields so later references to the same instance resolve to
            // this key; busRouteRowUIModel must be non-null here.
            parcel.writeInt(registry.put(busRouteRowUIModel))
            // Booleans are written as the ints 1 or 0. The parcel holds no field names, so the
            // order from here on must match read() exactly.
            parcel.writeInt(if (busRouteRowUIModel!!.isCancelled) 1 else 0)
            parcel.writeInt(if (busRouteRowUIModel.isDimmed) 1 else 0)
            // writeSerializable accepts null. Date and GeoCode values are stored as
            // Java-serialized objects.
            parcel.writeSerializable(busRouteRowUIModel.liveDate)
            parcel.writeInt(busRouteRowUIModel.rowOrdinal)
            parcel.writeFloat(busRouteRowUIModel.distanceFromUser)
            parcel.writeString(busRouteRowUIModel.stopLabel)
            parcel.writeSerializable(busRouteRowUIModel.displayDate)
            parcel.writeString(busRouteRowUIModel.name)
            parcel.writeSerializable(busRouteRowUIModel.scheduledDate)
            parcel.writeInt(if (busRouteRowUIModel.hasLiveTimeDate) 1 else 0)
            parcel.writeSerializable(busRouteRowUIModel.stopGeoCode)
        }

        /**
         * @param parcel
         * the parcel to read the object from
         * @param registry
         * read identity registry
         *
         * @return busRouteRowUIModel the object to be constructed from the parcel
         */
        @JvmStatic
        fun read(parcel: Parcel, registry: IdentityCollection): BusRouteRowUIModel {
            val busRouteRowUIModel: BusRouteRowUIModel
            val identity = parcel.readInt()
            // A key that is already present was either fully read earlier in this parcel, which
            // gives back the same instance, or is only reserved, which is treated as a reference
            // loop.
            if (registry.containsKey(identity)) {
                return if (registry.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue." + "  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    registry.get(identity) as BusRouteRowUIModel
                }
            }
            // While its fields are read, the instance is stored under a reserved temporary key. It
            // goes under the parcel's key only at the end.
            val tempIdentity: Int = registry.reserve()
            busRouteRowUIModel = BusRouteRowUIModel()
            registry.put(tempIdentity, busRouteRowUIModel)
            var isBooleanFieldValue: Boolean
            // Any int other than 1 reads as false.
            isBooleanFieldValue = parcel.readInt() == 1
            // isCancelled is a val, so it is set by reflection using its name as a string;
            // renaming the property breaks this at runtime, not at compile time.
            InjectionUtil.setField(BusRouteRowUIModel::class.java, busRouteRowUIModel, "isCancelled", isBooleanFieldValue)
            // isDimmed and distanceFromUser are var properties, so they are assigned directly
            // instead of through InjectionUtil.
            busRouteRowUIModel.isDimmed = parcel.readInt() == 1
            // The cast is to a nullable type, so a null written by write() passes through as null.
            var objectField: Date? = parcel.readSerializable() as Date?
            InjectionUtil.setField(BusRouteRowUIModel::class.java, busRouteRowUIModel, "liveDate", objectField)
            val intField: Int = parcel.readInt()
            InjectionUtil.setField(BusRouteRowUIModel::class.java, busRouteRowUIModel, "rowOrdinal", intField)
            busRouteRowUIModel.distanceFromUser = parcel.readFloat()
            val stringField: String? = parcel.readString()
            InjectionUtil.setField(BusRouteRowUIModel::class.java, busRouteRowUIModel, "stopLabel", stringField)
            objectField = parcel.readSerializable() as Date?
            InjectionUtil.setField(BusRouteRowUIModel::class.java, busRouteRowUIModel, "displayDate", objectField)
            val stringField1: String? = parcel.readString()
            InjectionUtil.setField(BusRouteRowUIModel::class.java, busRouteRowUIModel, "name", stringField1)
            objectField = parcel.readSerializable() as Date?
            InjectionUtil.setField(BusRouteRowUIModel::class.java, busRouteRowUIModel, "scheduledDate", objectField)
            isBooleanFieldValue = parcel.readInt() == 1
            InjectionUtil.setField(BusRouteRowUIModel::class.java, busRouteRowUIModel, "hasLiveTimeDate", isBooleanFieldValue)
            val objectField1: GeoCode? = parcel.readSerializable() as GeoCode?
            InjectionUtil.setField(BusRouteRowUIModel::class.java, busRouteRowUIModel, "stopGeoCode", objectField1)
            // Registering under the parcel's key makes later references to the same key in this
            // parcel return this instance rather than a new copy.
            registry.put(identity, busRouteRowUIModel)
            return busRouteRowUIModel
        }
    }
}
