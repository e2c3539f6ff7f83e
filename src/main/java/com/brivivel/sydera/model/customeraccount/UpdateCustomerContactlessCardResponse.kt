/*
 * Serializable response that carries an optional contactless card next to the header fields it
 * inherits from BaseHeaderResponse.
 */
package com.brivivel.sydera.model.customeraccount

import com.brivivel.sydera.model.common.BaseHeaderResponse
import com.brivivel.sydera.model.contactless.ContactlessCardDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The card is null when the JSON omits it.
 */
@Serializable
class UpdateCustomerContactlessCardResponse(
    @SerialName("contactlessCard") var contactlessCard: ContactlessCardDto? = null
) : BaseHeaderResponse()
