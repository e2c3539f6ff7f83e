/*
 * Serializable reply to completing a payment, adding a status and a merchant reference to the
 * inherited header.
 */
package com.brivivel.sydera.model.mobilebasket

import com.brivivel.sydera.model.common.BaseHeaderResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CompletePaymentResponse(
   @SerialName("status")
   val status: PaymentStatus?,
   @SerialName("merchantReference")
   val merchantReference: String?
) : BaseHeaderResponse() {
   override fun success(): Boolean {
      // Success needs no header errors (a null list counts as none), a SUCCESS status and a
      // non-null merchant reference.
      val errorResults = header?.errorResults
      return (errorResults == null || errorResults.isEmpty())
         && status == PaymentStatus.SUCCESS
         && merchantReference != null
   }
}
