/*
 * Turns AppsFlyer attribution data and app-open links into the app's deep link events. Each
 * callback runs the same four checks over one data map, reading its af_dp, link, deep_link_value
 * and deep_link_sub1 entries. A check whose marker matches stores a DeepLinkEvent in the single
 * shared field and posts a bus event; this is the found event, or a not-found event when required
 * values are missing. Each store overwrites the field, so getDeepLinkEvent returns the last match
 * in check order until resetDeeplink clears it. Conversion data is examined only on a first
 * launch, while app-open attribution is examined every time.
 */
package com.brivivel.sydera.model.corporate

import android.net.Uri
import android.net.UrlQuerySanitizer
import android.text.Html
import android.text.TextUtils

import com.appsflyer.AppsFlyerConversionListener
import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.core.model.tickets.PassengerClass
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.events.corporate.CorporateEnrollmentEvent
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.model.deeplinking.AddToBasketDeepLinkEvent
import com.brivivel.sydera.model.deeplinking.AddToBasketDeepLinkParams
import com.brivivel.sydera.model.deeplinking.AddToBasketEvent
import com.brivivel.sydera.model.deeplinking.CorporateEnrollmentDeepLinkEvent
import com.brivivel.sydera.model.deeplinking.DeepLinkEvent
import com.brivivel.sydera.model.deeplinking.JourneyPlannerDeepLinkEvent
import com.brivivel.sydera.model.deeplinking.JourneyPlannerEvent
import com.brivivel.sydera.model.deeplinking.NewTicketEvent
import com.brivivel.sydera.model.deeplinking.NewTicketForYourJourneyEvent
import com.brivivel.sydera.model.deeplinking.TicketDeepLinkEvent
import com.brivivel.sydera.model.deeplinking.TicketDeepLinkInfo
import com.brivivel.sydera.model.deeplinking.TicketDeepLinkParams
import com.brivivel.sydera.model.deeplinking.TicketForYourJourneyDeepLinkEvent
import com.brivivel.sydera.model.deeplinking.TicketForYourJourneyDeepLinkParams
import com.brivivel.sydera.model.deeplinking.TicketForYourJourneyNotFoundEvent
import com.brivivel.sydera.model.deeplinking.TicketNotFoundEvent
import com.brivivel.sydera.model.deeplinking.decodeTicketsInfo
import com.brivivel.sydera.views.planner.TargetTimeType

import timber.log.Timber

import java.util.Date
import java.util.EnumMap

open class ConversionListener(val secureUserInfoManager: SecureUserInfoManager) :
    AppsFlyerConversionListener {

    /**
     * The last deep link event posted, kept for the splash screen's routing until resetDeeplink.
     */
    private var deepLinkEvent: DeepLinkEvent? = null

    /**
     * The event of the attribution data when one came; else the intent's own link is checked as
     * its af_dp. A link that gives no event reads as a ticket not found.
     */
    fun getDeepLinkEvent(url: String?): DeepLinkEvent {
        // With nothing stored yet, the raw link goes through the same checks as an app-open
        // attribution, and this also posts their bus events. For example, a url containing
        // buyTickets and a locationCode stores a TicketDeepLinkEvent, which is then returned.
        if (deepLinkEvent == null && url != null) {
            onAppOpenAttribution(mutableMapOf("af_dp" to url))
        }
        // A null url with nothing stored also gives TicketNotFoundEvent.
        return deepLinkEvent ?: TicketNotFoundEvent
    }

    /**
     * Clears the stored event so that the next getDeepLinkEvent call parses its url again instead
     * of returning the earlier result.
     */
    fun resetDeeplink() {
        deepLinkEvent = null
    }

    override fun onConversionDataSuccess(conversionData: Map<String, Any>?) {
        Timber.d("onConversionDataSuccess $conversionData")
        // The flag must be the Boolean true. A missing flag, false or a value of any other type
        // skips every check, so conversion data is acted on only for the launch that AppsFlyer
        // marks as the first.
        if (conversionData != null && conversionData["is_first_launch"] == true) {
            Timber.d("Check refCode and tickets on the first launch")
            // Order matters. When one link matches several checks, each later store replaces the
            // earlier one: add-to-basket outranks ticket, ticket outranks enrollment, and
            // enrollment outranks journey planner.
            checkJourneyPlannerEvent(conversionData)
            checkEnrollEvent(conversionData)
            checkTicketEvent(conversionData)
            checkAddToBasketEvent(conversionData)
        }
    }

    /**
     * Failures are only logged, and the stored event stays as it was.
     */
    override fun onConversionDataFail(errorMessage: String?) =
        Timber.e("error getting conversion data: %s", errorMessage)

    override fun onAppOpenAttribution(conversionData: MutableMap<String, String>) {
        Timber.d("onAppOpenAttribution $conversionData")
        // Same order as the first-launch path, but run on every app open with no flag check.
        // getDeepLinkEvent also enters here with a synthetic map whose only entry is af_dp.
        checkJourneyPlannerEvent(conversionData)
        checkEnrollEvent(conversionData)
        checkTicketEvent(conversionData)
        checkAddToBasketEvent(conversionData)
    }

    override fun onAttributionFailure(errorMessage: String?) =
        Timber.e("onAttributionFailure: $errorMessage")

    /**
     * Looks for a schemeId in the af_dp link. Failing that, it looks inside the af_dp URL carried
     * as a query parameter of the link entry. A non-empty id posts an enrollment event. Any
     * exception is logged to Crashlytics instead of propagating, so the checks that follow still
     * run.
     */
    private fun checkEnrollEvent(conversionData: Map<String, *>) {
        try {
            if (conversionData.containsKey("af_dp")) {
                Timber.d("Parse url with af_dp param")
                // A non-string value becomes null here, getParamValueFromUrl then returns null,
                // and no event is posted.
                val url = conversionData.getOrElse("af_dp") { "" } as? String
                val schemeId = getParamValueFromUrl(url, "schemeId")
                if (schemeId != null && !schemeId.isNullOrEmpty()) {
                    postEnrollEvent(schemeId)
                }
            } else if (conversionData.containsKey("link")) {
                Timber.d("Parse url with list param")
                val url = conversionData.getOrElse("link") { "" } as? String
                // The link entry holds the whole af_dp URL as one query value, so schemeId is read
                // from that value in a second pass.
                val afdp = getParamValueFromUrl(url, "af_dp")
                if (afdp != null) {
                    val schemeId = getParamValueFromUrl(afdp, "schemeId")
                    if (schemeId != null && !schemeId.isNullOrEmpty()) {
                        postEnrollEvent(schemeId)
                    }
                }
            }
        } catch (e: Exception) {
            CrashlyticsLogger.e(e)
        }
    }

    private fun checkTicketEvent(conversionData: Map<String, *>) {
        Timber.d("Check ticket event: $conversionData")
        (conversionData["af_dp"] as? String)?.let { urlString ->
            Timber.d("Check af_dp param: $urlString")
            // buyTickets needs only locationCode. ticketUuid may be null and is passed on as it
            // is. A buyTickets link without locationCode posts TicketNotFoundEvent instead.
            if (urlString.contains("buyTickets")) {
                val ticketUuid = getParamValueFromUrl(urlString, "ticketUuid")
                val locationCode = getParamValueFromUrl(urlString, "locationCode")
                Timber.d("Post ticket event: uuid=$ticketUuid locationCode=$locationCode")
                if (locationCode != null) {
                    postTicketEvent(ticketUuid, locationCode)
                } else {
                    postTicketNotFoundEvent()
                }
            }
            // Checked separately from buyTickets, so a URL naming both posts two events, and this
            // one is stored last.
            if (urlString.contains("ticketForYourJourney")) {
                val ticketUuid = getParamValueFromUrl(urlString, "ticketUuid")
                val itineraryId = getParamValueFromUrl(urlString, "itineraryId")
                val departureTime = getParamValueFromUrl(urlString, "time")
                val timeType = getParamValueFromUrl(urlString, "timeType")
                val orig = getParamValueFromUrl(urlString, "originFullText")
                val origStopLabel = getParamValueFromUrl(urlString, "originStopLabel")
                val origLocalityId = getParamValueFromUrl(urlString, "originLocalityId")
                val dest = getParamValueFromUrl(urlString, "destinationFullText")
                val destStopLabel = getParamValueFromUrl(urlString, "destinationStopLabel")
                val destLocalityId = getParamValueFromUrl(urlString, "destinationLocalityId")
                val passengerCodeQuantity = getParamValueFromUrl(urlString, "passengerCodeQuantity")

                Timber.d("Post ticket for your journey event: uuid=$ticketUuid")

                // The stop labels and locality ids are optional; all other values must be present
                // and readable or the not-found event is posted.
                if (ticketUuid != null && itineraryId != null && orig != null &&
                    dest != null && departureTime != null && timeType != null && passengerCodeQuantity != null &&
                    departureTime.toLongOrNull() != null && TargetTimeType.values().any { it.name == timeType }
                ) {
                    // The name match guarantees that the later TargetTimeType.valueOf finds a
                    // constant. toLongOrNull does the same for the Date built from the time value.
                    postTicketForYourJourneyEvent(
                        ticketUuid,
                        itineraryId,
                        orig,
                        origStopLabel,
                        origLocalityId,
                        dest,
                        destStopLabel,
                        destLocalityId,
                        departureTime,
                        timeType,
                        passengerCodeQuantity
                    )
                } else {
                    postTicketForYourJourneyNotFoundEvent()
                }
            }
        }
    }

    /**
     * Posts the parameterless journey planner event when af_dp mentions journeyPlanner.
     */
    private fun checkJourneyPlannerEvent(conversionData: Map<String, *>) {
        Timber.d("Check ticket event: $conversionData")
        (conversionData["af_dp"] as? String)?.let { urlString ->
            Timber.d("Check af_dp param: $urlString")
            if (urlString.contains("journeyPlanner")) {
                postJourneyPlannerEvent()
            }
        }
    }

    private fun checkAddToBasketEvent(conversionData: Map<String, *>) {
        val deepLinkValue = conversionData["deep_link_value"] as? String
        if (deepLinkValue != null) {
            // deep_link_value takes precedence: when it is present, af_dp is not looked at, even
            // if this value lacks addtobasket. The tickets arrive encoded in deep_link_sub1, and a
            // decoded list that is empty posts TicketNotFoundEvent.
            if (deepLinkValue.contains("addtobasket")) {
                val subNtickets = conversionData["deep_link_sub1"] as String?
                val list = decodeTicketsInfo(subNtickets)
                if (list.isNotEmpty()) {
                    postAddToBasketEvent(list)
                } else {
                    postTicketNotFoundEvent()
                }
            }
        } else {
            val afDp = conversionData["af_dp"] as? String
            if (afDp != null && afDp.contains("addtobasket")) {
                // Without deep_link_value, the same encoded list is read from the tickets query
                // parameter of af_dp through Uri rather than through getParamValueFromUrl.
                val tickets = Uri.parse(afDp).getQueryParameter("tickets")
                val list = decodeTicketsInfo(tickets)
                if (list.isNotEmpty()) {
                    postAddToBasketEvent(list)
                } else {
                    postTicketNotFoundEvent()
                }
            }
        }
    }

    /**
     * Each post method first stores the event that getDeepLinkEvent will return and then posts its
     * bus counterpart. Here the stored and posted types differ but carry the same scheme id.
     */
    private fun postEnrollEvent(schemeId: String) {
        Timber.d("Post enroll event: %s", schemeId)
        deepLinkEvent = CorporateEnrollmentDeepLinkEvent(schemeId)
        SCApplication
            .getInstance()
            .bus.post(CorporateEnrollmentEvent(schemeId))
    }

    private fun postJourneyPlannerEvent() {
        deepLinkEvent = JourneyPlannerDeepLinkEvent
        SCApplication
            .getInstance()
            .bus.post(JourneyPlannerEvent)
    }

    private fun postAddToBasketEvent(list: List<TicketDeepLinkInfo>) {
        val params = AddToBasketDeepLinkParams(list)
        deepLinkEvent = AddToBasketDeepLinkEvent(params)
        SCApplication
            .getInstance()
            .bus.post(AddToBasketEvent(params))
    }

    /**
     * The same params object goes into both the stored TicketDeepLinkEvent and the posted
     * NewTicketEvent.
     */
    private fun postTicketEvent(uuid: String?, locationCode: String) {
        val params = TicketDeepLinkParams(uuid, locationCode)
        deepLinkEvent = TicketDeepLinkEvent(params)
        SCApplication
            .getInstance()
            .bus.post(NewTicketEvent(params))
    }

    private fun postTicketForYourJourneyEvent(
        ticketUuid: String,
        itineraryId: String,
        orig: String,
        origStopLabel: String?,
        origLocalityId: String?,
        dest: String,
        destStopLabel: String?,
        destLocalityId: String?,
        departureTime: String,
        timeType: String,
        passengerCodeQuantity: String,
    ) {
        // Underscores in the full-text names stand for spaces, so North_Gate becomes North Gate.
        // Stop labels and locality ids are passed on unchanged, including null.
        val origWithSpaces = orig.replace("_", " ")
        val originStop =
            SCLocation.StopData(origStopLabel)
        val originLocality =
            SCLocation.LocalityData(origLocalityId)
        val originLocation =
            SCLocation(null, null, origWithSpaces, originLocality, originStop)
        val destWithSpaces = dest.replace("_", " ")
        val destinationStop =
            SCLocation.StopData(destStopLabel)
        val destinationLocality =
            SCLocation.LocalityData(destLocalityId)
        val destinationLocation =
            SCLocation(
                null,
                null,
                destWithSpaces,
                destinationLocality,
                destinationStop
            )
        // The passenger string is parsed into code-to-count pairs and copied into an EnumMap keyed
        // by code. The traveler count is the sum of the counts, so two codes with counts 2 and 1
        // give 3.
        val passengerCodeAndQuantityMap =
            PassengerClass.deepLinkFormatToMap(passengerCodeQuantity)
        val passengerCodeAndQuantityEnumMap =
            EnumMap<PassengerClass.Code, Int>(passengerCodeAndQuantityMap)
        val travelersCount = passengerCodeAndQuantityEnumMap.values.sum()
        // The time parameter is epoch milliseconds; the caller has already checked that it is
        // numeric.
        val departureDate = Date(departureTime.toLong())
        val ticketForYourJourneyDeepLinkParams =
            TicketForYourJourneyDeepLinkParams(
                ticketUuid,
                itineraryId,
                originLocation,
                destinationLocation,
                travelersCount,
                departureDate,
                TargetTimeType.valueOf(timeType),
                passengerCodeAndQuantityEnumMap
            )
        // One params object is shared by the stored event and the NewTicketForYourJourneyEvent
        // posted on the bus.
        deepLinkEvent = TicketForYourJourneyDeepLinkEvent(ticketForYourJourneyDeepLinkParams)
        SCApplication
            .getInstance()
            .bus.post(NewTicketForYourJourneyEvent(ticketForYourJourneyDeepLinkParams))
    }

    private fun postTicketNotFoundEvent() {
        deepLinkEvent = TicketNotFoundEvent
        SCApplication
            .getInstance()
            .bus.post(TicketNotFoundEvent)
    }

    /**
     * The not-found event carries no data, and the stored value and the posted value are separate
     * instances.
     */
    private fun postTicketForYourJourneyNotFoundEvent() {
        deepLinkEvent = TicketForYourJourneyNotFoundEvent()
        SCApplication
            .getInstance()
            .bus.post(TicketForYourJourneyNotFoundEvent())
    }

    companion object {
        /**
         * Case-sensitive substring test for the five markers that the checks above act on;
         * schemeId marks enrollment links. A null url, or one with none of the markers, gives
         * false.
         */
        fun isDeepLinkIntent(url: String?): Boolean {
            if (url != null && url.contains("buyTickets")) return true
            if (url != null && url.contains("ticketForYourJourney")) return true
            if (url != null && url.contains("schemeId")) return true
            if (url != null && url.contains("addtobasket")) return true
            if (url != null && url.contains("journeyPlanner")) return true
            return false
        }
    }

    /**
     * Returns the named query value as UrlQuerySanitizer reads it, or null for a null url. When
     * the first read is empty, the result of the second read on the HTML-decoded url is returned,
     * whether or not it found anything.
     */
    private fun getParamValueFromUrl(url: String?, paramName: String): String? {
        return if (url != null) {
            var urlSanitizer = UrlQuerySanitizer(url)
            var value = urlSanitizer.getValue(paramName)
            // An empty value is treated like a missing one, so the parameter is looked up again
            // after HTML decoding, for example when the URL uses &amp; between parameters.
            if (TextUtils.isEmpty(value)) {
                // Retry after decoding HTML entities in the url
                val urlStringWithoutHTML = Html.fromHtml(url, 0).toString()
                urlSanitizer = UrlQuerySanitizer(urlStringWithoutHTML)
                value = urlSanitizer.getValue(paramName)
            }
            Timber.d("Get value: %s, by param: %s, from url", value, paramName)
            value
        } else null
    }
}
