/*
 * Carries the maximum walk distance, which is 400 when the serialized input leaves it out.
 */
package com.brivivel.sydera.model.stopevent

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Walking(
	@SerialName("MaxWalkDistance")
	var maxWalkDistance: Int = 400
)
