/*
 * Pairs a date with its contactless journeys and with cap and charge totals that are set after
 * construction.
 */
package com.brivivel.sydera.model.contactless

import java.util.Date

data class OperationalDay(
    val journeysDate: Date,
    val journeys: List<ContactlessJourney>
) {

    /**
     * These are declared in the body, so equals, hashCode and copy ignore them.
     */
    var cap: ContactlessCap? = null
    var totalCharges: Double = 0.0
    var savings: Double = 0.0

    override fun toString(): String {
        return "OperationalDay(journeysDate=$journeysDate, journeys=$journeys)"
    }
}
