/*
 * Serializable transaction totals: price kept as text, with typed status, country and currency.
 */
package com.brivivel.bps.models.gpay

import kotlinx.serialization.Serializable

@Serializable
data class TransactionInfo(
    val totalPrice: String,
    val totalPriceStatus: TotalPriceStatus,
    val countryCode: CountryCode,
    val currencyCode: CurrencyCode
)
