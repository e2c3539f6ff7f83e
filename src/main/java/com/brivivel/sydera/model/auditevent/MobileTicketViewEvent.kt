/*
 * Audit event for a ticket view, holding only the date, device, device event id and order item. It
 * is built the same way as MobileTicketTransferEvent.
 */
package com.brivivel.sydera.model.auditevent

import com.brivivel.core.model.device.DeviceInfo
import com.brivivel.sydera.utils.BuildUtils
import java.io.Serializable

data class MobileTicketViewEvent(
        val eventDate: String,
        val deviceInfo: DeviceInfo,
        val deviceEventId: String,
        val orderItemUuid: String
) : AuditEvent, Serializable {

    override val jsonEvent: Events.Event
        get() = Events.Event.builder()
                .mobileTicketViewEvent(this)
                .build()

    init {
        deviceInfo.appVersion = BuildUtils.getAppVersion("-")
    }

    override fun isRequiredSending(): Boolean {
        // This is false, where MobileTicketTransferEvent returns true, which is the only
        // behavioural difference between the two events.
        return false
    }
}
