/*
 * Holds one favourite from a server response, with its payload kept as a string beside its tag and
 * alert flag.
 */
package com.brivivel.sydera.model.customeraccount.favourite

import com.brivivel.sydera.model.customeraccount.FavouriteTag
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding still succeeds when a field is missing.
 */
@Serializable
data class FavouriteResponseItem(
    var favouriteUuid: String? = null,
    var favouriteTag: FavouriteTag? = null,
    var favouriteData: String? = null,
    var sendAlerts: Boolean = false
)
