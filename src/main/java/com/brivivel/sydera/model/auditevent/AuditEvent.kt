/*
 * Models the audit records the app builds for device authentication and for ticket views,
 * activations, deletions and transfers. Each record is a serializable data class nested in one
 * sealed base. Each constructor stamps the app version onto the supplied device info in an init
 * block, so every record carries the same version field without callers setting it.
 */
package com.brivivel.sydera.model.auditevent

import com.brivivel.core.model.device.DeviceInfo
import com.brivivel.sydera.utils.BuildUtils
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because the class is sealed and all subclasses are nested here, a when over AuditEvent covering
 * these six cases is exhaustive. With no SerialName on the classes, polymorphic encoding labels
 * each record by its qualified class name.
 */
@Serializable
sealed class AuditEvent {

    /**
     * Every field defaults to null, so any subset of them can be given when building this record.
     */
    @Serializable
    data class MobileDeviceAuthenticationSetupEvent(
        @SerialName("eventDate") val eventDate: String? = null,
        @SerialName("deviceInfo") val deviceInfo: DeviceInfo? = null,
        @SerialName("deviceEventId") val deviceEventId: String? = null,
        @SerialName("customerUuid") val customerUuid: String? = null,
        @SerialName("authenticationMethod") val authenticationMethod: String? = null
    ): AuditEvent(), java.io.Serializable {

        /**
         * The safe call skips the version stamp when deviceInfo is null, leaving the record
         * without device data.
         */
        init {
            deviceInfo?.appVersion = BuildUtils.getAppVersion("-")
        }
    }

    /**
     * Unlike its siblings, all fields are required and non-null, so construction fails to compile
     * without each one.
     */
    @Serializable
    data class MobileDeviceAuthenticationEvent(
        @SerialName("eventDate") val eventDate: String,
        @SerialName("deviceInfo") val deviceInfo: DeviceInfo,
        @SerialName("deviceEventId") val deviceEventId: String,
        @SerialName("customerUuid") val customerUuid: String,
        @SerialName("authenticationMethod") val authenticationMethod: String
    ): AuditEvent(), java.io.Serializable {
        /**
         * No null check is needed because deviceInfo cannot be null here.
         */
        init {
            // Always report this app's own version in the device info
            deviceInfo.appVersion = BuildUtils.getAppVersion("-")
        }
    }

    /**
     * Carries only the order item, not a customer.
     */
    @Serializable
    data class MobileTicketViewEvent(
        @SerialName("eventDate") val eventDate: String? = null,
        @SerialName("deviceInfo") val deviceInfo: DeviceInfo? = null,
        @SerialName("deviceEventId") val deviceEventId: String? = null,
        @SerialName("orderItemUuid") val orderItemUuid: String? = null
    ): AuditEvent(), java.io.Serializable {
        init {
            deviceInfo?.appVersion = BuildUtils.getAppVersion("-")
        }
    }

    /**
     * Adds expiry and QR ticket identifiers to the view fields.
     */
    @Serializable
    data class MobileTicketActivationEvent(
        @SerialName("eventDate") val eventDate: String? = null,
        @SerialName("deviceInfo") val deviceInfo: DeviceInfo? = null,
        @SerialName("deviceEventId") val deviceEventId: String? = null,
        @SerialName("orderItemUuid") val orderItemUuid: String? = null,
        @SerialName("expiryDate") val expiryDate: String? = null,
        @SerialName("qrTicketUuid") val qrTicketUuid: String? = null
    ): AuditEvent(), java.io.Serializable {

        init {
            deviceInfo?.appVersion = BuildUtils.getAppVersion("-")
        }


    }

    @Serializable
    data class MobileTicketDeletedEvent(
        @SerialName("eventDate") val eventDate: String? = null,
        @SerialName("deviceInfo") val deviceInfo: DeviceInfo? = null,
        @SerialName("deviceEventId") val deviceEventId: String? = null,
        @SerialName("orderItemUuid") val orderItemUuid: String? = null,
        @SerialName("customerUuid") val customerUuid: String? = null,
        @SerialName("qrTicketUuid") val qrTicketUuid: String? = null
    ): AuditEvent(), java.io.Serializable {

        init {
            deviceInfo?.appVersion = BuildUtils.getAppVersion("-")
        }
    }

    /**
     * Carries a recipient email and an optional errorId alongside the customer.
     */
    @Serializable
    data class MobileTicketTransferEvent(
        @SerialName("eventDate") val eventDate: String? = null,
        @SerialName("deviceInfo") val deviceInfo: DeviceInfo? = null,
        @SerialName("deviceEventId") val deviceEventId: String? = null,
        @SerialName("orderItemUuid") val orderItemUuid: String? = null,
        @SerialName("customerUuid") val customerUuid: String? = null,
        @SerialName("email") val email: String? = null,
        @SerialName("errorId") val errorId: String? = null
    ): AuditEvent(), java.io.Serializable {

        init {
            deviceInfo?.appVersion = BuildUtils.getAppVersion("-")
        }

    }


}
