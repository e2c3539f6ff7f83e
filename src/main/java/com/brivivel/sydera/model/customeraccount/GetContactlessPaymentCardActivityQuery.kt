/*
 * Wraps a GetContactlessPaymentCardActivityRequest under a key named after its type, and unlike
 * the session-key query it keeps the request public.
 */
package com.brivivel.sydera.model.customeraccount

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class GetContactlessPaymentCardActivityQuery(@SerialName("GetContactlessPaymentCardActivityRequest") val request:GetContactlessPaymentCardActivityRequest)
