/*
 * Wraps a survey response request so that it serializes under the key
 * StoreTicketSurveyResponseRequest.
 */
package com.brivivel.sydera.model.customeraccount

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class StoreSurveyResponseQuery(@SerialName("StoreTicketSurveyResponseRequest") private val request: StoreSurveyResponseRequest)
