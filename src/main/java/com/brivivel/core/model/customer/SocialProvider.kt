/*
 * An enum of the social sign-in providers that Jackson maps by the annotated names. Android passes
 * it in a Parcel as its constant name.
 */
package com.brivivel.core.model.customer

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

enum class SocialProvider : Parcelable {
    @JsonProperty("FACEBOOK")
    FACEBOOK,
    @JsonProperty("APPLE")
    APPLE,
    @JsonProperty("GOOGLE")
    GOOGLE;

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<SocialProvider> {
        override fun createFromParcel(parcel: Parcel): SocialProvider {
            // Reads back the name written by writeToParcel. A null name or an unknown name throws
            // instead of returning a value.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SocialProvider?> {
            return arrayOfNulls(size)
        }
    }
}
