/*
 * Holds one record of setting up device authentication, marked for sending and wrapped into an
 * Events.Event.
 */
package com.brivivel.sydera.model.auditevent

import com.brivivel.core.model.device.DeviceInfo
import com.brivivel.sydera.utils.BuildUtils
import java.io.Serializable

data class MobileDeviceAuthenticationSetupEvent(
    val eventDate: String,
    val deviceInfo: DeviceInfo,
    val deviceEventId: String,
    val customerUuid: String,
    val authenticationMethod: String,
) : AuditEvent, Serializable {

    init {
        deviceInfo.appVersion = BuildUtils.getAppVersion("-")
    }

    override fun getJsonEvent(): Events.Event {
        // Uses the setup-specific builder slot rather than mobileDeviceAuthenticationEvent, though
        // both classes carry identical fields.
        return Events.Event.builder().mobileDeviceAuthenticationSetupEvent(this).build()
    }

    override fun isRequiredSending(): Boolean = true
}
