/*
 * Holds transfer settings: a fixed cost and a maximum wait, each with a default used when the key
 * is missing.
 */
package com.brivivel.sydera.model.itinerary

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Transfers(
    @SerialName("TransferFixedCost")
    var transferFixedCost: Int = 1800,

    @SerialName("MaxWaitDuration")
    var maxWaitDuration: String = "PT2H0M0S"
) : java.io.Serializable
