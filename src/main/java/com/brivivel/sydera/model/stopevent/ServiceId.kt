/*
 * Wraps one service id string under key "ServiceId"; with no default, decoding requires that key.
 */
package com.brivivel.sydera.model.stopevent

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ServiceId(@SerialName("ServiceId") var serviceId:String)
