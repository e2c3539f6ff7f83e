/*
 * Wraps the finish request so it serializes as the single named property of an outer object.
 */
package com.brivivel.sydera.model.corporate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class FinishCustomerAssociationQuery(
        @SerialName("FinishCustomerCorporateTravelAssociationV3Request")
        private val request: FinishCustomerAssociationRequest
)
