/*
 * Wraps a contactless card deletion request so it serializes nested under the
 * DeleteContactlessPaymentCardRequest key.
 */
package com.brivivel.sydera.model.customeraccount

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class DeleteCustomerContactlessCardQuery(@SerialName("DeleteContactlessPaymentCardRequest")
                                         private val request: DeleteContactlessPaymentCardRequest)
