/*
 * Holds device and app details that can be serialized both by kotlinx.serialization and by
 * java.io. The last four fields are optional and default to null.
 */
package com.brivivel.core.model.device

import java.io.Serializable

@kotlinx.serialization.Serializable
data class DeviceInfo(
    var fingerprint: String,
    var model: String,
    var systemVersion: String,
    var appVersion: String,
    var locale: String? = null,
    var country: String? = null,
    var carrier: String? = null,
    var userAppCode: String? = null
) : Serializable
