/*
 * Builds TakePaymentModel requests for four payment routes. Each sets a fresh BaseHeader and the
 * customer, basket and merchant reference by position, then uses named arguments to fill only the
 * field for its route and the matching PaymentType in paymentMethod. Parameters that are not named
 * keep the constructor's defaults.
 */
package com.brivivel.sydera.logic.mapper

import com.brivivel.sydera.model.common.BaseHeader
import com.brivivel.sydera.model.mobilebasket.GooglePayPayment
import com.brivivel.sydera.model.mobilebasket.NewCardPayment
import com.brivivel.sydera.model.mobilebasket.PaymentType
import com.brivivel.sydera.model.mobilebasket.StoredCardPayment
import com.brivivel.sydera.model.mobilebasket.TakePaymentModel
import com.brivivel.sydera.model.order.BillingAddress

class TakePaymentModelMapper {
  /**
   * No payment model, cardholder or billing address is set here; ZERO_PAYMENT alone marks this
   * route.
   */
  fun zeroPaymentTakePayment(
    customerUuid: String,
    basketUuid: String,
    merchantReference: String
  ) = TakePaymentModel(
    BaseHeader(),
    customerUuid,
    basketUuid,
    merchantReference,
    paymentMethod = PaymentType.ZERO_PAYMENT
  )

  /**
   * NEW_PAYMENT is the only route that also carries cardholderName.
   */
  fun newCardTakePayment(
    customerUuid: String,
    basketUuid: String,
    merchantReference: String,
    paymentMethodModel: NewCardPayment,
    cardholderName: String,
    billingAddress: BillingAddress
  ) = TakePaymentModel(
    BaseHeader(),
    customerUuid,
    basketUuid,
    merchantReference,
    cardholderName = cardholderName,
    newCardPayment = paymentMethodModel,
    billingAddress = billingAddress,
    paymentMethod = PaymentType.NEW_PAYMENT
  )

  /**
   * Stored cards send neither cardholder nor billing address; the StoredCardPayment fills
   * storedCardPayment.
   */
  fun storedCardTakePayment(
    customerUuid: String,
    basketUuid: String,
    merchantReference: String,
    paymentMethodModel: StoredCardPayment
  ) = TakePaymentModel(
    BaseHeader(),
    customerUuid,
    basketUuid,
    merchantReference,
    storedCardPayment = paymentMethodModel,
    paymentMethod = PaymentType.EXISTING_PAYMENT
  )

  /**
   * Google Pay is sent through the nonceDigitalPayment field, paired with NONCE_DIGITAL_PAYMENT,
   * plus a billing address.
   */
  fun googlePayTakePayment(
    customerUuid: String,
    basketUuid: String,
    merchantReference: String,
    paymentMethodModel: GooglePayPayment,
    billingAddress: BillingAddress
  ) = TakePaymentModel(
    BaseHeader(),
    customerUuid,
    basketUuid,
    merchantReference,
    nonceDigitalPayment = paymentMethodModel,
    billingAddress = billingAddress,
    paymentMethod = PaymentType.NONCE_DIGITAL_PAYMENT
  )
}
