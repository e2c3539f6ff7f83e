/*
 * Sends the app's analytics to a FirebaseAnalyticsService. At construction it loads a map from tag
 * name to event parameters out of tags.json and reads a boolean resource that switches event
 * logging on or off. Screens and user actions reach Firebase through logScreenView,
 * logSelectContent, logEvent and logEcommerceEvent. Account data from a PurchaseHistoryResponse
 * becomes user properties and a default "status" parameter, and logout clears them again.
 * TagBundle builds payloads for logEvent with chained setters.
 */
package com.brivivel.sydera.logic

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.brivivel.sydera.R
import com.brivivel.sydera.dagger.scopes.ApplicationContext
import com.brivivel.sydera.dagger.scopes.ApplicationScope
import com.brivivel.sydera.model.customeraccount.PurchaseHistoryResponse
import com.brivivel.sydera.utils.FileUtils
import java.util.LinkedHashMap
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import timber.log.Timber

/**
 * A single instance per application scope, so the map and the flag are read once when the app
 * starts.
 */
@ApplicationScope
class BrivivelTagManager(
    @ApplicationContext context: Context, firebaseAnalyticsService: FirebaseAnalyticsService,
    private val json: Json,
) {

    private val analytics = firebaseAnalyticsService

    // Tag name to its event parameters, loaded from tags.json
    var stringTagMap: Map<String, Map<String, String?>> = LinkedHashMap()
    /**
     * Only the four log methods check this flag. User properties, default parameters and the user
     * id are always forwarded, whether the flag is set or not.
     */
    private val enabled = context.resources.getBoolean(R.bool.enable_analytics_tags)

    init {
        // If no content comes back, the map stays empty and logSelectContent then logs nothing for
        // any tag. Malformed JSON makes decodeFromString throw, and that exception escapes the
        // constructor. A JSON null value decodes to a null entry, which logSelectContent later
        // skips.
        val jsonContent = FileUtils().getJsonContent("tags.json", context)
        jsonContent?.let {
            stringTagMap = json.decodeFromString(
                MapSerializer(
                    String.serializer(),
                    MapSerializer(String.serializer(), String.serializer().nullable)
                ),
                jsonContent
            )
        }
    }

    /**
     * Fixed value that logScreenView sends as the "environment" default parameter.
     */
    private val environment: String

        get() {
            return "production"
        }

    interface PurchaseEventListener {
        fun onPurchaseEvent(purchaseEv: Int?)
    }

    private fun setDefaultParameters(bundle: Bundle) {
        analytics.setDefaultParameters(bundle)
    }

    private fun setUserProperty(key: String, value: String?) {
        analytics.setUserProperty(key, value)
    }

    /**
     * Setting a Firebase user property to null removes it, so every key in USER_PROPERTY_KEYS is
     * cleared. The "status" default then marks later events as logged out.
     */
    fun logout() {
        USER_PROPERTY_KEYS.forEach { setUserProperty(it, null) }
        setDefaultParameters(bundleOf("status" to "logged_out"))
    }

    /**
     * The items go in first and evData is merged over them. An "items" key inside evData would
     * therefore replace the item array.
     */
    fun logEcommerceEvent(eventName: String, items: List<Bundle>, evData: Bundle?) {
        if (enabled) {
            val data = Bundle()
            data.putParcelableArray("items", items.toTypedArray())

            evData?.let { event ->
                data.putAll(event)
            }

            analytics.logEvent(eventName, data)
            Timber.i("Log ecommerce event: $eventName : $data")
        }
    }

    @JvmOverloads
    fun logEvent(event: String, payload: Bundle? = null) {
        if (enabled) {
            analytics.logEvent(event, payload)
            Timber.i("Log event: $event")
        }
    }

    /**
     * Default parameters are set before the event so that this screen_view and the events after it
     * carry the current screen name and environment. "screen_type" gets the same value as
     * "screen_name".
     */
    fun logScreenView(screenName: String, screenClass: String) {
        if (enabled) {
            setDefaultParameters(
                bundleOf(
                    "screen_name" to screenName,
                    "screen_type" to screenName,
                    "environment" to environment
                )
            )


            val screenViewBundle = bundleOf(
                "screen_name" to screenName,
                "screen_class" to screenClass
            )
            analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, screenViewBundle)
            Timber.i("Log event: ${FirebaseAnalytics.Event.SCREEN_VIEW} : $screenName - $screenClass")
        }
    }

    /**
     * Sets the login status as a default parameter
     */
    fun setLoginStatus(metadata: PurchaseHistoryResponse) {
        // The status is lowercased. A null status is put into the bundle as null.
        setDefaultParameters(
            bundleOf(
                "status" to metadata.purchaseHistory.status?.lowercase()
            )
        )
    }

    /**
     * Set user properties
     */
    fun setUserProperties(metadata: PurchaseHistoryResponse) {
        // Date strings keep only the text before "T". A string with no "T" passes through
        // unchanged, and a null date stays null, except the last date below, which becomes "".
        // Boolean flags are mapped to "Yes"/"No", and a null flag stays null. Each key written
        // here must also be listed in USER_PROPERTY_KEYS, or logout will not clear it.
        setUserProperty("customer_id", metadata.purchaseHistory.userId)
        setUserProperty("registration_date", metadata.purchaseHistory.registrationDate?.substringBefore("T"))
        setUserProperty("last_login_date", metadata.purchaseHistory.lastLoginDate?.substringBefore("T"))
        setUserProperty("transactions_3m", metadata.purchaseHistory.transactions3m.toString())
        setUserProperty("transactions_6m", metadata.purchaseHistory.transactions6m.toString())
        setUserProperty("transactions_9m", metadata.purchaseHistory.transactions9m.toString())
        setUserProperty("transactions_12mplus", metadata.purchaseHistory.transactions12mPlus.toString())
        setUserProperty("revenue_3m", metadata.purchaseHistory.revenue3m.toString())
        setUserProperty("revenue_6m", metadata.purchaseHistory.revenue6m.toString())
        setUserProperty("revenue_9m", metadata.purchaseHistory.revenue9m.toString())
        setUserProperty("revenue_12mplus", metadata.purchaseHistory.revenue12mPlus.toString())
        setUserProperty("registered_smart_card", metadata.purchaseHistory.registeredSmartCard?.let(::booleanToYesNo))
        setUserProperty("purch_recur_ticket", metadata.purchaseHistory.purchasedRecurringTicket?.let(::booleanToYesNo))
        setUserProperty("active_tickets", metadata.purchaseHistory.activeTickets.toString())
        setUserProperty("recur_ticket_status", metadata.purchaseHistory.recurringTicketStatus)
        setUserProperty(
            "recur_ticket_act_date",
            metadata.purchaseHistory.recurringTicketActivatedDate?.substringBefore("T") ?: ""
        )
    }

    private fun booleanToYesNo(boolean: Boolean): String = if (boolean) "Yes" else "No"

    @JvmOverloads
    fun logSelectContent(tag: String, additionalTagData: Bundle = Bundle()) {
        // A tag that is not in the map logs nothing, and additionalTagData is ignored with it.
        // Later puts override earlier ones: first item_name, then the map entries, then
        // additionalTagData. For example, the entries {"category": "menu", "label": null} plus the
        // extra {"category": "x"} give item_name = tag and category = "x", and "label" is left
        // out.
        stringTagMap[tag]?.let {
            val bundle = Bundle()
            bundle.putString("item_name", tag)
            it.forEach { (key, value) ->
                value?.let { value -> bundle.putString(key, value) }
            }
            bundle.putAll(additionalTagData)

            // The bundle is built even when logging is off; only the send depends on the flag.
            if (enabled) {
                analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
                Timber.i("Sending tag: $tag")
            }
        }
    }

    /**
     * A null userId is passed straight on to the analytics service.
     */
    fun setUserId(userId: String?) {
        analytics.setUserId(userId)
    }

    companion object {
        /**
         * Used by logout to clear properties. The list must match the keys written in
         * setUserProperties.
         */
        val USER_PROPERTY_KEYS = listOf(
            "customer_id",
            "registration_date",
            "last_login_date",
            "transactions_3m",
            "transactions_6m",
            "transactions_9m",
            "transactions_12mplus",
            "revenue_3m",
            "revenue_6m",
            "revenue_9m",
            "revenue_12mplus",
            "registered_smart_card",
            "purch_recur_ticket",
            "active_tickets",
            "recur_ticket_status",
            "recur_ticket_act_date"
        )

        /**
         * The "value" string of each entry is the form used as an event parameter value.
         */
        enum class FavouriteType(val value: String) {
            SERVICE("service"),
            STOP("stop")
        }

        /**
         * The string "value" of each entry names the view a favourite action came from.
         */
        enum class FavouriteBusStopViewName(val value: String) {
            BUS_STOP_VIEW("bus_stop_view"),
            NEARBY_STOPS_VIEW("nearby_stops_view")
        }

        /**
         * Kinds of favourite interaction, each carried as its string "value".
         */
        enum class FavouriteInteractionType(val value: String) {
            REMOVE_FAVOURITE("remove_favourite"),
            ADD_ALERT("add_alert"),
            REMOVE_ALERT("remove_alert")
        }
    }

    /**
     * A fluent builder for logEvent payloads. Each setter stores one String under a fixed key and
     * returns the same instance, so calls can be chained. Calling a setter again overwrites the
     * earlier value. create() is exposed as a static method for Java callers.
     */
    class TagBundle {
        companion object {
            @JvmStatic
            fun create() = TagBundle()
        }

        /**
         * The live Bundle, so later setter calls also change a bundle already handed out.
         */
        val bundle = Bundle()

        fun setAgreeTerms(agreeTerms: String): TagBundle {
            bundle.putString("agreeTerms", agreeTerms)
            return this
        }

        fun setConfirm(confirm: String): TagBundle {
            bundle.putString("confirm", confirm)
            return this
        }

        fun setDiscountCode(discountCode: String): TagBundle {
            bundle.putString("discountCode", discountCode)
            return this
        }

        fun setDiscountDescription(discountDescription: String): TagBundle {
            bundle.putString("discountDescription", discountDescription)
            return this
        }

        fun setDiscountType(discountType: String): TagBundle {
            bundle.putString("discountType", discountType)
            return this
        }

        fun setDiscountsApplied(discountsApplied: String): TagBundle {
            bundle.putString("discountsApplied", discountsApplied)
            return this
        }

        fun setEmail(email: String): TagBundle {
            bundle.putString("email", email)
            return this
        }

        fun setErrorType(errorType: String): TagBundle {
            bundle.putString("errorType", errorType)
            return this
        }

        fun setFrom(from: String): TagBundle {
            bundle.putString("from", from)
            return this
        }

        fun setMethod(method: String): TagBundle {
            bundle.putString("method", method)
            return this
        }

        fun setOriginalPrice(originalPrice: String): TagBundle {
            bundle.putString("originalPrice", originalPrice)
            return this
        }

        fun setRevenue(revenue: String): TagBundle {
            bundle.putString("revenue", revenue)
            return this
        }

        fun setScreenName(screenName: String): TagBundle {
            bundle.putString("screenName", screenName)
            return this
        }

        fun setSelectedPaymentMethod(selectedPaymentMethod: String): TagBundle {
            bundle.putString("selectedPaymentMethod", selectedPaymentMethod)
            return this
        }

        fun setSubmitError(submitError: String): TagBundle {
            bundle.putString("submitError", submitError)
            return this
        }

        /**
         * The key is spelled "ticketID", unlike the camelCase "Id" in the method name.
         */
        fun setTicketId(ticketID: String): TagBundle {
            bundle.putString("ticketID", ticketID)
            return this
        }

        fun setTo(to: String): TagBundle {
            bundle.putString("to", to)
            return this
        }

        fun setUserName(userName: String): TagBundle {
            bundle.putString("userName", userName)
            return this
        }

        fun setUserSurname(userSurname: String): TagBundle {
            bundle.putString("userSurname", userSurname)
            return this
        }

    }
}
