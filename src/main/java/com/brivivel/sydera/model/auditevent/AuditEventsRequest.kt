/*
 * Pairs Events with a header, serialized under the keys "events" and "header".
 */
package com.brivivel.sydera.model.auditevent

import com.brivivel.sydera.model.common.BaseHeader
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

@Serializable
data class AuditEventsRequest @JvmOverloads constructor(
	@SerialName("events")
	val events: Events,
	@SerialName("header")
	val header: BaseHeader = BaseHeader()
) : JavaSerializable
