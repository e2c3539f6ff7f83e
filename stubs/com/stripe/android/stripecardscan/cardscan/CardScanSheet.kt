// Stand-in for Stripe's card scanner (com.stripe:stripecardscan, which no registry serves): there is
// no camera scanner here, so present() reports a failed scan to the callback and no card is read.
package com.stripe.android.stripecardscan.cardscan

import androidx.fragment.app.Fragment

class CardScanSheet private constructor(private val cardScanResultCallback: CardScanResultCallback) {

    fun interface CardScanResultCallback {
        fun onCardScanSheetResult(cardScanSheetResult: CardScanSheetResult)
    }

    fun present() {
        cardScanResultCallback.onCardScanSheetResult(
            CardScanSheetResult.Failed(UnsupportedOperationException("Card scanning is not available"))
        )
    }

    companion object {
        @JvmStatic
        fun create(from: Fragment, cardScanSheetResultCallback: CardScanResultCallback): CardScanSheet {
            return CardScanSheet(cardScanSheetResultCallback)
        }
    }
}
