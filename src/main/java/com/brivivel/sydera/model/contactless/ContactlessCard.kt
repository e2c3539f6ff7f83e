/*
 * Holds a saved contactless card's identifying details, maps its type to an icon drawable, and can
 * travel through Android Parcels as well as kotlinx serialization. Parcelling writes the five
 * constructor values in a fixed order, which Creator reads back in that same order.
 */
package com.brivivel.sydera.model.contactless

import android.os.Parcel
import android.os.Parcelable
import com.brivivel.sydera.R
import kotlinx.serialization.Serializable

@Serializable
data class ContactlessCard(
        val uuid: String,
        val type: ContactlessCardType,
        val lastFourDigits: String,
        val bin: String,
        val expiryDate: String
) : Parcelable {

    var nickname: String? = null
    var updatedDate: String? = null

    /**
     * Any type other than Mastercard or Visa falls back to the generic card icon.
     */
    fun getIconRes() = when (type) {
        ContactlessCardType.MASTERCARD -> R.drawable.ic_card_mastercard
        ContactlessCardType.VISA -> R.drawable.ic_card_visa
        else -> R.drawable.ic_card
    }

    override fun describeContents() = 0

    // Only the constructor properties are parcelled; nickname and updatedDate are not.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uuid)
        // The enum is written by name so createFromParcel can restore it with valueOf.
        dest.writeString(type.name)
        dest.writeString(lastFourDigits)
        dest.writeString(bin)
        dest.writeString(expiryDate)
    }

    class Creator : Parcelable.Creator<ContactlessCard> {
        override fun createFromParcel(parcel: Parcel): ContactlessCard {
            // A null string fails a !! check, and an unknown type name makes valueOf throw;
            // nickname and updatedDate come back null.
            return ContactlessCard(
                    uuid = parcel.readString()!!,
                    type = ContactlessCardType.valueOf(parcel.readString()!!),
                    lastFourDigits = parcel.readString()!!,
                    bin = parcel.readString()!!,
                    expiryDate = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ContactlessCard?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactlessCard> = Creator()
    }
}
