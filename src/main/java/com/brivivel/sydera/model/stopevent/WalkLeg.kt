/*
 * Holds one walking leg as a place and a path, each null when the input omits it.
 */
package com.brivivel.sydera.model.stopevent

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WalkLeg(

	@SerialName("Place")
	var place: Place? = null,

	@SerialName("LegPath")
	var legPath: LegPath? = null
)
