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
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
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
                return arrayOfNulls(size)
            }
        }

        /**
         * @param p
         * the p to write the object to
         * @param obj
         * the object to be written
         */
        @JvmStatic
        fun write(obj: BusRouteRowUIModel?, p: Parcel, flags: Int, registry: IdentityCollection) {
            // A non-negative key means this instance was already written earlier in the same
            // parcel, so only its identity is written as a back-reference.
            val identityHash: Int = registry.getKey(obj)
            if (identityHash != -1) {
                p.writeInt(identityHash)
                return
            }
            // Register before writing fields so later references to the same instance resolve to
            // this key; obj must be non-null here.
            p.writeInt(registry.put(obj))
            // Field order here is the wire format and must match read() step for step; booleans
            // are written as 1 or 0.
            p.writeInt(if (obj!!.isCancelled) 1 else 0)
            p.writeInt(if (obj.isDimmed) 1 else 0)
            // Dates and GeoCode are written with Java serialization, so GeoCode must stay
            // Serializable.
            p.writeSerializable(obj.liveDate)
            p.writeInt(obj.rowOrdinal)
            p.writeFloat(obj.distanceFromUser)
            p.writeString(obj.stopLabel)
            p.writeSerializable(obj.displayDate)
            p.writeString(obj.name)
            p.writeSerializable(obj.scheduledDate)
            p.writeInt(if (obj.hasLiveTimeDate) 1 else 0)
            p.writeSerializable(obj.stopGeoCode)
        }

        /**
         * @param p
         * the p to read the object from
         * @param registry
         * read identity registry
         *
         * @return obj the object to be constructed from the parcel
         */
        @JvmStatic
        fun read(p: Parcel, registry: IdentityCollection): BusRouteRowUIModel {
            val obj: BusRouteRowUIModel
            val identity = p.readInt()
            // A known identity is either a finished instance, returned as the shared reference, or
            // a slot still being built, which means a cycle that cannot be resolved.
            if (registry.containsKey(identity)) {
                return if (registry.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue." + "  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    registry.get(identity) as BusRouteRowUIModel
                }
            }
            // Reserve a slot and store the empty instance before reading fields so a cycle is
            // detected and not recursed into.
            val tempIdentity: Int = registry.reserve()
            obj = BusRouteRowUIModel()
            registry.put(tempIdentity, obj)
            var isBooleanFieldValue: Boolean
            isBooleanFieldValue = p.readInt() == 1
            // Val fields have no setters, so they are written by reflection using their field
            // names; renaming a property breaks this silently at runtime.
            InjectionUtil.setField(BusRouteRowUIModel::class.java, obj, "isCancelled", isBooleanFieldValue)
            // Var fields are assigned directly; every read must follow the same order as write().
            obj.isDimmed = p.readInt() == 1
            var objectField: Date? = p.readSerializable() as Date?
            InjectionUtil.setField(BusRouteRowUIModel::class.java, obj, "liveDate", objectField)
            val intField: Int = p.readInt()
            InjectionUtil.setField(BusRouteRowUIModel::class.java, obj, "rowOrdinal", intField)
            obj.distanceFromUser = p.readFloat()
            val stringField: String? = p.readString()
            InjectionUtil.setField(BusRouteRowUIModel::class.java, obj, "stopLabel", stringField)
            objectField = p.readSerializable() as Date?
            InjectionUtil.setField(BusRouteRowUIModel::class.java, obj, "displayDate", objectField)
            val stringField1: String? = p.readString()
            InjectionUtil.setField(BusRouteRowUIModel::class.java, obj, "name", stringField1)
            objectField = p.readSerializable() as Date?
            InjectionUtil.setField(BusRouteRowUIModel::class.java, obj, "scheduledDate", objectField)
            isBooleanFieldValue = p.readInt() == 1
            InjectionUtil.setField(BusRouteRowUIModel::class.java, obj, "hasLiveTimeDate", isBooleanFieldValue)
            val objectField1: GeoCode? = p.readSerializable() as GeoCode?
            InjectionUtil.setField(BusRouteRowUIModel::class.java, obj, "stopGeoCode", objectField1)
            // Replace the reserved entry with the finished instance under the identity from the
            // parcel.
            registry.put(identity, obj)
            return obj
        }
    }
}
