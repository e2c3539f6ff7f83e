/*
 * Wraps a StoreAddressRequest so that its serialized form is one object under the single key
 * "StoreAddressRequest".
 */
package com.brivivel.sydera.model.customeraccount

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class StoreAddressQuery(
    @SerialName("StoreAddressRequest")
    private val request: StoreAddressRequest
)
