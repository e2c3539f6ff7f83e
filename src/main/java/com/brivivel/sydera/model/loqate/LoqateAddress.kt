/*
 * Holds one decoded address lookup entry made of four nullable strings, and can be passed between
 * Android components through a Parcel.
 */
package com.brivivel.sydera.model.loqate

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LoqateAddress(
    @SerialName("Id")
    var id: String? = null,
    @SerialName("Type")
    var type: String? = null,
    @SerialName("Text")
    var text: String? = null,
    @SerialName("Description")
    var description: String? = null
) : Parcelable {

    fun isAddressIsNotFinal(): Boolean {
        // Any type other than the exact string "Address", including null, counts as not final.
        return type != "Address"
    }

    fun getFullAddress(): String {
        // Joins the two parts only when both are non-empty. For example, text "1 Main St" and
        // description "Leeds" give "1 Main St, Leeds"; otherwise the result is an empty string.
        return if (text.isNullOrEmpty() || description.isNullOrEmpty()) {
            ""
        } else {
            "$text, $description"
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(text)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoqateAddress> = Creator()
    }

    class Creator : Parcelable.Creator<LoqateAddress> {
        override fun createFromParcel(parcel: Parcel): LoqateAddress {
            // Reads the fields in the order writeToParcel wrote them (id, type, text,
            // description); a different order would swap fields.
            return LoqateAddress(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<LoqateAddress?> {
            return arrayOfNulls(size)
        }
    }
}
