/*
 * Records a ticket activation with its order item and expiry as an audit event; qrTicketUuid may
 * be null here, unlike in the deletion event.
 */
package com.brivivel.sydera.model.auditevent

import com.brivivel.core.model.device.DeviceInfo
import com.brivivel.sydera.utils.BuildUtils
import java.io.Serializable

data class MobileTicketActivationEvent(
    val eventDate: String,
    val deviceInfo: DeviceInfo,
    val deviceEventId: String,
    val orderItemUuid: String,
    val expiryDate: String,
    val qrTicketUuid: String?
) : AuditEvent, Serializable {

    init {
        // Overwrites appVersion on the given DeviceInfo itself, not on a copy.
        deviceInfo.appVersion = BuildUtils.getAppVersion("-")
    }

    override fun getJsonEvent(): Events.Event {
        return Events.Event.builder().mobileTicketActivationEvent(this).build()
    }

    override fun isRequiredSending(): Boolean = true
}
