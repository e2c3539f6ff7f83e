/*
 * A location model that kotlinx.serialization reads and writes under capitalized keys, and that
 * Android passes between components as a Parcelable. LocationCategory converts between enum values
 * and lowercase category codes. forRequest and similar both check the location's identifiers in
 * the same priority: stop label, then locality id, then geocode. writeToParcel and CREATOR must
 * read and write fields in the same order. The body properties id, zoomLevel, isCurrentLocation
 * and label are never parceled, so a parcel round trip resets them to their defaults.
 */
package com.brivivel.sydera.model.common

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Transient

@kotlinx.serialization.Serializable
data class SCLocation(
    @SerialName("Category")
    var category: LocationCategory? = null,
    @SerialName("Geocode")
    var geocode: GeoCode? = null,
    @SerialName("FullText")
    var fullText: String? = null,
    @SerialName("LocalityData")
    var localityData: LocalityData? = null,
    @SerialName("StopData")
    var stopData: StopData? = null
) : Serializable, Parcelable {

    @kotlinx.serialization.Serializable
    enum class LocationCategory {
        @SerialName("busStop")
        BusStop,

        @SerialName("address")
        Address,

        @SerialName("locality")
        Locality,

        @SerialName("postcode")
        Postcode,

        @SerialName("street")
        Street,

        Other;

        companion object {
            private const val BUS_STOP = "busStop"
            private const val ADDRESS = "address"
            private const val STREET = "street"
            private const val LOCALITY = "locality"

            const val POSTCODE = "postcode"
            const val OTHER = "other"

            /**
             * Matches the enum constant name ignoring case, so "BUSSTOP" and "busStop" both give
             * BusStop. An unmatched or null name returns null, while fromString falls back to
             * Other.
             */
            fun fromName(name: String?): LocationCategory? {
                return LocationCategory.entries.firstOrNull {
                    it.name.equals(name, ignoreCase = true)
                }
            }

            /**
             * Null and Other both map to "other", so toString does not let you tell an absent
             * category from Other.
             */
            @JvmStatic
            fun toString(category: LocationCategory?): String {
                return when (category) {
                    BusStop -> BUS_STOP
                    Address -> ADDRESS
                    Locality -> LOCALITY
                    Postcode -> POSTCODE
                    Street -> STREET
                    else -> OTHER
                }
            }

            /**
             * Matching is exact and case-sensitive against the lowercase codes, so "BusStop" gives
             * Other, and so does null.
             */
            fun fromString(value: String?): LocationCategory {
                return when (value) {
                    BUS_STOP -> BusStop
                    ADDRESS -> Address
                    STREET -> Street
                    LOCALITY -> Locality
                    POSTCODE -> Postcode
                    else -> Other
                }
            }
        }
    }

    @kotlinx.serialization.Serializable
    data class LocalityData(
        @SerialName("LocalityId")
        var localityId: String? = null
    ) : Parcelable, Serializable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes only the one string, and CREATOR reads it back in the same single step.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(localityId)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<LocalityData> {
                override fun createFromParcel(parcel: Parcel): LocalityData {
                    return LocalityData(parcel.readString())
                }

                override fun newArray(size: Int): Array<LocalityData?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    @kotlinx.serialization.Serializable
    data class StopData(
        @SerialName("StopLabel")
        var stopLabel: String? = null
    ) : Parcelable, Serializable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(stopLabel)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<StopData> {
                override fun createFromParcel(parcel: Parcel): StopData {
                    return StopData(parcel.readString())
                }

                override fun newArray(size: Int): Array<StopData?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Declared in the body, so it is left out of the data-class equals, hashCode and copy, and out
     * of the parcel, although kotlinx.serialization still writes it.
     */
    @SerialName("id")
    var id: String? = null

    @Transient
    var zoomLevel: Float = 0.0f

    @Transient
    var isCurrentLocation: Boolean = false

    @Transient
    var label: String? = null

    fun setCategoryFromString(categoryCodeName: String?) {
        category = LocationCategory.fromString(categoryCodeName)
    }

    /**
     * Sends exactly one identifier, chosen in the order stop label, locality id, geocode, with an
     * empty string treated like null. For example, stopLabel "" with localityId "L1" sends only
     * localityId and drops the geocode.
     */
    fun forRequest(): SCLocationForRequest {
        val outputLocation = SCLocationForRequest()
        if (!stopData?.stopLabel.isNullOrEmpty()) {
            outputLocation.stopLabel = stopData?.stopLabel
        } else if (!localityData?.localityId.isNullOrEmpty()) {
            outputLocation.localityId = localityData?.localityId
        } else {
            // Reached only when neither id is set. If geocode is also null, the request carries
            // only the name.
            geocode?.let { outputLocation.geocode = it }
        }
        outputLocation.name = fullText
        return outputLocation
    }

    @kotlinx.serialization.Serializable
    class SCLocationForRequest : Serializable {
        @SerialName("LocalityId")
        var localityId: String? = null

        @SerialName("StopLabel")
        var stopLabel: String? = null

        @SerialName("Geocode")
        var geocode: GeoCode? = null

        @SerialName("Name")
        var name: String? = null
    }

    // Compares by stop label, then locality id, then a valid geocode, then postcode text
    fun similar(other: SCLocation?): Boolean {
        // Each later check runs only if the earlier ones gave false and this location has that
        // field set. So the result can differ by direction: a.similar(b) is not always equal to
        // b.similar(a).
        other ?: return false
        var same = false
        if (stopData?.stopLabel != null) {
            same = stopData?.stopLabel == other.stopData?.stopLabel
        }
        if (!same && localityData?.localityId != null) {
            same = localityData?.localityId == other.localityData?.localityId
        }
        // A geocode with either coordinate equal to Double.MAX_VALUE is skipped and never
        // compared.
        if (!same && geocode != null && geocode?.latitude != Double.MAX_VALUE && geocode?.longitude != Double.MAX_VALUE) {
            same = geocode == other.geocode
        }
        // Text comparison is used only when this location's own category is Postcode.
        if (!same && category == LocationCategory.Postcode && fullText != null) {
            same = fullText == other.fullText
        }
        return same
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable field other than geocode and fullText is written as a presence flag, 1 or 0,
     * followed by its payload only when the flag is 1. Category is written by its enum name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (category != null) {
            parcel.writeInt(1)
            parcel.writeString(category!!.name)
        } else {
            parcel.writeInt(0)
        }
        // writeSerializable also accepts null, so geocode needs no flag.
        parcel.writeSerializable(geocode)
        parcel.writeString(fullText)
        if (localityData != null) {
            parcel.writeInt(1)
            localityData!!.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (stopData != null) {
            parcel.writeInt(1)
            stopData!!.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SCLocation> {
            // Kotlin evaluates constructor arguments left to right, which makes the reads follow
            // the write order. valueOf throws if the parceled category name matches no constant.
            override fun createFromParcel(parcel: Parcel): SCLocation {
                return SCLocation(
                    if (parcel.readInt() == 0) null else LocationCategory.valueOf(parcel.readString()!!),
                    parcel.readSerializable() as GeoCode?,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else LocalityData.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else StopData.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<SCLocation?> {
                return arrayOfNulls(size)
            }
        }
    }
}
