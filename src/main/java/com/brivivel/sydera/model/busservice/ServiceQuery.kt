/*
 * Holds the fields of a bus service request, each read and written under the JSON key named in its
 * SerialName, and also implements java.io.Serializable.
 */
package com.brivivel.sydera.model.busservice

import com.brivivel.sydera.model.common.GeoCode

import kotlinx.serialization.SerialName

import java.io.Serializable

/**
 * JvmOverloads gives Java callers extra constructors that leave out responseCharacteristics, or
 * both it and direction, filling in their defaults.
 */
@kotlinx.serialization.Serializable
data class ServiceQuery @JvmOverloads constructor(

        @SerialName("RequestId")
        var requestId: String,

        @SerialName("Direction")
        var direction: String? = null,

        @SerialName("CurrentLocation")
        val currentLocation: GeoCode?,

        @SerialName("IncludedOperators")
        val includedOperators: IncludedOperators?,

        @SerialName("MatchingServices")
        val matchingServices: MatchingServices,

        @SerialName("ResponseCharacteristics")
        val responseCharacteristics: ResponseCharacteristics = ResponseCharacteristics()

): Serializable
