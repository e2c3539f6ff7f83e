/*
 * Holds a social login token response whose snake_case JSON keys are mapped onto properties by
 * Jackson. It can also be moved through an Android Parcel. writeToParcel and CREATOR must keep the
 * same field order, because parcel values are read back by position.
 */
package com.brivivel.sydera.model.authentication

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class SocialAuthenticationResponse (
    @JsonProperty("access_token")
    var accessToken: String? = null,
    @JsonProperty("token_type")
    var tokenType: String? = null,
    @JsonProperty("expires_in")
    var expiresIn: String? = null,
    @JsonProperty("refresh_token")
    var refreshToken: String? = null,
    @JsonProperty("error")
    var error: String? = null,
    @JsonProperty("error_description")
    var errorDescription: String? = null
): Parcelable {
    // Not part of the constructor, so not parcelled and not compared in equals
    var customerUUID: String? = null


    /**
     * Only error is checked, so a response with an errorDescription but a null error counts as
     * having no errors.
     */
    fun hasErrors(): Boolean {
        return this.error != null
    }

    /**
     * The order here must match the read order in createFromParcel, or the values land in the
     * wrong fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(accessToken)
        out.writeString(tokenType)
        out.writeString(expiresIn)
        out.writeString(refreshToken)
        out.writeString(error)
        out.writeString(errorDescription)
    }

    override fun describeContents(): Int {
        // Returning 0 declares that the parcel holds no special objects such as file descriptors.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SocialAuthenticationResponse> {
        override fun createFromParcel(parcel: Parcel): SocialAuthenticationResponse {
            // The six reads map positionally onto the constructor: accessToken, tokenType,
            // expiresIn, refreshToken, error, errorDescription.
            return SocialAuthenticationResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SocialAuthenticationResponse?> {
            return arrayOfNulls(size)
        }
    }

}
