/*
 * Carries the customer UUID for a validation code request, with the header defaulting to a new
 * Header and the delivery method to the EMAIL value.
 */
package com.brivivel.sydera.model.corporate

import com.google.gson.annotations.SerializedName
import com.brivivel.sydera.model.customeraccount.Header

data class RequestCorporateValidationCodeRequest(
        @SerializedName("header") val header: Header = Header(),
        @SerializedName("customerUuid") val customerUuid: String,
        @SerializedName("deliveryMethod") val deliveryMethod: String = CorporateAssociationCodeDeliveryMethod.EMAIL.value
)
