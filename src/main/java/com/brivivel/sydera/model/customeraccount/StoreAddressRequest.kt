/*
 * Holds a customer UUID and a CustomerAddress, serialized as "customerUuid" and "address", plus a
 * header that defaults to a new BaseHeader when callers omit it.
 */
package com.brivivel.sydera.model.customeraccount

import com.brivivel.sydera.model.common.BaseHeader
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class StoreAddressRequest(
    @SerialName("customerUuid")
    private val customerUuid: String,
    @SerialName("address")
    private val address: CustomerAddress,
    @SerialName("header")
    private val header: BaseHeader = BaseHeader()
)
