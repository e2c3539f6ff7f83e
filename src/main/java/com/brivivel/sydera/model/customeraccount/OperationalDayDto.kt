/*
 * Deserializes one day of account activity and converts it into an OperationalDay, turning each
 * nested journey into a ContactlessJourney with the day's cap and the given form factor.
 */
package com.brivivel.sydera.model.customeraccount

import com.brivivel.core.utils.DateUtils2
import com.brivivel.sydera.model.contactless.ContactlessCap
import com.brivivel.sydera.model.contactless.ContactlessJourney
import com.brivivel.sydera.model.contactless.FormFactor
import com.brivivel.sydera.model.contactless.OperationalDay
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.ArrayList

@Serializable
class OperationalDayDto(
    @SerialName("date")
    var date: String? = null,
    @SerialName("totalCharges")
    var totalCharges: Double = 0.0,
    @SerialName("savings")
    var savings: Double = 0.0,
    @SerialName("cap")
    var cap: ContactlessCap? = null,
    @SerialName("journeys")
    var journeysObject: JourneysDto? = null
) {

    fun toOperationalDay(formFactor: FormFactor): OperationalDay? {

        val operationalDate = DateUtils2.parseToDate(DateUtils2.normalizeDateTime(date))
        // Null when journeysObject or its journeys list is absent, which makes the whole result
        // null; an empty list still produces a day.
        val historyTransactions = journeysObject?.journeys?.let {
            val list = ArrayList<ContactlessJourney>()
            for (journeyDto in it) {
                // Journeys whose conversion yields null are dropped instead of failing the whole
                // day.
                journeyDto.toContactlessJourney(formFactor, cap)?.let {
                    list.add(it)
                }
            }
            list
        }

        // A parsed date and a journey list are both required; totals, savings and cap are set only
        // after construction.
        return if (operationalDate != null && historyTransactions != null) {
            val operationalDay = OperationalDay(operationalDate, historyTransactions)
            operationalDay.totalCharges = this.totalCharges
            operationalDay.savings = savings
            operationalDay.cap = cap

            operationalDay

        } else null
    }
}
