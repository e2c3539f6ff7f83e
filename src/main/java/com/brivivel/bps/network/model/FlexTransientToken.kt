/*
 * Pairs a fixed id with an encoded string that stays reassignable after construction.
 */
package com.brivivel.bps.network.model

data class FlexTransientToken(
    val id: String,
    var encoded: String,
)
