/*
 * Audit-event response that adds nothing to BaseHeaderResponse and can be encoded by both
 * kotlinx.serialization and Java serialization.
 */
package com.brivivel.sydera.model.auditevent

import com.brivivel.sydera.model.common.BaseHeaderResponse
import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

@Serializable
class AuditEventResponse : BaseHeaderResponse(), JavaSerializable
