/*
 * Serializable response holding a nullable bus stop list plus inherited header fields.
 */
package com.brivivel.sydera.model.tickets

import com.brivivel.sydera.model.common.BaseHeaderResponse
import kotlinx.serialization.Serializable

@Serializable()
class BusStopsForOxfordTubeResponse(val busStopList: BusStopList?) : BaseHeaderResponse()
