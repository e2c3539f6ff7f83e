/*
 * Wraps a post town name in a nested request with a default header, so only that request object is
 * encoded.
 */
package com.brivivel.sydera.model.tickets

import com.brivivel.sydera.model.common.BaseHeader
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class PassengerClassesForLocationQuery(
    @Transient private val postTownName: String? = null
) {

    @SerialName("GetPassengerClassesForLocationRequest")
    var request = GetPassengerClassesForLocationRequest(postTownName)

    @Serializable
    data class GetPassengerClassesForLocationRequest(
        @SerialName("postTownName")
        var postTownName: String? = null,
        @SerialName("header")
        var header: BaseHeader? = BaseHeader()
    )
}
