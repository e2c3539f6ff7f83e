/*
 * Response that adds a nullable form-factor payload to the fields it inherits from
 * BaseHeaderResponse.
 */
package com.brivivel.sydera.model.customeraccount

import com.brivivel.sydera.model.common.BaseHeaderResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Stays null when formFactors is absent.
 */
@Serializable
class GetContactlessPaymentCardActivityResponse(
    @SerialName("formFactors")
    var formFactorsObject: FormFactorsDto? = null,
) : BaseHeaderResponse()
