/*
 * Wraps location categories under the Category key so both kotlinx and Java serialization can
 * handle it.
 */
package com.brivivel.sydera.model.location

import com.brivivel.sydera.model.common.SCLocation
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Categories(@SerialName("Category") var category: List<SCLocation.LocationCategory>): java.io.Serializable
