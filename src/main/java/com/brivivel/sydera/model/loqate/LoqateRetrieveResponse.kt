/*
 * Maps an optional "Items" key to LoqateRetrievedAddress entries, leaving null when the key is
 * absent.
 */
package com.brivivel.sydera.model.loqate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LoqateRetrieveResponse(
    @SerialName("Items") var items: List<LoqateRetrievedAddress>? = null,
)
