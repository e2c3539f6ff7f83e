/*
 * Wraps a DeleteAddressRequest so that it serializes nested under the JSON key
 * DeleteAddressRequest.
 */
package com.brivivel.sydera.model.customeraccount

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class DeleteAddressQuery(
    @SerialName("DeleteAddressRequest")
    private val request: DeleteAddressRequest
)
