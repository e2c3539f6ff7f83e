/*
 * Wraps a required ServicesFilter list under "servicesFilter"; having no default, decoding fails
 * without it.
 */
package com.brivivel.sydera.model.livetimes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ServicesFilters(
    @SerialName("servicesFilter") private val servicesFilter: ArrayList<ServicesFilter>
)
