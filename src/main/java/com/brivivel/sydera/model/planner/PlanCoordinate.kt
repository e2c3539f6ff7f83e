/*
 * Holds an optional latitude and longitude pair, serializable two ways.
 */
package com.brivivel.sydera.model.planner

import kotlinx.serialization.Serializable

@Serializable
data class PlanCoordinate(
    var latitude: Double? = null,
    var longitude: Double? = null,
) : java.io.Serializable
