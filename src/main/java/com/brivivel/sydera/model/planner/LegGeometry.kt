/*
 * Holds a path read from JSON as a length and a points string, each null when its key is absent.
 */
package com.brivivel.sydera.model.planner

import kotlinx.serialization.SerialName
import java.io.Serializable

@kotlinx.serialization.Serializable
data class LegGeometry(
    @SerialName("length")
    var length: Int? = null,
    @SerialName("points")
    var points: String? = null
) : Serializable
