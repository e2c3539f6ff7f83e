/*
 * Holds a customer's linked social account record. It is decoded from JSON through
 * kotlinx.serialization and passed between Android components as a Parcelable or Java
 * Serializable. writeToParcel and CREATOR.createFromParcel must handle the fields in the same
 * order: firebaseId, then an int flag with the aliases' data, then dateCreated and dateUpdated.
 */
package com.brivivel.core.model.customer

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SocialAccount(
	@SerialName("firebaseId")
	val firebaseId: String? = null,
	@SerialName("socialAccountAliases")
	val socialAccountAliases: SocialAccountAliasesDto? = null,
	@SerialName("dateCreated")
	val dateCreated: String? = null,
	@SerialName("dateUpdated")
	val dateUpdated: String? = null
): Parcelable, java.io.Serializable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(firebaseId)
		// Presence marker followed by the aliases' own parcel data
		if (socialAccountAliases == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			socialAccountAliases.writeToParcel(parcel, flags)
		}
		parcel.writeString(dateCreated)
		parcel.writeString(dateUpdated)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<SocialAccount> {
			override fun createFromParcel(parcel: Parcel): SocialAccount {
				// Constructor arguments are evaluated top to bottom, so the reads follow the write
				// order. A 0 flag yields null aliases and reads no aliases data.
				return SocialAccount(
					parcel.readString(),
					if (parcel.readInt() == 0) null else parcelableCreator<SocialAccountAliasesDto>().createFromParcel(parcel),
					parcel.readString(),
					parcel.readString()
				)
			}

			override fun newArray(size: Int): Array<SocialAccount?> {
				return arrayOfNulls(size)
			}
		}
	}
}
