/*
 * Builds CompletePaymentModel requests, one method per way of paying. Each puts a fresh BaseHeader
 * before the customer, basket, merchant reference, transaction id and cardinalPayloadJwt, then
 * wraps the method-specific value in PaymentData tagged with a PaymentTokenType.
 */
package com.brivivel.sydera.logic.mapper

import com.brivivel.sydera.model.common.BaseHeader
import com.brivivel.sydera.model.mobilebasket.CompletePaymentModel
import com.brivivel.sydera.model.mobilebasket.PaymentData
import com.brivivel.sydera.model.mobilebasket.PaymentTokenType
import com.brivivel.sydera.model.order.BillingAddress

class CompletePaymentModelMapper {
  /**
   * Only this variant passes saveCardDetails, cardholderName and billingAddress. The Flex
   * transient token is sent as TRANSIENT_JWT_TOKEN.
   */
  fun transientTokenModel(
    customerUuid: String,
    basketUuid: String,
    merchantReference: String,
    transactionId: String,
    cardinalPayloadJwt: String,
    flexTransientToken: String,
    saveCardDetails: Boolean,
    cardholderName: String,
    billingAddress: BillingAddress
  ) = CompletePaymentModel(
    BaseHeader(),
    customerUuid,
    basketUuid,
    merchantReference,
    transactionId,
    cardinalPayloadJwt,
    PaymentData(PaymentTokenType.TRANSIENT_JWT_TOKEN, flexTransientToken),
    saveCardDetails,
    cardholderName,
    billingAddress
  )

  /**
   * The paymentMethodUuid itself is sent as the TMS_TOKEN value, and the trailing constructor
   * arguments are left out.
   */
  fun tmsTokenModel(
    customerUuid: String,
    basketUuid: String,
    merchantReference: String,
    transactionId: String,
    cardinalPayloadJwt: String,
    paymentMethodUuid: String
  ) = CompletePaymentModel(
    BaseHeader(),
    customerUuid,
    basketUuid,
    merchantReference,
    transactionId,
    cardinalPayloadJwt,
    PaymentData(PaymentTokenType.TMS_TOKEN, paymentMethodUuid)
  )

  /**
   * The googlePayToken string is placed as given under NONCE_DIGITAL_TOKEN, with no card-saving or
   * billing fields.
   */
  fun googlePayModel(
    customerUuid: String,
    basketUuid: String,
    merchantReference: String,
    transactionId: String,
    cardinalPayloadJwt: String,
    googlePayToken: String
  ) = CompletePaymentModel(
    BaseHeader(),
    customerUuid,
    basketUuid,
    merchantReference,
    transactionId,
    cardinalPayloadJwt,
    PaymentData(PaymentTokenType.NONCE_DIGITAL_TOKEN, googlePayToken)
  )
}
