/*
 * Holds one optional coordinate under serial name coordinate, null by default.
 */
package com.brivivel.sydera.model.planner

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlanLocation(@SerialName("coordinate") var coordinate: PlanCoordinate? = null) : java.io.Serializable
