package com.brivivel.sydera.model.auditevent

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * we can have any one of these to represent on audit event.
 */
@Serializable
data class Event (

    @SerialName("mobileTicketViewEvent")
    var mobileTicketViewEvent: AuditEvent.MobileTicketViewEvent? = null,

    @SerialName("mobileTicketDeletedEvent")
    var mobileTicketDeletedEvent: AuditEvent.MobileTicketDeletedEvent? = null,

    @SerialName("mobileTicketTransferEvent")
    var mobileTicketTransferEvent: AuditEvent.MobileTicketTransferEvent? = null,

    @SerialName("mobileTicketActivationEvent")
    var mobileTicketActivationEvent: AuditEvent.MobileTicketActivationEvent? = null,

    @SerialName("mobileDeviceAuthenticationEvent")
    var mobileDeviceAuthenticationEvent: AuditEvent.MobileDeviceAuthenticationEvent? = null,

    @SerialName("mobileDeviceAuthenticationSetupEvent")
    var mobileDeviceAuthenticationSetupEvent: AuditEvent.MobileDeviceAuthenticationSetupEvent? = null

): java.io.Serializable
