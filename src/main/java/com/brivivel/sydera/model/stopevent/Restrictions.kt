/*
 * Serializable restrictions for a stop-event request, keyed by capitalized names.
 */
package com.brivivel.sydera.model.stopevent

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both properties have defaults, so decoding succeeds when either key is missing.
 */
@Serializable
data class Restrictions(
    @SerialName("SingleEventPerTrip")
    var singleEventPerTrip: Boolean = false,
    @SerialName("IncludedServices")
    var includedServices: IncludedServices? = null
)
