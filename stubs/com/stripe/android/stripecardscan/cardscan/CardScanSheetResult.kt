// Stand-in for Stripe's card scanner result (com.stripe:stripecardscan, which no registry serves).
package com.stripe.android.stripecardscan.cardscan

import com.stripe.android.stripecardscan.payment.card.ScannedCard

sealed interface CardScanSheetResult {
    data class Completed(val scannedCard: ScannedCard) : CardScanSheetResult
    data class Canceled(val reason: Throwable?) : CardScanSheetResult
    data class Failed(val error: Throwable) : CardScanSheetResult
}
