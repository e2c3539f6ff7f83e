/*
 * Event object that carries a single referral code string.
 */
package com.brivivel.sydera.events.corporate

data class NewRefCodeEvent constructor(
    val refCode: String
)
