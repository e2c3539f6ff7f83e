/*
 * Plain holder for the stop and service lists combined by GetNearbyServicesInRadius; it is not a
 * data class, so equality is by reference.
 */
package com.brivivel.sydera.logic.usecase.explore

import com.brivivel.sydera.model.busservice.ServiceData
import com.brivivel.sydera.model.stopevent.StopResponse

class StopsAndBusesForAreaDto(
    val stops: List<StopResponse.ServiceData>,
    val services: List<ServiceData>
)
