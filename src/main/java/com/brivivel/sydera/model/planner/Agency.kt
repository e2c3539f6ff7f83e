/*
 * One agency with three optional strings read from the same-named JSON keys, each null by default;
 * java.io.Serializable lets AgenciesData lists of them be Java-serialized.
 */
package com.brivivel.sydera.model.planner

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Agency(
    @SerialName("id")
    var id: String? = null,
    @SerialName("gtfsId")
    var gtfsId: String? = null,
    @SerialName("name")
    var name: String? = null
) : java.io.Serializable
