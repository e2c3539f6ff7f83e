/*
 * Holds one nullable scheduledTime string, null by default, encoded under the JSON key
 * "scheduledTime".
 */
package com.brivivel.sydera.model.planner

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Departure(@SerialName("scheduledTime") var scheduledTime: String? = null): java.io.Serializable
