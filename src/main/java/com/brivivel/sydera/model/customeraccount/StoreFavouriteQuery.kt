/*
 * Wraps a StoreFavouriteRequest under the key "StoreCustomerFavouriteRequest". It also implements
 * java.io.Serializable, so the kotlinx annotation is written fully qualified.
 */
package com.brivivel.sydera.model.customeraccount

import kotlinx.serialization.SerialName
import java.io.Serializable

@kotlinx.serialization.Serializable
data class StoreFavouriteQuery(
    @SerialName("StoreCustomerFavouriteRequest")
    val request: StoreFavouriteRequest) : Serializable
