/*
 * Holds a customer's contactless cards, read from the "contactlessCards" key, alongside the
 * response header fields inherited from BaseHeaderResponse.
 */
package com.brivivel.sydera.model.customeraccount

import com.brivivel.sydera.model.common.BaseHeaderResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class GetCustomerContactlessCardsResponse(
    @SerialName("contactlessCards")
    var contactlessCardsObject: ContactlessCardsDto? = null
) : BaseHeaderResponse()
