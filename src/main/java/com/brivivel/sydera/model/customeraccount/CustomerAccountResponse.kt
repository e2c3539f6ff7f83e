/*
 * Adds a customer UUID to the shared header response; because the class is open, other response
 * types can extend it.
 */
package com.brivivel.sydera.model.customeraccount

import com.brivivel.sydera.model.common.BaseHeaderResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
open class CustomerAccountResponse : BaseHeaderResponse(), java.io.Serializable {
        @SerialName("customerUuid")
        var customerUuid: String? = null
}
