package com.brivivel.sydera.model.planner

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A stop as the plan query asks for it (gtfsId, desc, name); every field is nullable, since each
 * place asks only for some of them.
 */
@Serializable
data class Stop(
    @SerialName("gtfsId")
    var gtfsId: String? = null,
    @SerialName("desc")
    var desc: String? = null,
    @SerialName("name")
    var name: String? = null
) : java.io.Serializable
