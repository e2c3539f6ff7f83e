/*
 * Status values are read and written by their one-letter SerialName codes, so "R" decodes to HIGH
 * and HIGH encodes back to "R".
 */
package com.brivivel.sydera.model.itinerary

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class Status : java.io.Serializable {
    @SerialName("R")
    HIGH,

    @SerialName("A")
    MEDIUM,

    @SerialName("G")
    LOW,

    @SerialName("S")
    EDUCATION,

    @SerialName("X")
    BUSINESS,

    @SerialName("U")
    UNDEFINED
}
