/*
 * Describes an operator by its code and public name, both read from capitalized serialized keys.
 */
package com.brivivel.sydera.model.itinerary

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Either field stays null when its key is absent.
 */
@Serializable
data class Operator(
    @SerialName("OperatorCode")
    var operatorCode: String? = null,
    @SerialName("PublicName")
    var publicName: String? = null
) : java.io.Serializable
