/*
 * Holds one address record deserialized by Jackson, with the JSON "Province" field mapped to
 * county. fixAddressLines can move a non-empty company name to the top of the address lines, and
 * the class implements Parcelable.
 */
package com.brivivel.sydera.model.pcapredict

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

class PCARetrievedAddress : Parcelable {
    var city: String? = null
    var countryIso2: String? = null
    var countryIso3: String? = null
    var countryName: String? = null
    var postalCode: String? = null
    var line1: String? = null
    var line2: String? = null
    var line3: String? = null
    var line4: String? = null
    var line5: String? = null
    var company: String? = null
    var label: String? = null

    // Field named Province in webapi
    @JsonProperty("Province")
    var county: String? = null

    // Puts the company name into line1 and shifts the other lines down
    fun fixAddressLines(): PCARetrievedAddress {
        // A null or empty company leaves the lines unchanged. The copies run bottom-up so each
        // line is read before it is overwritten, and the old line5 is dropped. For example,
        // company "Acme" and line1 "1 High St" become line1 "Acme" and line2 "1 High St".
        if (company != null && company!!.length > 0) {
            line5 = line4
            line4 = line3
            line3 = line2
            line2 = line1
            line1 = company
        }
        // Returns the same instance so the call can be chained. Each further call shifts the lines
        // again.
        return this
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    class Creator : Parcelable.Creator<PCARetrievedAddress> {
        override fun createFromParcel(source: Parcel): PCARetrievedAddress {
            // Consumes the int that writeToParcel wrote.
            source.readInt()
            return PCARetrievedAddress()
        }

        override fun newArray(size: Int): Array<PCARetrievedAddress?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PCARetrievedAddress> = Creator()
    }
}
