/*
 * Pairs a bus service with its display name and whether the map centers on it.
 */
package com.brivivel.sydera.model.busservice

data class FollowedBusModel(
    val serviceData: ServiceData?,
    val serviceName: String?,
    val isCenteredOnMap: Boolean
) {
    /**
     * Null whenever serviceData is null; as a body property it is left out of equals, hashCode and
     * copy.
     */
    val serviceId = serviceData?.serviceId
}
