/*
 * Wraps a favourites request under the "GetFavouritesRequest" key for kotlinx serialization and
 * Java serialization.
 */
package com.brivivel.sydera.model.customeraccount

import java.io.Serializable
import kotlinx.serialization.SerialName

/**
 * Fully qualified because the imported name Serializable refers to java.io.Serializable here.
 */
@kotlinx.serialization.Serializable
data class GetFavouritesQuery(
    @SerialName("GetFavouritesRequest")
    private val request: GetFavouritesRequest
): Serializable
