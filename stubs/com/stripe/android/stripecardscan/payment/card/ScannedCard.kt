// Stand-in for Stripe's scanned card (com.stripe:stripecardscan, which no registry serves).
package com.stripe.android.stripecardscan.payment.card

data class ScannedCard(val pan: String)
