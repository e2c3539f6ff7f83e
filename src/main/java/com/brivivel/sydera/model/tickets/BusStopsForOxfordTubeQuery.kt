/*
 * Top-level request envelope that nests a default bus stop request.
 */
package com.brivivel.sydera.model.tickets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class BusStopsForOxfordTubeQuery {
        /**
         * JSON key for the nested request, which starts as a new default instance.
         */
        @SerialName("GetBusStopsForOxfordTubeRequest")
        val request: BusStopsForOxfordTubeRequest = BusStopsForOxfordTubeRequest()
}
