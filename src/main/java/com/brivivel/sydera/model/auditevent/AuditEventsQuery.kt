/*
 * Wraps an AuditEventsRequest so it serializes under the key "AuditEventsRequest" rather than
 * under the property name request.
 */
package com.brivivel.sydera.model.auditevent

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

@Serializable
data class AuditEventsQuery(
	@SerialName("AuditEventsRequest")
	val request: AuditEventsRequest
): JavaSerializable
