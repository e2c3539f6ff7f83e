/*
 * Inner request body that holds only a default-constructed header.
 */
package com.brivivel.sydera.model.tickets

import com.brivivel.sydera.model.common.BaseHeader
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class BusStopsForOxfordTubeRequest {
        /**
         * Serialized under the header key and built with BaseHeader's no-argument constructor.
         */
        @SerialName("header")
        val header: BaseHeader = BaseHeader()
}
