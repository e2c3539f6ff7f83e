/*
 * Holds one address result from the PCA predict lookup, mapped from the Id and Text JSON keys,
 * plus helpers derived from text and next. Parceling writes only a marker integer. The creator
 * reads that integer back and returns a new instance with every field null.
 */
package com.brivivel.sydera.model.pcapredict

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

class PCAAddress : Parcelable {

    @JsonProperty("Id")
    var id: String? = null
    var next: String? = null
    @JsonProperty("Text")
    var text: String? = null
    var line1: String? = null
    var line2: String? = null
    var postCode: String? = null
    var town: String? = null

    val postCodeFromText: String?

        get() {
            // Takes the first two space-separated words, so "AB1 2CD High Street" gives "AB1 2CD",
            // and null text gives null.
            val textParts = text?.split(" ")?.take(2)
            var result: String? = null
            if (textParts != null) {
                result = textParts.joinToString(" ")
            }
            return result
        }

    val isAddressIsNotFinal: Boolean
        get() {
            // True only when next equals "Find" exactly.
            return next == "Find"
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<PCAAddress> {
        override fun createFromParcel(parcel: Parcel): PCAAddress {
            parcel.readInt()
            return PCAAddress()
        }

        override fun newArray(size: Int): Array<PCAAddress?> {
            return arrayOfNulls(size)
        }

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PCAAddress> = Creator()
    }
}
