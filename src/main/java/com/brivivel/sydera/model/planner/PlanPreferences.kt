/*
 * Wraps optional transit preferences; null by default, which also covers an absent key when
 * decoding.
 */
package com.brivivel.sydera.model.planner

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlanPreferences(@SerialName("transit") var transit: TransitPreferences? = null) : java.io.Serializable
