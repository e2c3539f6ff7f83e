/*
 * Keeps a per-ticket analytics cache in a private SharedPreferences file, stored as one string of
 * JSON-encoded AnalyticData records joined by a separator. Every read decodes the whole string
 * through getAnalyticsData. Every write re-encodes the full list and puts it back, so each public
 * method is a read-modify-write of that single value. The cache methods add records keyed by
 * ticketUuid, while the increase and remove methods adjust or drop the amount counter.
 */
package com.brivivel.core.model.preferences

import android.content.Context
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper
import org.androidannotations.api.sharedpreferences.StringPrefField
import com.brivivel.core.model.tickets.Ticket
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

class FirebaseAnalyticsCachePrefs(
    context: Context,
    private val json: Json
) : SharedPreferencesHelper(
    context.getSharedPreferences(
        ANALYTICS_CACHE,
        Context.MODE_PRIVATE
    )
) {

    /**
     * Fields are var because merging and counting change decoded instances in place before the
     * list is re-encoded; cityName has a default so records stored without that key still decode.
     */
    @Serializable
    data class AnalyticData(
        @SerialName("ticketUuid")
        var ticketUuid: String,
        @SerialName("amount")
        var amount: Int,
        @SerialName("itemCategory")
        var itemCategory: String,
        @SerialName("originalListId")
        var originalListId: String,
        @SerialName("journeyFrom")
        var journeyFrom: String,
        @SerialName("journeyTo")
        var journeyTo: String,
        @SerialName("cityName")
        var cityName: String = ""
    )

    // Entries are stored as JSON objects joined by LIST_SEPARATOR
    private fun analyticsEvents(): StringPrefField {
        return stringField(ANALYTICS_EVENTS, "")
    }

    /**
     * Replaces the stored string wholesale; an empty list stores an empty string, which
     * getAnalyticsData reads back as no entries.
     */
    private fun updateAnalyticsData(analyticsValues: List<AnalyticData>) {
        val stringFromPrefs = analyticsValues.joinToString(LIST_SEPARATOR) { json.encodeToString(
            AnalyticData.serializer(),
            it
        ) }
        analyticsEvents().put(stringFromPrefs)
    }

    private fun addAnalyticsData(analyticsValues: List<AnalyticData>) {
        val mutableValuesList = getAnalyticsData().toMutableList()
        analyticsValues.forEach { analyticData ->
            mutableValuesList.firstOrNull { it.ticketUuid == analyticData.ticketUuid }
                ?.apply {
                    // A matching uuid adds one to the stored amount whatever the incoming amount
                    // is, so stored amount 2 becomes 3; cityName is never overwritten here.
                    amount++
                    originalListId = analyticData.originalListId
                    itemCategory = analyticData.itemCategory
                    journeyFrom = analyticData.journeyFrom
                    journeyTo = analyticData.journeyTo
                }
                ?: mutableValuesList.add(analyticData)
        }

        // Since new records join mutableValuesList before the next item is checked, a uuid
        // repeated within one batch increments the first copy instead of adding a duplicate.
        val stringFromPrefs = mutableValuesList.joinToString(LIST_SEPARATOR) { json.encodeToString(
            AnalyticData.serializer(),
            it
        ) }
        analyticsEvents().put(stringFromPrefs)
    }

    fun cacheTicketData(
        ticket: Ticket,
        opCo: String,
        originalListId: String,
        journeyFrom: String = "",
        journeyTo: String = "",
        cityName: String = ""
    ) {
        // Every newly cached ticket starts at amount 1 and only reaches higher counts through
        // merging or increaseTicketQuantity.
        val ticketData = AnalyticData(
            ticketUuid = ticket.ticketUuid.orEmpty(),
            amount = 1,
            itemCategory = opCo,
            originalListId = originalListId,
            journeyFrom = journeyFrom,
            journeyTo = journeyTo,
            cityName = cityName
        )

        addAnalyticsData(listOf(ticketData))
    }

    fun cacheTicketsData(
        tickets: List<Ticket>,
        opCo: String,
        originalListId: String,
        journeyFrom: String = "",
        journeyTo: String = ""
    ) {
        // cityName is not passed here, so these records take its default.
        val ticketData = tickets.map { ticketData ->
            AnalyticData(
                ticketUuid = ticketData.ticketUuid.orEmpty(),
                amount = 1,
                itemCategory = opCo,
                originalListId = originalListId,
                journeyFrom = journeyFrom,
                journeyTo = journeyTo
            )
        }

        addAnalyticsData(ticketData)
    }

    fun increaseTicketQuantity(ticketUuid: String) {
        val ticketsList = getAnalyticsData().toMutableList()
        val index = ticketsList.indexOfFirst { it.ticketUuid == ticketUuid }
        // An unknown uuid gives index -1, getOrNull returns null and nothing is written.
        ticketsList.getOrNull(index)?.let {
            val amount = it.amount + 1
            ticketsList.getOrNull(index)?.amount = amount
            updateAnalyticsData(ticketsList)
        }
    }

    fun removeTicketData(ticketUuid: String) {
        val ticketsList = getAnalyticsData().toMutableList()
        val index = ticketsList.indexOfFirst { it.ticketUuid == ticketUuid }
        if (index >= 0) {
            // Counts step down one per call: amount 2 becomes 1, and the next call removes the
            // entry.
            if (ticketsList[index].amount > 1) {
                ticketsList[index].amount--
            } else {
                ticketsList.removeAt(index)
            }
            updateAnalyticsData(ticketsList)
        }
    }

    fun removeAllTicketData(ticketUuid: String) {
        val ticketsList = getAnalyticsData().toMutableList()
        // Removes every record with this uuid regardless of amount, and rewrites the store even
        // when nothing matched.
        ticketsList.removeAll { it.ticketUuid == ticketUuid }
        updateAnalyticsData(ticketsList)
    }

    fun getTicketData(ticketUuid: String): AnalyticData? {
        return getAnalyticsData().firstOrNull { it.ticketUuid == ticketUuid }
    }

    fun getAnalyticsData(): List<AnalyticData> {
        val allTicketsString = analyticsEvents().get()
        return if (allTicketsString.isNullOrEmpty()) {
            listOf()
        } else {
            // Each piece between separators must decode as one AnalyticData; a piece that fails
            // makes decodeFromString throw, and the whole call fails.
            return allTicketsString.split(LIST_SEPARATOR)
                .map { ticket -> json.decodeFromString(
                    AnalyticData.serializer(),
                    ticket
                ) }
        }
    }

    fun clearCache() {
        // Deleting the key makes the field fall back to its empty default, which reads as an empty
        // list.
        analyticsEvents().remove()
    }

    companion object {
        private const val LIST_SEPARATOR = "||"
        private const val ANALYTICS_CACHE = "com.sydera.SCApplication_AnalyticsCachePrefs"
        private const val ANALYTICS_EVENTS = "analyticsEvents"
    }
}
