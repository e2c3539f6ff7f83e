/*
 * Wraps a contactless card update request under the key UpdateCustomerContactlessCardRequest, so
 * its fields serialize one object level down.
 */
package com.brivivel.sydera.model.customeraccount

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class UpdateCustomerContactlessCardQuery (
    @SerialName("UpdateCustomerContactlessCardRequest") private val request: UpdateCustomerContactlessCardRequest
)
