/*
 * Wraps one nullable scheduledTime string, defaulting to null, that kotlinx and Java serialization
 * can both handle.
 */
package com.brivivel.sydera.model.planner

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Arrival(@SerialName("scheduledTime") var scheduledTime: String? = null): java.io.Serializable
