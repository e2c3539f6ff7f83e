/*
 * Holds the favourite items under the key favourite; if the key is absent, the list is empty, but
 * an explicit null is kept.
 */
package com.brivivel.sydera.model.customeraccount

import com.brivivel.sydera.model.customeraccount.favourite.FavouriteResponseItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class GetFavouritesResponseWrapper(
    @SerialName("favourite")
    val favourite: ArrayList<FavouriteResponseItem>? = arrayListOf()
)
