package com.brivivel.sydera.model.planner

import java.io.Serializable
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Transient

@kotlinx.serialization.Serializable
data class Place(
  @SerialName("arrival") var arrival: LegTime? = null,
  @SerialName("departure") var departure: LegTime? = null,
  @SerialName("name") var name: String? = null,
  @SerialName("stop") var stop: Stop? = null
) :
    Serializable {
  /**
   * Declared outside the constructor but still encoded under its own name, and false when absent.
   */
  var isCancelled: Boolean = false
  /**
   * Skipped by kotlinx serialization, so it is null after decoding.
   */
  @Transient var estimatedDepartureTime: Date? = null

  // First segment of the stop's GTFS id (before the first ':'), or empty when unavailable
  val stopLabel: String
    get() = stop?.gtfsId?.split(":")?.firstOrNull() ?: ""
}
