/*
 * Carries a list of suggested bus routes through an Android Parcel. The outer model writes a route
 * count and then each route's fields. Its creator reads that count back and rebuilds the same
 * number of routes, in order, through the nested route creator. Writing and reading must keep the
 * same field order, or every later field in the parcel is misread.
 */
package com.brivivel.sydera.views.buy.suggestedroute

import android.os.Parcel
import android.os.Parcelable
import com.brivivel.sydera.model.itinerary.Itinerary

data class SuggestedRoutesModel(
    val routes : List<SuggestedRoute>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so that createFromParcel knows how many routes follow; an empty
        // list writes only 0 and reads back as an empty list.
        parcel.writeInt(routes.size)
        routes.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SuggestedRoutesModel> {
        override fun createFromParcel(parcel: Parcel): SuggestedRoutesModel = parcel.run {
            val size = readInt()
            // The list is sized from the stored count; a count of 3 makes the loop read three
            // routes one after another from the parcel's current position.
            val listOfSuggestedRoutes = ArrayList<SuggestedRoute>(size)
            for (i in 0 until size) {
                listOfSuggestedRoutes.add(SuggestedRoute.CREATOR.createFromParcel(parcel))
            }
            SuggestedRoutesModel(listOfSuggestedRoutes)
        }
        override fun newArray(size: Int): Array<SuggestedRoutesModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * isSelected is the only var, so a route's selection can change after it is built, and that
     * selection is carried across parcelling.
     */
    data class SuggestedRoute(
        val busNumber: String,
        val origin: String,
        val destination: String,
        val leavingTime: String,
        val arrivingTime: String,
        val itinerary: Itinerary,
        var isSelected: Boolean = false
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(busNumber)
            parcel.writeString(origin)
            parcel.writeString(destination)
            parcel.writeString(leavingTime)
            parcel.writeString(arrivingTime)
            // Itinerary goes through Java serialization, so it must be Serializable for this call
            // to compile.
            parcel.writeSerializable(itinerary)
            // The Boolean is stored as an int, 1 or 0; createFromParcel reads any nonzero value as
            // true.
            parcel.writeInt(if (isSelected) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SuggestedRoute> {
            /**
             * Fields are read in exactly the order writeToParcel wrote them; a null string in the
             * parcel throws NullPointerException at the !! instead of building a route.
             */
            override fun createFromParcel(parcel: Parcel): SuggestedRoute {
                return SuggestedRoute(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readSerializable() as Itinerary,
                    parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<SuggestedRoute?> {
                return arrayOfNulls(size)
            }
        }
    }
}
