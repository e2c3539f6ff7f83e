/*
 * Response to storing a favourite: a uuid that is null unless set, on top of whatever
 * BaseHeaderResponse carries.
 */
package com.brivivel.sydera.model.customeraccount

import com.brivivel.sydera.model.common.BaseHeaderResponse
import kotlinx.serialization.Serializable

@Serializable
data class StoreFavouriteResponse(val uuid: String? = null) : BaseHeaderResponse()
