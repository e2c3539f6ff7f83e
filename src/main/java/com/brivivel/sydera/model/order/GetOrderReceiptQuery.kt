/*
 * Wraps a merchant reference and customer UUID in a nested request with a default header, and
 * serializes only that request, under the key "GetOrderReceiptRequest".
 */
package com.brivivel.sydera.model.order

import com.brivivel.sydera.model.common.BaseHeader
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class GetOrderReceiptQuery(
    @Transient
    private val merchantReference: String? = null,
    @Transient
    private val customerUuid: String? = null
) : java.io.Serializable {

    @SerialName("GetOrderReceiptRequest")
    var request: GetOrderReceiptRequest? = GetOrderReceiptRequest(merchantReference, customerUuid)

    @Serializable
    data class GetOrderReceiptRequest(
        @SerialName("merchantReference")
        var merchantReference: String? = null,
        @SerialName("customerUuid")
        var customerUuid: String? = null,
        @SerialName("header")
        var header: BaseHeader? = BaseHeader()
    ) : java.io.Serializable
}
