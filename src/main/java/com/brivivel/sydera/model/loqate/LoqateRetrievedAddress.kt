/*
 * Holds one address as returned by a retrieve call, decoded by kotlinx.serialization from
 * capitalised JSON keys (the "Province" key fills county) and passed between Android components as
 * a Parcelable. writeToParcel writes the nine fields in constructor order, and Creator reads them
 * back in that same order, so adding or reordering a field needs both changed together.
 */
package com.brivivel.sydera.model.loqate

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LoqateRetrievedAddress(
    @SerialName("Id") var id: String? = null,
    @SerialName("City") var city: String? = null,
    @SerialName("Line1") var line1: String? = null,
    @SerialName("Line2") var line2: String? = null,
    @SerialName("Line3") var line3: String? = null,
    @SerialName("Province") var county: String? = null,
    @SerialName("PostalCode") var postalCode: String? = null,
    @SerialName("CountryName") var countryName: String? = null,
    @SerialName("CountryIso2") var countryIso2: String? = null,
) : Parcelable {
    /**
     * Returns 0 because only strings are written, with no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * writeString accepts null, so absent fields come back as null after the round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(city)
            writeString(line1)
            writeString(line2)
            writeString(line3)
            writeString(county)
            writeString(postalCode)
            writeString(countryName)
            writeString(countryIso2)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoqateRetrievedAddress> = Creator()
    }

    class Creator : Parcelable.Creator<LoqateRetrievedAddress> {
        /**
         * Arguments are positional and follow writeToParcel's order: the first string read becomes
         * id and the ninth becomes countryIso2.
         */
        override fun createFromParcel(parcel: Parcel): LoqateRetrievedAddress =
            LoqateRetrievedAddress(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<LoqateRetrievedAddress?> = arrayOfNulls(size)
    }
}
