/*
 * Holds one social network account id with its creation and update timestamps. It is decoded from
 * JSON by kotlinx.serialization and carried between Android components as a Parcelable or Java
 * Serializable.
 */
package com.brivivel.core.model.customer

import android.os.Parcel
import android.os.Parcelable

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SocialAccountAlias(
	@SerialName("socialNetworkAccountId")
	val socialNetworkAccountId: String? = null,
	@SerialName("dateCreated")
	val dateCreated: String? = null,
	@SerialName("dateUpdated")
	val dateUpdated: String? = null
): Parcelable, java.io.Serializable {

	/**
	 * Writes the three nullable strings in declaration order. createFromParcel must read them back
	 * in exactly this order, since the parcel stores no field names.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(socialNetworkAccountId)
		parcel.writeString(dateCreated)
		parcel.writeString(dateUpdated)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<SocialAccountAlias> {
			override fun createFromParcel(parcel: Parcel): SocialAccountAlias {
				return SocialAccountAlias(
					parcel.readString(),
					parcel.readString(),
					parcel.readString()
				)
			}

			override fun newArray(size: Int): Array<SocialAccountAlias?> {
				return arrayOfNulls(size)
			}
		}
	}
}
