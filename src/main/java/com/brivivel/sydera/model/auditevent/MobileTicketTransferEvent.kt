/*
 * Audit event for a ticket transfer that carries an order item, a customer UUID, an email and an
 * optional errorId. Its jsonEvent wraps it in an Events.Event, and its constructor stamps the app
 * version onto the DeviceInfo it is given.
 */
package com.brivivel.sydera.model.auditevent

import com.brivivel.core.model.device.DeviceInfo
import com.brivivel.sydera.utils.BuildUtils
import java.io.Serializable

data class MobileTicketTransferEvent(
        val eventDate: String,
        val deviceInfo: DeviceInfo,
        val deviceEventId: String,
        val orderItemUuid: String,
        val customerUuid: String,
        val email: String,
        val errorId: String? = null,
) : AuditEvent, Serializable {

    /**
     * The getter runs on every read, so each access builds a new Events.Event rather than
     * returning a cached one.
     */
    override val jsonEvent: Events.Event
        get() = Events.Event.builder()
                .mobileTicketTransferEvent(this)
                .build()

    init {
        // This writes into the DeviceInfo instance passed in, so anything else holding that same
        // object sees the changed appVersion.
        deviceInfo.appVersion = BuildUtils.getAppVersion("-")
    }

    override fun isRequiredSending(): Boolean {
        return true
    }
}
