/*
 * Wraps a delete request so serialization nests it under the "DeletePaymentMethodRequest" key,
 * forming the query's outer object.
 */
package com.brivivel.sydera.model.braintreepayment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeletePaymentMethodQuery(
    @SerialName("DeletePaymentMethodRequest")
    val request: DeletePaymentMethodRequest
)
