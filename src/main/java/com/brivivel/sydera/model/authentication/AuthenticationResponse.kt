/*
 * Carries the token or error outcome of an authentication call, decoded by kotlinx.serialization
 * from snake_case keys and passed between Android components as a Parcelable. Only the seven
 * constructor fields go into the parcel, so errorCode and customerUuid come back as 0 and null
 * after a round trip.
 */
package com.brivivel.sydera.model.authentication

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthenticationResponse(
    @SerialName("access_token") var accessToken: String? = null,
    @SerialName("token_type") var tokenType: String? = null,
    @SerialName("expires_in") var expiresIn: String? = null,
    @SerialName("refresh_token") var refreshToken: String? = null,
    @SerialName("issued_at") var issuedAt: String? = null,
    @SerialName("error") var error: String? = null,
    @SerialName("error_description") var errorDescription: String? = null
) : Parcelable {

    // Serialized, but not part of equals/hashCode/copy or the parcel.
    var errorCode: Int = 0
    var customerUuid: String? = null

    /**
     * Reports failure when an error string is present or errorCode is above zero; a zero or
     * negative code on its own counts as success.
     */
    fun hasErrors(): Boolean = error != null || errorCode > 0

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(accessToken)
        writeString(tokenType)
        writeString(expiresIn)
        writeString(refreshToken)
        writeString(issuedAt)
        writeString(error)
        writeString(errorDescription)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthenticationResponse> = object : Parcelable.Creator<AuthenticationResponse> {

            // Reads the strings back in exactly the order writeToParcel wrote them; reordering
            // either side silently shifts values into the wrong fields.
            override fun createFromParcel(parcel: Parcel): AuthenticationResponse = with(parcel) {
                AuthenticationResponse(
                    accessToken = readString(),
                    tokenType = readString(),
                    expiresIn = readString(),
                    refreshToken = readString(),
                    issuedAt = readString(),
                    error = readString(),
                    errorDescription = readString()
                )
            }

            override fun newArray(size: Int): Array<AuthenticationResponse?> = arrayOfNulls(size)
        }
    }
}
