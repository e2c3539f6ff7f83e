/*
 * Describes a customer registration submission made of CustomerDetails, a terms confirmation flag
 * and a header.
 */
package com.brivivel.sydera.model.customeraccount

import com.brivivel.core.model.customer.CustomerDetails
import com.brivivel.sydera.model.common.BaseHeader
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * termsAndConditionsConfirmed stays false unless the caller passes true, and the header defaults
 * to a new BaseHeader.
 */
@Serializable
class RegistrationRequest(
    @SerialName("customerDetails")
    private val customerDetails: CustomerDetails,
    @SerialName("termsAndConditionsConfirmed")
    private val termsAndConditionsConfirmed: Boolean = false,
    @SerialName("header")
    private val header: BaseHeader = BaseHeader()
)
