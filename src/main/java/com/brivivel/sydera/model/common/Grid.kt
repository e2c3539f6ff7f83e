/*
 * Names a coordinate grid by string, WGS84 unless another value is given.
 */
package com.brivivel.sydera.model.common

import kotlinx.serialization.Serializable

@Serializable
data class Grid(
        val value: String = "WGS84"
): java.io.Serializable
