/*
 * Response body that reports whether a social customer exists and whether the email address is in
 * use, extending BaseHeaderResponse.
 */
package com.brivivel.sydera.model.customeraccount

import com.brivivel.sydera.model.common.BaseHeaderResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both flags default to false, so a response that lacks either key decodes it as false.
 */
@Serializable
class CheckSocialCustomerExistsResponse(
    @SerialName("customerExists") var customerExists: Boolean = false,
    @SerialName("emailAddressInUse") var emailAddressInUse: Boolean = false,
) : BaseHeaderResponse()
