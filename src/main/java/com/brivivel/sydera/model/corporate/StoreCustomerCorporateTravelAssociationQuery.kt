/*
 * Wraps one corporate travel association request under a fixed serialized name; the wrapper adds
 * no other fields.
 */
package com.brivivel.sydera.model.corporate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StoreCustomerCorporateTravelAssociationQuery(
    @SerialName("StoreCustomerCorporateTravelAssociationV3Request")
    val request: StoreCustomerCorporateTravelAssociationRequest
)
