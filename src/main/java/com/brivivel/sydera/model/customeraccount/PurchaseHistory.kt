/*
 * Holds one customer's account activity as a serializable record: identity, login and registration
 * dates, status, transaction counts and revenue per period, and recurring ticket and smart card
 * details.
 */
package com.brivivel.sydera.model.customeraccount

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable with a null default, so decoding succeeds when any key is absent and
 * leaves that property null; userId maps to the key userUuid, and dates stay unparsed strings.
 */
@Serializable
class PurchaseHistory(
    @SerialName("userUuid") val userId: String? = null,
    @SerialName("lastLoginDate") val lastLoginDate: String? = null,
    @SerialName("registrationDate") val registrationDate: String? = null,
    @SerialName("status") val status: String? = null,
    @SerialName("transactions3m") val transactions3m: Int? = null,
    @SerialName("transactions6m") val transactions6m: Int? = null,
    @SerialName("transactions9m") val transactions9m: Int? = null,
    @SerialName("transactions12mPlus") val transactions12mPlus: Int? = null,
    @SerialName("revenue3m") val revenue3m: Double? = null,
    @SerialName("revenue6m") val revenue6m: Double? = null,
    @SerialName("revenue9m") val revenue9m: Double? = null,
    @SerialName("revenue12mPlus") val revenue12mPlus: Double? = null,
    @SerialName("registeredSmartCard") val registeredSmartCard: Boolean? = null,
    @SerialName("purchasedRecurringTicket") val purchasedRecurringTicket: Boolean? = null,
    @SerialName("activeTickets") val activeTickets: Int? = null,
    @SerialName("recurringTicketStatus") val recurringTicketStatus: String? = null,
    @SerialName("recurringTicketActivatedDate") val recurringTicketActivatedDate: String? = null

)
