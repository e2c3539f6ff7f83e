/*
 * Holds a bus service response read from JSON, extending TisResult, with the request id and
 * service wrapper kept private.
 */
package com.brivivel.sydera.model.busservice

import com.brivivel.sydera.model.common.TisResult
import com.brivivel.sydera.model.itinerary.Service
import com.brivivel.sydera.model.itinerary.Situations

import kotlinx.serialization.SerialName

import java.io.Serializable

@kotlinx.serialization.Serializable
data class ServiceResult(

        @SerialName("RequestId")
        private var requestId: String? = null,

        @SerialName("Services")
        private var services: Services? = null,

        @SerialName("Situations")
        var situations: Situations? = null

): TisResult(), Serializable {

    /**
     * Unwraps the Services wrapper and returns null, not an empty list, when no services were set.
     */
    fun getServices(): List<Service>? {
        return services?.service
    }
}
