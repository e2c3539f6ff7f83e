/*
 * Wraps a list of origins, encoded under the key Origin and empty by default.
 */
package com.brivivel.sydera.model.itinerary

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Origins(@SerialName("Origin") var origin: ArrayList<Origin> = arrayListOf()) : java.io.Serializable
