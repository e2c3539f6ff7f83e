/*
 * Builds the row model for one operational day from an OperationalDay: its date as millis and as
 * "E d MMM yyyy" text, the journey count, charges, savings and each journey as a
 * JourneyItemUIModel. For each form factor it also records the cap with the highest ordinal seen
 * among that day's journeys.
 */
package com.brivivel.sydera.views.contactless.uimodel

import com.brivivel.core.utils.DateUtils
import com.brivivel.sydera.model.contactless.ContactlessCap
import com.brivivel.sydera.model.contactless.FormFactor
import com.brivivel.sydera.model.contactless.OperationalDay

/**
 * UI Model for Contactless Days List
 */
data class DayJourneysUIModel(
    val timestamp: Long,
    val date: String,
    val countOfJourneys: Int,
    val totalCharges: Float,
    val savings: Double,
    val mapFormFactorAndCap: Map<FormFactor, ContactlessCap>,
    val journeys: List<JourneyItemUIModel>
) {
    constructor(operationalDay: OperationalDay) : this(
        operationalDay.journeysDate.time,
        DateUtils().formatDate("E d MMM yyyy", operationalDay.journeysDate),
        operationalDay.journeys.size,
        operationalDay.totalCharges.toFloat(),
        operationalDay.savings,
        highestCapByFormFactor(operationalDay),
        operationalDay.journeys.map { JourneyItemUIModel(it) }
    )
}

/**
 * Journeys with a null cap are skipped, so a form factor whose journeys all lack a cap has no
 * entry. Example: caps with ordinals 0 then 1 for one form factor leave ordinal 1; equal ordinals
 * keep the first one stored.
 */
fun highestCapByFormFactor(operationalDay: OperationalDay): Map<FormFactor, ContactlessCap> {
    val capByFormFactor = mutableMapOf<FormFactor, ContactlessCap>()
    operationalDay.journeys.forEach {
        it.cap?.let { cap ->
            when {
                capByFormFactor.isEmpty() -> capByFormFactor[it.formFactor] = cap
                // The first cap seen for a form factor is stored as it is.
                !capByFormFactor.containsKey(it.formFactor) -> capByFormFactor[it.formFactor] = cap
                else -> {
                    // The key is present here and values are never null, so the non-null assertion
                    // holds.
                    val capOrdinal = capByFormFactor[it.formFactor]?.ordinal!!
                    if (capOrdinal < cap.ordinal) {
                        capByFormFactor[it.formFactor] = cap
                    }
                }
            }
        }
    }
    return capByFormFactor
}
