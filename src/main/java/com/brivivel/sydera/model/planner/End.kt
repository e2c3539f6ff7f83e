/*
 * Carries nullable scheduledTime and estimated strings, both null by default, for kotlinx and Java
 * serialization.
 */
package com.brivivel.sydera.model.planner

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class End(@SerialName("scheduledTime") var scheduledTime: String? = null, @SerialName("estimated") var estimated:String? = null): java.io.Serializable
