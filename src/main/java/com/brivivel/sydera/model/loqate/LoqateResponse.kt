/*
 * Maps a payload's required "Items" key to LoqateAddress entries; decoding fails without it.
 */
package com.brivivel.sydera.model.loqate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LoqateResponse(
    @SerialName("Items") var items: List<LoqateAddress>
)
