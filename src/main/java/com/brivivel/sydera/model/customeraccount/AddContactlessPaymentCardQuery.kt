/*
 * Wraps an add-contactless-card request so kotlinx.serialization nests it under the
 * AddContactlessCardRequest key.
 */
package com.brivivel.sydera.model.customeraccount

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AddContactlessPaymentCardQuery(
    @SerialName("AddContactlessCardRequest")
    private val request: AddContactlessPaymentCardRequest,
)
