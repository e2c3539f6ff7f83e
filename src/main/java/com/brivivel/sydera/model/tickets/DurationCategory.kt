/*
 * Immutable serializable duration category whose name and label are both required.
 */
package com.brivivel.sydera.model.tickets

import kotlinx.serialization.Serializable

@Serializable()
data class DurationCategory(val name: String, val label: String)
