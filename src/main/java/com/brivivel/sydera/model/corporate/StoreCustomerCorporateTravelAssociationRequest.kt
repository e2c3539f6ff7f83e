/*
 * Defines a serializable request that ties a customer to a corporate travel scheme, with optional
 * MFA fields and a code delivery method that defaults to the email value.
 */
package com.brivivel.sydera.model.corporate

import com.brivivel.sydera.model.common.BaseHeader
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be missing when decoding, but customerUuid and schemeId have none and
 * must be present.
 */
@Serializable
data class StoreCustomerCorporateTravelAssociationRequest(
    @SerialName("header")
    val header: BaseHeader = BaseHeader(),
    @SerialName("customerUuid")
    val customerUuid: String,
    @SerialName("schemeId")
    val schemeId: String,
    @SerialName("mfaUuid")
    val mfaUuid: String? = null,
    @SerialName("verificationCode")
    val verificationCode: String? = null,
    @SerialName("deliveryMethod")
    val deliveryMethod: String = CorporateAssociationCodeDeliveryMethod.EMAIL.value,
)
