package com.brivivel.bps.resources

import com.brivivel.core.R

/**
 * String resources that hold the BPS request header and the client token types.
 */
object ResourceKeys {
    // Header retailOperation: the app's backend retail operation
    val headerPrimaryValue: Int = R.string.backend_toolkit_operation

    // Header channel
    val headerSecondaryValue: Int = R.string.bps_header_channel

    val captureContextTokenType: Int = R.string.bps_token_type_capture_context

    val cardinalTokenType: Int = R.string.bps_token_type_cardinal
}
