/*
 * Holds optional situation strings under the key "Situation", defaulting to null rather than
 * empty.
 */
package com.brivivel.sydera.model.itinerary

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ServiceSituation(@SerialName("Situation") var situation: Array<String>? = null): java.io.Serializable
