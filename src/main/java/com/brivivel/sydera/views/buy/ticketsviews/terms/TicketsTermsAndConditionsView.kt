/*
 * Receives the presenter's decision on whether the zone-map link is shown.
 */
package com.brivivel.sydera.views.buy.ticketsviews.terms

interface TicketsTermsAndConditionsView {
    fun setLinkVisible(visible: Boolean)
}
