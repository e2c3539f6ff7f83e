/*
 * Queues audit events (authentication, authentication setup, ticket activation, deletion, transfer
 * and view) as one JSON list in secure user storage and uploads them as a single batch through
 * TicketServiceRepository. Each record method builds an Event with the current timestamp, device
 * info and a random UUID, then appends it through a load-append-save of the stored list.
 * sendAuditEvents loads that list, sends it, empties storage and publishes the resulting
 * RuleState. Recording and sending share the instance lock, so an event cannot slip in between the
 * load and the clear. A failed upload of a batch containing ticket activations stores a deadline
 * 72 hours ahead as epoch millis, and getCurrentState compares that deadline with the clock.
 */
package com.brivivel.sydera.logic

import android.content.Context
import com.brivivel.core.Constants
import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.core.utils.DateUtils
import com.brivivel.sydera.dagger.scopes.ApplicationContext
import com.brivivel.sydera.dagger.scopes.ApplicationScope
import com.brivivel.sydera.model.auditevent.AuditEvent
import com.brivivel.sydera.model.auditevent.AuditEventsQuery
import com.brivivel.sydera.model.auditevent.AuditEventsRequest
import com.brivivel.sydera.model.auditevent.Event
import com.brivivel.sydera.model.auditevent.Events
import com.brivivel.sydera.model.ticket.PurchasedTicket
import com.brivivel.sydera.utils.framework.ObservableProperty
import com.brivivel.sydera.utils.isNetworkOnline
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import timber.log.Timber
import java.util.ArrayList
import java.util.Date
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

@ApplicationScope
class NotificationAuditEventManager(@ApplicationContext private val context: Context,
                                    private val secureUserInfoManager: SecureUserInfoManager,
                                    private val ticketServiceRepository: TicketServiceRepository,
                                    private val json: Json) { // Context is only needed to check network state


    /**
     * True while storage holds at least one event that should trigger sending. getCurrentState
     * reads it.
     */
    val hasAuditEventsToSend = AtomicBoolean()
    /**
     * Keeps sendPendingEventsIfOnline from starting a second upload while one is flagged as
     * running. It is reset in the finally of sendAuditEvents.
     */
    private val sending = AtomicBoolean(false)
    /**
     * In-memory copy of the stored deadline, set to the failure time plus 72 hours. It is null
     * when no deadline is pending.
     */
    private var firstUnsuccessfulSentDate: Date? = null

    /**
     * Set from getCurrentState at the end of every sendAuditEvents call, so observers see the
     * state after each attempt.
     */
    var currentStateOfNotificationData: ObservableProperty<RuleState>

    /**
     * getCurrentState only produces OK, DATA_TO_SEND or PAST_RULE.
     */
    enum class RuleState{ OK, NO_INTERNET, DATA_TO_SEND, PAST_RULE }

    init {
        // The flag must be set before getCurrentState runs on the next line, because the state
        // reads it.
        hasAuditEventsToSend.set(loadAuditEventList().isNotEmpty())
        currentStateOfNotificationData = ObservableProperty(getCurrentState())
        firstUnsuccessfulSentDate = loadFirstUnsuccessfulSentDate()
    }

    /**
     * Rewrites the whole stored list. Callers hold the instance lock, so two records cannot load
     * the same list and overwrite each other's event.
     */
    private fun addEvent(event: Event, hasEventsToSend: Boolean){
        loadAuditEventList().apply {
            add(event)
            saveAuditEventList(this)
        }
        if (hasEventsToSend) hasAuditEventsToSend.set(true)
    }

    private fun getFormattedCurrentDate(): String {
        val date = Date(System.currentTimeMillis())
        // The 'Z' is a quoted literal in the pattern, so it is written as is; the time zone comes
        // from whatever format DateUtils returns.
        val dateFormat = DateUtils().getJsonDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        return dateFormat.format(date)
    }

    private fun getRandomUUID(): String {
        return UUID.randomUUID().toString()
    }

    /**
     * The date is stored as a JSON-encoded Long of epoch millis, and saving null encodes to the
     * text null, which is why that string counts as no date. Example: a stored 1700000000000
     * decodes to Date(1700000000000).
     */
    private fun loadFirstUnsuccessfulSentDate(): Date? {
        val dateString = secureUserInfoManager.firstUnsuccesfullAuditEventSentDateString
        return if (dateString.isNullOrEmpty() || dateString == "null") {
            null //i do not believe in "nullOrNull" strings
        } else {
            try {
                Date(json.decodeFromString<Long>(dateString))
            } catch (ex: Exception) {
                Timber.e(ex, "Error deserializing event list ${secureUserInfoManager.firstUnsuccesfullAuditEventSentDateString}")
                null
            }
        }
    }

    /**
     * Returns a new mutable list on each call. An absent, empty or unparsable stored string yields
     * an empty list, which the next save then writes over whatever was stored.
     */
    private fun loadAuditEventList(): ArrayList<Event> {
        try {
            val sale = secureUserInfoManager.auditEventListString
            return if (sale != null && sale.isNotEmpty()) {
                val result: Events = json.decodeFromString<Events>(sale)
                result.event
            } else ArrayList()
        } catch (e: Exception) {
            Timber.e(e, "Error when deserializing AuditEventList")
            return ArrayList()
        }
    }

    private fun saveAuditEventList(list: ArrayList<Event>) {
        val eventsToSave = Events(list)
        var result: String? = null
        try {
            result = json.encodeToString(eventsToSave)
        } catch (e: Exception) {
            Timber.e(e, "Error when serializing AuditEvent list")
        }
        // When encoding fails, null is passed on instead of the earlier value being kept.
        secureUserInfoManager.saveAuditEventListString(result)
    }

    private fun saveFirstUnsuccessfulSentDate(date: Date?) {
        var result:kotlin.String? = null;
        try
        {
            result = json.encodeToString(date?.time)
        }
        catch (ex:Exception)
        {
            CrashlyticsLogger.logError("Error serializing event list", ex)
        }
        secureUserInfoManager.saveLastUnsuccesfullAuditEventSentDateString(result)
        // The field is updated after storage so getCurrentState sees the new deadline without
        // reloading it.
        firstUnsuccessfulSentDate = date
    }



    /**
     * Every record method shares the instance lock with the block in sendAuditEvents. Without it,
     * an event appended between that block loading the list and clearing it would be lost.
     */
    @Synchronized
    fun recordMobileDeviceAuthentication() {
        // Nothing is recorded when no customer UUID is stored.
        val customerUUID = secureUserInfoManager.customerUUID ?: return
        val event = Event()
        event.mobileDeviceAuthenticationEvent = AuditEvent.MobileDeviceAuthenticationEvent(
                getFormattedCurrentDate(),
                secureUserInfoManager.deviceInfo,
                getRandomUUID(),
                customerUUID,
                "FINGERPRINT")
        addEvent(event, true)
    }

    @Synchronized
    fun recordMobileDeviceAuthenticationSetup() {
        val customerUUID = secureUserInfoManager.customerUUID ?: return
        val event = Event()
        event.mobileDeviceAuthenticationSetupEvent = AuditEvent.MobileDeviceAuthenticationSetupEvent(
                getFormattedCurrentDate(),
                secureUserInfoManager.deviceInfo,
                getRandomUUID(),
                customerUUID,
                "FINGERPRINT")
        addEvent(event, true)
    }


    @Synchronized
    fun recordMobileTicketActivation(purchaseId: String?, purchasedTicket: PurchasedTicket?) {
        // Only purchaseId is required. A missing ticket or expiration time gives a null expiration
        // text, and the QR item UUID may also be null.
        if (purchaseId == null) return
        val expirationTimeText = if (purchasedTicket?.expirationTime != null) {
            purchasedTicket.expirationTime?.let { expirationTime ->
                DateUtils().getJsonDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(expirationTime)
            }
        } else
            null

        val activationEvent = AuditEvent.MobileTicketActivationEvent(
                getFormattedCurrentDate(),
                secureUserInfoManager.deviceInfo,
                getRandomUUID(),
                purchaseId,
                expirationTimeText,
                purchasedTicket?.qrItemUuid)
        val event = Event()
        event.mobileTicketActivationEvent = activationEvent
        addEvent(event, true)
    }

    @Synchronized
    fun recordMobileTicketDeleted(purchaseId: String?, purchaseNumber: String?, productName: String?) {
        // All three values are required; if any is null, no event is recorded.
        if (purchaseNumber == null || purchaseId == null || productName == null) return

            val eventData = AuditEvent.MobileTicketDeletedEvent(
                    getFormattedCurrentDate(),
                    secureUserInfoManager.deviceInfo,
                    getRandomUUID(),
                    purchaseNumber,
                    purchaseId,
                    productName)
        val event = Event()
        event.mobileTicketDeletedEvent = eventData
            addEvent(event, true)

    }

    @Synchronized
    fun recordMobileTicketTransfer(purchaseNumber: String?, toEmail: String?, errorId: String?) {
        // errorId is optional; the event is recorded only when the purchase number, the stored
        // customer UUID and the recipient email are all present.
        val fromCustomerUUID = secureUserInfoManager.customerUUID
        if (purchaseNumber != null && fromCustomerUUID != null && toEmail != null) {
            val eventData = AuditEvent.MobileTicketTransferEvent(
                    getFormattedCurrentDate(),
                    secureUserInfoManager.deviceInfo,
                    getRandomUUID(),
                    purchaseNumber,
                    fromCustomerUUID,
                    toEmail,
                    errorId)
            val event = Event()
            event.mobileTicketTransferEvent = eventData
            addEvent(event, true)
        }
    }

    @Synchronized
    fun recordMobileTicketView(purchaseNumber: String?) {
            if (purchaseNumber != null) {
                val eventData = AuditEvent.MobileTicketViewEvent(
                        getFormattedCurrentDate(),
                        secureUserInfoManager.deviceInfo,
                        getRandomUUID(),
                        purchaseNumber)
                val event = Event()
                event.mobileTicketViewEvent = eventData
                addEvent(event, false)
            }
    }

    /**
     * Example: a failed upload at 10:00 Monday with an activation event sets the deadline to 10:00
     * Thursday. Until then the pending flag gives DATA_TO_SEND, and afterwards it gives PAST_RULE.
     * With no flag or no deadline the state is OK.
     */
    fun getCurrentState(): RuleState {
        val firstDate = firstUnsuccessfulSentDate
        if(hasAuditEventsToSend.get() && firstDate != null){
            if(Date(System.currentTimeMillis()).after(firstDate)) {
                return RuleState.PAST_RULE
            }
            else {
                return RuleState.DATA_TO_SEND
            }
        }
        return RuleState.OK
    }

    fun sendPendingEventsIfOnline() {
        // Returns silently when offline. compareAndSet lets only one caller start an upload while
        // sending is true.
        if(!isNetworkOnline(context)) return

        if(sending.compareAndSet(false, true)) {
            sendAuditEvents(null)
        }
    }

    /**
     * Sends the stored audit events to the backend and clears the stored list afterwards. When sending
     * fails and no deadline is set yet, a deadline is set if there are ticket activation events.
     */
    fun sendAuditEvents(evaluateState: (() -> Unit)?)
    {
        try {
            // The load-send-clear sequence runs under the instance lock and waits for the
            // repository result inside it, so record calls block until the request returns.
            synchronized(this) {

                sending.set(true)

                //send
                val currentList = loadAuditEventList()
                // An empty list skips the request but still republishes the state below.
                if(currentList.size > 0) {
                    val mobileTicketsEventsRequest = AuditEventsRequest(Events(currentList))
                    val query = AuditEventsQuery(mobileTicketsEventsRequest)
                    val result = ticketServiceRepository.auditEvent(query)

                    // On success the deadline and pending flag are cleared and the optional
                    // callback runs. The callback is not invoked on failure.
                    if(result.success()) {
                        saveFirstUnsuccessfulSentDate(null)
                        hasAuditEventsToSend.set(false)
                            if(firstUnsuccessfulSentDate != null) saveFirstUnsuccessfulSentDate(null)

                        evaluateState?.invoke()

                    }
                        else if (firstUnsuccessfulSentDate == null) {
                            val currentPurchaseEvents =  arrayListOf<AuditEvent.MobileTicketActivationEvent>()

                            for(event in currentList){
                                event.mobileTicketActivationEvent?.let { currentPurchaseEvents.add(it) }
                            }

                            if(currentPurchaseEvents.isNotEmpty())
                            {
                                saveFirstUnsuccessfulSentDate(Date(System.currentTimeMillis()+ Constants.SEVENTY_TWO_HOURS_MILLIS))
                            }
                        }

                    saveAuditEventList(ArrayList())
                }



                // Runs after every attempt, including an empty list or a failed upload.
                currentStateOfNotificationData.set(getCurrentState())
            }
        } finally {
            // Reset even when the request throws, so later sendPendingEventsIfOnline calls are not
            // blocked.
            sending.set(false)
        }
    }
}
