/*
 * Wraps a favourite deletion request, serialized nested under the DeleteCustomerFavouriteRequest
 * key.
 */
package com.brivivel.sydera.model.customeraccount

import kotlinx.serialization.SerialName
import java.io.Serializable

@kotlinx.serialization.Serializable
data class DeleteFavouriteQuery(@SerialName("DeleteCustomerFavouriteRequest") val request: DeleteFavouriteRequest) : Serializable
