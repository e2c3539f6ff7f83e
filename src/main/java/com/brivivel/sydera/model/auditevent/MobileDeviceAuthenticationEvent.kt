/*
 * Holds one device authentication audit record and wraps itself into an Events.Event; construction
 * also stamps the app version.
 */
package com.brivivel.sydera.model.auditevent

import com.brivivel.core.model.device.DeviceInfo
import com.brivivel.sydera.utils.BuildUtils
import java.io.Serializable

data class MobileDeviceAuthenticationEvent(
    val eventDate: String,
    val deviceInfo: DeviceInfo,
    val deviceEventId: String,
    val customerUuid: String,
    val authenticationMethod: String
): AuditEvent, Serializable {

    init {
        // Runs on every construction and overwrites appVersion on the DeviceInfo object the caller
        // passed in, so that shared object changes too.
        deviceInfo.appVersion = BuildUtils.getAppVersion("-")
    }

    override fun getJsonEvent(): Events.Event {
        return Events.Event.builder().mobileDeviceAuthenticationEvent(this).build()
    }

    override fun isRequiredSending(): Boolean = true
}
