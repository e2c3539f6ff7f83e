/*
 * Records a ticket deletion as an audit event tied to a customer, an order item and a QR ticket,
 * and wraps it into an Events.Event.
 */
package com.brivivel.sydera.model.auditevent

import com.brivivel.core.model.device.DeviceInfo
import com.brivivel.sydera.utils.BuildUtils
import java.io.Serializable

data class MobileTicketDeletedEvent(
    val eventDate: String,
    val deviceInfo: DeviceInfo,
    val deviceEventId: String,
    val orderItemUuid: String,
    val customerUuid: String,
    val qrTicketUuid: String
) : AuditEvent, Serializable {

    init {
        deviceInfo.appVersion = BuildUtils.getAppVersion("-")
    }

    override fun getJsonEvent(): Events.Event {
        return Events.Event.builder().mobileTicketDeletedEvent(this).build()
    }

    /**
     * Returns true for every instance, with no check of the fields.
     */
    override fun isRequiredSending(): Boolean = true
}
