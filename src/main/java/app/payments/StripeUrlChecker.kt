package app.payments

import android.net.Uri

internal object StripeUrlChecker {
    /**
     * Returns true if a URL is a Stripe URL.
     *
     * A URL is considered to be from Stripe if it has an "https" scheme, and a host equal to
     * "stripe.com", or ending in ".stripe.com".
     */
    fun isStripeUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        // Plain http and other schemes are rejected even on Stripe hosts.
        if (uri.scheme != "https") {
            return false
        }
        val host = uri.host
        // The leading dot keeps hosts like "notstripe.com" from matching; a null host never
        // matches.
        return host == "stripe.com" || host?.endsWith(".stripe.com") == true
    }
}
