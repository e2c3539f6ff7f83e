/*
 * Wraps a required list of ServiceId entries under the serialized name Service.
 */
package com.brivivel.sydera.model.stopevent

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IncludedServices(
    @SerialName("Service") var service: List<ServiceId>
)
