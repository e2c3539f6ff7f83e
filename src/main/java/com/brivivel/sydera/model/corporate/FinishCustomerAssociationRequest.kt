/*
 * Carries the customer UUID and header used to finish a corporate travel association.
 */
package com.brivivel.sydera.model.corporate

import com.brivivel.sydera.model.common.BaseHeader
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The header defaults to a new BaseHeader, so callers need only pass the UUID.
 */
@Serializable
class FinishCustomerAssociationRequest(
        @SerialName("customerUuid")
        private val customerUuid: String,
        @SerialName("header")
        private val header: BaseHeader = BaseHeader()
)
