/*
 * Sends analytics events to the AppsFlyer SDK. trackEvent takes a fixed Event and trackPurchase
 * takes a raw event name; each builds a parameter map and dispatches it on the RxJava io scheduler
 * without waiting for the result. Both paths end in sendEvent, which drops the event when
 * trackingEnabled is false. Otherwise it logs the event and calls logAppsFlyerEvent, which
 * swallows SDK exceptions.
 */
package com.brivivel.sydera.logic

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.brivivel.sydera.R
import com.brivivel.sydera.dagger.scopes.ApplicationContext
import com.brivivel.sydera.dagger.scopes.ApplicationScope
import timber.log.Timber
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

@ApplicationScope
class AnalyticsAppsFlyerManager(@ApplicationContext private val context: Context) {

    /**
     * appsFlyerName is the exact event name sent to AppsFlyer.
     */
    enum class Event(val appsFlyerName: String) {
        SIGNUP("signupClickEvent"),
        ADD_TO_BASKET("addToBasketClickEvent"),
        PLAN_A_JOURNEY("planJourneyClickEvent"),
        TAG_CLICK_EVENT("planJourneyOxfordTubeClickEvent")
    }

    /**
     * listName is sent as the value of the ticket_list parameter.
     */
    enum class TicketListType(val listName: String) {
        BUY_TICKETS("buy_tickets"),
        JOURNEY_PLANNER("journey_planner")
    }

    /**
     * This is read once at construction, so a change to the resource only affects new instances.
     */
    private val trackingEnabled: Boolean = context.resources.getBoolean(R.bool.analytics_observing_enabled)

    /**
     * Converts the enum to its AppsFlyer name; dispatchRawEvent passes the name through unchanged,
     * and both reach the same sendEvent gate.
     */
    private fun dispatchEvent(event: Event, map: Map<String, Any?>) {
        sendEvent(event.appsFlyerName, map)
    }

    private fun sendEvent(eventName: String, params: Map<String, Any?>) {
        val logger = Timber.Forest
        logger.d("appsflyer $trackingEnabled")
        if (trackingEnabled) {
            logger.d("appsflyer event $eventName")
            for ((key, value) in params) {
                Timber.d("appsflyer param $key $value")
            }
            logAppsFlyerEvent(eventName, params)
        } else {
            logger.d("appsflyer send not allowed: %s", eventName)
        }
    }

    private fun dispatchRawEvent(eventName: String, params: Map<String, Any?>) {
        sendEvent(eventName, params)
    }

    fun trackEvent(
            event: Event,
            ticketId: String? = null,
            fromStop: String? = null,
            toStop: String? = null,
            revenue: Double? = null,
            quantity: Int? = null,
            currency: String? = null
    ) {
        // All six keys are kept even when their value is null, unlike trackPurchase, which drops
        // null values.
        val params: Map<String, Any?> = mapOf(
            Pair("ticketID", ticketId),
            Pair("from", fromStop),
            Pair("to", toStop),
            Pair("revenue", revenue),
            Pair("quantity", quantity),
            Pair("currency", currency)
        )
        // Runs off the caller's thread; the caller gets no completion or error signal.
        Completable.fromAction { dispatchEvent(event, params) }
            .subscribeOn(Schedulers.io()).subscribe()
    }

    fun trackPurchase(
        eventName: String,
        orderId: String? = null,
        revenue: Float? = null,
        quantity: List<Any>? = null,
        price: List<Any>? = null,
        ticketType: List<Any>? = null,
        ticketList: TicketListType? = null,
        content: List<Any>? = null,
        contentType: List<Any>? = null,
        contentId: List<Any>? = null,
        loginMethod: String? = null,
        registrationMethod: String? = null,
        currency: String? = null
    ) {
        // singleOrNull unwraps a one-element list: listOf(2) sends 2, listOf(1, 3) sends the whole
        // list, and an empty list is sent as the empty list. orderId fills both the order and
        // receipt keys.
        val params: MutableMap<String, Any?> = mutableMapOf(
            Pair("af_order_id", orderId),
            Pair("af_receipt_id", orderId),
            Pair("af_revenue", revenue),
            Pair("af_currency", currency),
            Pair("af_quantity", quantity?.singleOrNull() ?: quantity),
            Pair("af_price", price?.singleOrNull() ?: price),
            Pair("af_content", content?.singleOrNull() ?: content),
            Pair("af_content_id", contentId?.singleOrNull() ?: contentId),
            Pair("af_content_type", contentType?.singleOrNull() ?: contentType),
            Pair("ticket_type", ticketType?.singleOrNull() ?: ticketType),
            Pair("ticket_list", ticketList?.listName),
            Pair("login_method", loginMethod),
            Pair("af_registration_method", registrationMethod)
        )
        //remove empty params
        val result = mutableMapOf<String, Any?>()
        // Only null values are dropped; empty lists and empty strings are still sent.
        for ((key, value) in params) {
            if (value != null) {
                result[key] = value
            }
        }

        Completable.fromAction { dispatchRawEvent(eventName, result) }
            .subscribeOn(Schedulers.io()).subscribe()
    }

    /**
     * This method is public, so a direct call bypasses the trackingEnabled gate; exceptions from
     * the SDK are only logged at debug level and never reach the Rx chain.
     */
    fun logAppsFlyerEvent(eventName: String, params: Map<String, Any?>) {
        return try {
            AppsFlyerLib.getInstance().logEvent(context, eventName, params)
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    companion object
}
