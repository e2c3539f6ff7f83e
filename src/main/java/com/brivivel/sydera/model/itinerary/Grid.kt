/*
 * Wraps the "value" key, which defaults to "WGS84" when absent.
 */
package com.brivivel.sydera.model.itinerary

import kotlinx.serialization.SerialName
import java.io.Serializable

@kotlinx.serialization.Serializable data class Grid(@SerialName("value") var value: String? = "WGS84") : Serializable
