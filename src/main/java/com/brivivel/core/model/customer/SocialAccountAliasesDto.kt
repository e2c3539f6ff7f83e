/*
 * Holds an optional list of social account aliases under the JSON key socialAccountAlias; a
 * missing key decodes to null.
 */
package com.brivivel.core.model.customer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
public data class SocialAccountAliasesDto(
    @SerialName("socialAccountAlias")
    val socialAccountAlias: List<SocialAccountAlias>? = null
) : Parcelable, java.io.Serializable
