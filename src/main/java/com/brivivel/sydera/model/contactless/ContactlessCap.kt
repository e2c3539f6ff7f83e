/*
 * Lists the two cap periods, each serialized under its uppercase name.
 */
package com.brivivel.sydera.model.contactless

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ContactlessCap {
    @SerialName("DAILY")
    DAILY,
    @SerialName("WEEKLY")
    WEEKLY
}
