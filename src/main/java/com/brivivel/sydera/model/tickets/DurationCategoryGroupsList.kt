/*
 * Serializable wrapper around a nullable list of duration category groups.
 */
package com.brivivel.sydera.model.tickets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable()
class DurationCategoryGroupsList(
    @SerialName("durationCategoryGroup") var durationCategoryGroups: List<DurationCategoryGroup>?
)
