/*
 * Serializable passenger counts, written with the JSON keys "ADULT" and "total" and both
 * defaulting to one.
 */
package com.brivivel.sydera.logic.favourites

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class PassengerDescription (
  @SerialName("ADULT") val adultCount: Int = 1,
  @SerialName("total") val totalCount: Int = 1
)
