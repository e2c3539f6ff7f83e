/*
 * Wraps a CheckSocialCustomerExistsRequest so that it serializes nested under the key
 * "CheckSocialCustomerExistsRequest".
 */
package com.brivivel.sydera.model.customeraccount

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CheckSocialCustomerExistsQuery(
    @SerialName("CheckSocialCustomerExistsRequest")
    private val request: CheckSocialCustomerExistsRequest,
)
