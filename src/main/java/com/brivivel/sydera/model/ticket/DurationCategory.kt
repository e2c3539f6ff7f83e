/*
 * Holds a duration category's name and label; neither has a default, so decoding fails when either
 * key is missing.
 */
package com.brivivel.sydera.model.ticket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DurationCategory(

	@SerialName("name")
	val name: String,

	@SerialName("label")
	val label: String
)
