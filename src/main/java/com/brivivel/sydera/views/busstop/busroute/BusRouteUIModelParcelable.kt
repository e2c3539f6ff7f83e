/*
 * Converts a BusRouteUIModel to and from an Android Parcel. write() emits an identity id and then
 * seventeen properties in a fixed order, and read() consumes them in that same order, so a field
 * added, removed or moved in one must change in the other. An IdentityCollection shared through
 * one write or read maps objects to integer ids, so an instance met again is emitted as its id
 * alone and read back as the same object. Route rows go through BusRouteRowUIModel$$Parcelable
 * with that same registry.
 */
package com.brivivel.sydera.views.busstop.busroute

import android.os.Parcel
import android.os.Parcelable
import com.brivivel.sydera.model.itinerary.ItineraryLeg
import com.brivivel.sydera.model.itinerary.Service
import com.brivivel.sydera.model.itinerary.Status
import com.brivivel.sydera.model.sckml.Kml
import java.util.Date
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Wraps one model; getParcel() returns the wrapped instance and writeToParcel starts a fresh
 * registry for each top-level write.
 */
class `BusRouteUIModel$$Parcelable`(private val busRouteUIModel: BusRouteUIModel) : Parcelable, ParcelWrapper<BusRouteUIModel> {
    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        write(busRouteUIModel, out, flags, IdentityCollection())
    }

    override fun getParcel(): BusRouteUIModel {
        return busRouteUIModel
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`BusRouteUIModel$$Parcelable`> = object : Parcelable.Creator<`BusRouteUIModel$$Parcelable`> {
            override fun newArray(size: Int): Array<`BusRouteUIModel$$Parcelable`?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(source: Parcel): `BusRouteUIModel$$Parcelable` {
                // Each incoming parcel gets its own registry, so ids never resolve across parcels.
                return `BusRouteUIModel$$Parcelable`(read(source, IdentityCollection()))
            }
        }

        @JvmStatic fun read(parcel: Parcel, identityRegistry: IdentityCollection): BusRouteUIModel {
                    var __retObj__: BusRouteUIModel
                    // The first int is the id from write(). A known id returns the instance
                    // already read in this parcel and consumes no fields; an id that is only
                    // reserved means that instance is still being built, so reading stops with an
                    // exception.
                    val __uuid__ = parcel.readInt()
                    if (identityRegistry.containsKey(__uuid__)) {
                        if (identityRegistry.isReserved(__uuid__)) {
                            throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                        }
                        __retObj__ = identityRegistry.get(__uuid__) as BusRouteUIModel

                    } else {
                        // A slot is reserved and filled with the empty instance before any field
                        // is read; it is stored under the parcel's id only after all fields are
                        // set.
                        val __cachedId__ = identityRegistry.reserve()
                        __retObj__ = BusRouteUIModel()
                        identityRegistry.put(__cachedId__, __retObj__)
                        __retObj__.selectedTimetableColumnId = parcel.readString()
                        // read-only properties are set through reflection
                        var serviceNumber_: String? = null
                        serviceNumber_ = parcel.readString()
                        InjectionUtil.setField(BusRouteUIModel::class.java, __retObj__, "serviceNumber", serviceNumber_)
                        // Booleans travel as ints and only 1 reads as true, so write() must emit 1
                        // for true.
                        val __local__hasEarlierTimetable = parcel.readInt() == 1
                        __retObj__.hasEarlierTimetable= __local__hasEarlierTimetable
                        __retObj__.originDepartureTime = parcel.readSerializable() as Date?
                        val isNearWithUser_ = parcel.readInt() == 1
                        InjectionUtil.setField(BusRouteUIModel::class.java, __retObj__, "isNearWithUser", isNearWithUser_)
                        var towards_: String? = null
                        towards_ = parcel.readString()
                        InjectionUtil.setField(BusRouteUIModel::class.java, __retObj__, "towards", towards_)
                        val __local__hasLaterTimetable = parcel.readInt() == 1
                        __retObj__.hasLaterTimetable= __local__hasLaterTimetable
                        var kmlUrl_: String? = null
                        kmlUrl_ = parcel.readString()
                        InjectionUtil.setField(BusRouteUIModel::class.java, __retObj__, "kmlUrl", kmlUrl_)
                        __retObj__.route = (parcel.readSerializable() as Kml?)

                        var service_: Service? = null
                        service_ = parcel.readSerializable() as Service?
                        InjectionUtil.setField(BusRouteUIModel::class.java, __retObj__, "service", service_)
                        __retObj__.nextStopId = parcel.readString()
                        // readParcelable needs a class loader to create serviceData's class; this
                        // class's loader is used.
                        __retObj__.serviceData = parcel.readParcelable(`BusRouteUIModel$$Parcelable`::class.java.classLoader)



                        var transportMode_: ItineraryLeg.TransportMode? = null
                        val transportModeName = parcel.readString()
                        // Enums travel by name; a null string restores null, and a name missing
                        // from TransportMode makes valueOf throw IllegalArgumentException.
                        transportMode_ = if ((transportModeName == null)) null else ItineraryLeg.TransportMode.valueOf(transportModeName)
                        InjectionUtil.setField(BusRouteUIModel::class.java, __retObj__, "transportMode", transportMode_)
                        var serviceId_: String? = null
                        serviceId_ = parcel.readString()
                        InjectionUtil.setField(BusRouteUIModel::class.java, __retObj__, "serviceId", serviceId_)
                        __retObj__.lastUpdateTime=(parcel.readSerializable() as Date?)



                        // A count of -1 restores a null list and 0 an empty one; a count of 3
                        // reads three row records, each through the same registry.
                        val routeRows_total = parcel.readInt()


                        var routeRows_list: ArrayList<BusRouteRowUIModel>? = null
                        if ((routeRows_total < 0)) {
                            routeRows_list = null
                        }
                        else {
                            routeRows_list = ArrayList(routeRows_total)
                            for (i in 0..(routeRows_total - 1)) {
                                routeRows_list.add(`BusRouteRowUIModel$$Parcelable`.read(parcel, identityRegistry))
                            }
                        }

                        __retObj__.routeRows=(routeRows_list)
                        val statusName = parcel.readString()
                        val __local__status = if ((statusName == null)) null else Status.valueOf(statusName)
                        __retObj__.status = __local__status

                        // Later occurrences of this id in the same parcel now return this
                        // instance.
                        identityRegistry.put(__uuid__, __retObj__)


                    }

                    return __retObj__

        }

        /**
         * This method mirrors read field for field.
         */
        @JvmStatic fun write(busRouteUIModel: BusRouteUIModel, parcel: Parcel, flags: Int, identityRegistry: IdentityCollection) {

            // getKey gives -1 for an object not yet written in this parcel; otherwise only its id
            // is written and the fields are skipped, matching read()'s early return.
            val identity = identityRegistry.getKey(busRouteUIModel)
            if (identity != -1) {
                parcel.writeInt(identity)
                return
            }
            // put assigns a new id, which read() consumes before any field.
            parcel.writeInt(identityRegistry.put(busRouteUIModel))

            parcel.writeString(busRouteUIModel.selectedTimetableColumnId)
            parcel.writeString(busRouteUIModel.serviceNumber)
            parcel.writeInt(when(busRouteUIModel.hasEarlierTimetable) { true -> 1 else -> 0})
            parcel.writeSerializable(busRouteUIModel.originDepartureTime)
            // isNearWithUser is fetched through InjectionUtil and stored as 1 or 0 like the other
            // flags.
            parcel.writeInt(when(InjectionUtil.getField<Boolean>(Boolean::class.javaPrimitiveType,BusRouteUIModel::class.java, busRouteUIModel,"isNearWithUser")) { true -> 1 else -> 0 })
            parcel.writeString(busRouteUIModel.towards)
            parcel.writeInt(when(busRouteUIModel.hasLaterTimetable) { true -> 1 else -> 0})
            parcel.writeString(busRouteUIModel.kmlUrl)
            parcel.writeSerializable(busRouteUIModel.route)
            parcel.writeSerializable(busRouteUIModel.service)
            parcel.writeString(busRouteUIModel.nextStopId)
            // flags pass through so serviceData is written with the caller's options.
            parcel.writeParcelable(busRouteUIModel.serviceData, flags)
            parcel.writeString(busRouteUIModel.transportMode?.name)
            parcel.writeString(busRouteUIModel.serviceId)
            parcel.writeSerializable(busRouteUIModel.lastUpdateTime)
                         // -1 marks a null list so read() can tell it from an empty list, which
                         // writes 0 and no elements.
                         if ((busRouteUIModel.routeRows == null)) {
                                 parcel.writeInt(-1)
                         }
                         else {
                                 parcel.writeInt(busRouteUIModel.routeRows!!.size)
                                 for (routeRowsElement in busRouteUIModel.routeRows!!) {
                                     `BusRouteRowUIModel$$Parcelable`.write(routeRowsElement, parcel, flags, identityRegistry)
                                 }
                         }


            // Written last because read() consumes status last; a null status writes a null
            // string, read back as null.
            parcel.writeString(busRouteUIModel.status?.name)

        }

    }

}
