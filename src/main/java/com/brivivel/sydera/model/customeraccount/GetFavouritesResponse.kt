/*
 * Response payload that adds a favourites wrapper to the fields it inherits from
 * BaseHeaderResponse.
 */
package com.brivivel.sydera.model.customeraccount

import com.brivivel.sydera.model.common.BaseHeaderResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class GetFavouritesResponse(
    @SerialName("favourites")
    val favourites : GetFavouritesResponseWrapper
):BaseHeaderResponse()
