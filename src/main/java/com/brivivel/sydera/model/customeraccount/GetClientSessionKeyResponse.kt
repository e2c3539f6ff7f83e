/*
 * Maps the keyList field onto sessionKey, which stays null when the field is absent.
 */
package com.brivivel.sydera.model.customeraccount

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class GetClientSessionKeyResponse(@SerialName("keyList") val sessionKey: Set<SessionKey>? = null):CustomerAccountResponse()
