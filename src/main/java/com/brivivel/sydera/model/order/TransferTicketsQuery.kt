/*
 * Wraps a transfer request under the key "TransferTicketsRequest" for serialization.
 */
package com.brivivel.sydera.model.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With no default value, decoding needs the key to be present, though its value may be null.
 */
@Serializable
data class TransferTicketsQuery(@SerialName("TransferTicketsRequest") var request: TransferTicketsRequest?)
