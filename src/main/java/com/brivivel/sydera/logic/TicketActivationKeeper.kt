/*
 * Keeps purchased tickets' activation and expiry state in step with time that continues to pass,
 * using a server time when one is given and falling back to device clocks when it is not.
 * activateOrderItem stamps a single ticket with its activation moment and remaining time, saves it
 * and sends audit events, then always chains into refreshAndNotify. refreshTicketStatuses runs
 * inside one database transaction: it expires free tickets past their validity, recomputes the
 * remaining time of active ones, and then schedules a single ActiveTicketsWorker run for the next
 * expiry. refreshAndNotify wraps that refresh in a Single and broadcasts the same local action
 * whether the refresh succeeds or fails.
 */
package com.brivivel.sydera.logic

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.brivivel.core.Constants
import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.dagger.scopes.ApplicationScope
import com.brivivel.sydera.model.ticket.PurchasedTicket
import com.brivivel.sydera.utils.getCurrentTime
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.min
import io.reactivex.Single
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import io.reactivex.schedulers.Schedulers

/**
 * Application-scoped, so all callers share the same database, user-info and audit collaborators.
 */
@ApplicationScope
class TicketActivationKeeper(
    var databaseManager: DatabaseProvider,
    var secureUserInfoManager: SecureUserInfoManager,
    var notificationAuditEventManager: NotificationAuditEventManager
) {
    /**
     * Emits true whenever the callable completes, even if the ticket is missing or its update
     * threw, because those cases are only logged; an error is emitted only if the lookup itself
     * throws, for example when customerUUID is null. Runs on the io scheduler.
     */
    fun activateOrderItem(context: Context, orderItemUuid: String, serverTime: Long): Single<Boolean> {
        return Single.fromCallable {
            val ticket = databaseManager.getPurchasedTicket(
                secureUserInfoManager.customerUUID!!,
                orderItemUuid
            )
            if (ticket != null) {
                try {
                    // -1 is the sentinel for no server time; any given value only has its distance
                    // from the device clock logged here.
                    if (serverTime != -1L) {
                        CrashlyticsLogger.logError(
                            "activation with server Time diff: " + abs(
                                serverTime - System.currentTimeMillis()
                            ), RuntimeException("Server time diff")
                        )
                    }
                    // The current time comes from the stored server time and elapsed-realtime
                    // stamp, not from the serverTime argument.
                    val currentTime: Long = Calendar.getInstance().getCurrentTime(
                        secureUserInfoManager.serverTime,
                        secureUserInfoManager.elapsedRealtimeTimestamp
                    ).time
                    ticket.activationTime = Date(currentTime)
                    // Both monotonic clocks are snapshotted so that later refreshes can measure
                    // how much active time has passed.
                    ticket.lastUptimeMillis = SystemClock.uptimeMillis()
                    ticket.lastElapsedRealTime = SystemClock.elapsedRealtime()
                    // Remaining time is the ticket end date minus now; for an end date ten minutes
                    // away this is 600000 ms, which is also stored as the full active duration.
                    ticket.currentMillisOffsetToEnd =
                        ticket.orderItem!!.ticket!!
                            .getEndDate(currentTime)!!.time - currentTime
                    ticket.activeDurationTime = ticket.currentMillisOffsetToEnd
                    // Confirmed times are written only when the supplied server time is within the
                    // tolerance of the device clock; otherwise a later refresh with a close server
                    // time fills them in.
                    if (isServerTimeClose(serverTime)) {
                        ticket.confirmedActivationTime = currentTime
                        ticket.confirmedExpirationTime =
                            currentTime + ticket.activeDurationTime
                    }
                    ticket.expirationTime = Date(
                        currentTime + ticket.currentMillisOffsetToEnd
                    )
                    databaseManager.savePurchasedTicket(ticket)
                    notificationAuditEventManager.recordMobileTicketActivation(
                        orderItemUuid,
                        ticket
                    )
                    // Save, record and send happen in this order, so the audit event sees the
                    // ticket as saved.
                    notificationAuditEventManager.sendAuditEvents(null)
                } catch (e: Exception) {
                    CrashlyticsLogger.logException(e)
                }
            }
            true
        }
            .doOnError { throwable: Throwable? ->
                CrashlyticsLogger.logException(
                    throwable!!
                )
            }
            .flatMap({ activated: Boolean? ->
                if (activated!!) {
                    // The refresh runs with no server time, and its boolean result is replaced by
                    // true.
                    return@flatMap refreshAndNotify(context).map { true }
                }
                return@flatMap Single.just(activated)
            })
            .subscribeOn(Schedulers.io())
    }

    /**
     * Same check as isServerTimeClose, but against the given current time instead of the device
     * clock.
     */
    private fun isWithinTolerance(now: Long, serverTime: Long): Boolean {
        return serverTime != -1L && abs(serverTime - now) <= Constants.TWO_MINUTES_MILLIS
    }

    private fun isServerTimeClose(serverTime: Long): Boolean {
        val now = System.currentTimeMillis()
        return serverTime != -1L && abs(serverTime - now) <= Constants.TWO_MINUTES_MILLIS
    }

    /**
     * Returns whether serverTime was supplied and close to the device clock, not whether any
     * ticket changed. The context parameter is not read here.
     */
    fun refreshTicketStatuses(context: Context?, serverTime: Long): Boolean {
        val uptimeMillis = SystemClock.uptimeMillis()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // When no server time is given, the stored server time is used to derive the current time.
        val serverTimeRef: Long? = if (serverTime == -1L) null else serverTime
        val currentTime: Long =
            Calendar.getInstance().getCurrentTime(
                serverTimeRef ?: secureUserInfoManager.serverTime,
                secureUserInfoManager.elapsedRealtimeTimestamp
            ).getTime()
        val currentServerTime = Date(
            if (serverTime != -1L) {
                serverTime
            } else {
                currentTime
            }
        )
        // Both passes and the scheduling run in one transaction, so expiry updates and recomputed
        // offsets are committed together.
        databaseManager.getDb().runInTransaction({
            val ticketsFree = databaseManager.getPurchasedTicketsToUse()
            if (ticketsFree != null && ticketsFree.size > 0) {
                val expiredTickets: MutableList<PurchasedTicket> = ArrayList()
                for (ticket in ticketsFree) {
                    val endDate =
                        ticket.validTillTime
                    // A free ticket whose valid-till time has passed gets that time as its
                    // expiration and is marked expired, and the expired ones are saved in one
                    // batch.
                    if (endDate != null && endDate.before(currentServerTime)) {
                        ticket.expirationTime = endDate
                        ticket.isExpired = true
                        expiredTickets.add(ticket)
                    }
                }
                if (!expiredTickets.isEmpty()) {
                    databaseManager.savePurchasedTickets(expiredTickets)
                }
            }
            val activeTickets: List<PurchasedTicket>?
            val sign = serverTime.compareTo(-1) // -1 means no server time was given
            // Without a server time the stored active tickets are used; with one, the ticket set
            // is looked up for that time.
            activeTickets = if (sign == 0) {
                databaseManager.getActiveTickets()
            } else {
                databaseManager.getPurchasedTicketsAtTime(serverTime)
            }
            if (activeTickets != null && activeTickets.size > 0) {
                for (ticket in activeTickets) {
                    // Confirmed tickets with a close server time take their remaining time
                    // straight from the confirmed expiration, which ignores drift in the local
                    // clocks.
                    if (ticket.confirmedExpirationTime > 0 && isWithinTolerance(
                            currentTime,
                            serverTime
                        )
                    ) {
                        CrashlyticsLogger.logMessage(
                            "use serverTime to calculate currentMillisOffsetToEnd serverTime diff: " + abs(
                                currentTime - serverTime
                            )
                        )
                        ticket.currentMillisOffsetToEnd =
                            ticket.confirmedExpirationTime - currentTime
                        ticket.lastUptimeMillis = uptimeMillis
                        ticket.lastElapsedRealTime = elapsedRealtime
                    } else {
                        // Elapsed active time comes from elapsedRealtime, or from uptime for
                        // tickets that have no elapsed-realtime snapshot yet.
                        val delta =
                            if (ticket.lastElapsedRealTime == 0L) uptimeMillis - ticket.lastUptimeMillis else elapsedRealtime - ticket.lastElapsedRealTime
                        CrashlyticsLogger.logMessage("update ticket status with old algorithm, delta: $delta")
                        ticket.lastElapsedRealTime = elapsedRealtime
                        if (delta > 0) {
                            // The smaller of the counted-down offset and the wall-clock remainder
                            // wins, so a clock change can only shorten a ticket: 600000 minus a
                            // 60000 delta is 540000, and with a wall remainder of 550000 the
                            // result stays 540000.
                            ticket.currentMillisOffsetToEnd = min(
                                (ticket.currentMillisOffsetToEnd
                                        - delta), ticket.expirationTime!!.time - currentTime
                            )
                        } else {
                            // A non-positive delta means the monotonic count cannot be trusted, so
                            // the wall-clock remainder is used instead.
                            ticket.currentMillisOffsetToEnd =
                                ticket.expirationTime!!.time - currentTime
                            CrashlyticsLogger.logError(
                                "critical error: delta is below 0! $delta",
                                RuntimeException("delta is below 0")
                            )
                        }
                        if (isServerTimeClose(serverTime) && ticket.confirmedExpirationTime <= 0 && ticket.activeDurationTime > 0) {
                            CrashlyticsLogger.logMessage(
                                "calculate confirmedActivationTime after activate diff"
                                        + abs(currentTime - serverTime)
                            )
                            // The activation is back-dated by the time already used: a 600000 ms
                            // duration with 540000 left gives currentTime minus 60000, and
                            // expiration is currentTime plus 540000.
                            ticket.confirmedActivationTime =
                                currentTime - (ticket.activeDurationTime - ticket.currentMillisOffsetToEnd)
                            ticket.confirmedExpirationTime =
                                currentTime + ticket.currentMillisOffsetToEnd
                        }
                    }
                    // Without a server time only the expired flag is updated, by comparing the
                    // stored expiration with the current time.
                    if (sign == 0) {
                        val endDate =
                            ticket.expirationTime
                        if (endDate != null && endDate.before(currentServerTime)) {
                            ticket.isExpired = true
                        }
                    } else {
                        ticket.expirationTime =
                            Date(currentTime + ticket.currentMillisOffsetToEnd)
                        // A positive offset is added through Calendar as whole seconds plus the
                        // millisecond remainder; for example 540250 ms becomes 540 seconds plus
                        // 250 ms, which is the same instant as currentTime plus the offset.
                        if (ticket.currentMillisOffsetToEnd > 0) {
                            val calendar = Calendar.getInstance()
                            calendar.timeInMillis = currentTime
                            val secondsInLong = (ticket.currentMillisOffsetToEnd / 1000).toInt()
                            calendar.add(Calendar.SECOND, secondsInLong)
                            val msecondsInLong = (ticket.currentMillisOffsetToEnd - 1000L * secondsInLong).toInt()
                            calendar.add(Calendar.MILLISECOND, msecondsInLong)
                            ticket.expirationTime = calendar.time
                            ticket.isExpired = false
                        } else {
                            ticket.isExpired = true
                        }
                    }
                    databaseManager.savePurchasedTicket(ticket)
                }
            }
            // Scheduling uses the offsets just computed, so the next worker run matches the
            // refreshed state.
            scheduleActivationWork(activeTickets!!, ticketsFree!!)
        })
        return isServerTimeClose(serverTime)
    }

    /**
     * Errors are broadcast and still propagate downstream; success broadcasts the same action and
     * passes the boolean through.
     */
    fun refreshAndNotify(context: Context?, serverTime: Long = -1): Single<Boolean> {
        return Single.fromCallable {
            refreshTicketStatuses(context, serverTime)
        }
            .doOnError { throwable: Throwable? ->
                broadcastUpdateError(
                    context,
                    throwable!!
                )
            }
            .map { success: Boolean? ->
                broadcastDataUpdated(
                    context,
                    success!!
                )
            }
    }

    /**
     * Picks the nearest future ticket end among the active offsets and the free tickets'
     * valid-till times, and schedules one worker run for it.
     */
    private fun scheduleActivationWork(
        activeTickets: List<PurchasedTicket?>,
        purchasedTickets: List<PurchasedTicket?>
    ) {
        if (purchasedTickets.isEmpty() && activeTickets.isEmpty()) {
            return
        }
        val now = System.currentTimeMillis()
        var minDelay = Long.MAX_VALUE
        if (!activeTickets.isEmpty()) {
            for (ticket in activeTickets) {
                // Only remaining times of at least 1 ms count, so tickets that have already ended
                // do not shrink the delay to zero.
                if (ticket!!.currentMillisOffsetToEnd >= 1 && ticket.currentMillisOffsetToEnd < minDelay) {
                    minDelay = ticket.currentMillisOffsetToEnd
                }
            }
        }
        if (!purchasedTickets.isEmpty()) {
            for (ticket in purchasedTickets) {
                if (ticket!!.validTillTime != null) {
                    val finishTime = ticket.validTillTime!!.time - now
                    if (finishTime >= 1 && finishTime < minDelay) minDelay = finishTime
                }
            }
        }
        // With no candidate the delay is still Long.MAX_VALUE, so it is capped to the fallback
        // interval and the worker still runs periodically.
        if (minDelay > Constants.ONE_HUNDRED_TWENTY_MINUTES_MILLIS || minDelay < 0) {
            minDelay = Constants.ONE_HUNDRED_TWENTY_MINUTES_MILLIS
        }
        // The delay is truncated to seconds and one second is added, so 90500 ms becomes 91
        // seconds and the run falls after the end time.
        val seconds = TimeUnit.MILLISECONDS.toSeconds(minDelay).toInt()
        val tag = "TICKET_ACTIVATION_TAG"
        // Cancelling by tag first keeps at most one pending activation run from this method.
        WorkManager.getInstance().cancelAllWorkByTag(tag)
        val req = OneTimeWorkRequest.Builder(
            ActiveTicketsWorker::class.java
        ).addTag(
            tag
        ).setInitialDelay(
            (seconds + 1).toLong(),
            TimeUnit.SECONDS
        ).build()
        WorkManager.getInstance().enqueue(req)
    }

    companion object {

        private fun broadcastUpdateError(context: Context?, throwable: Throwable) {
            CrashlyticsLogger.logException(throwable)
            // Uses the same action as a successful update, so receivers cannot tell the two apart
            // by action and just reload.
            val intent = Intent("com.brivivel.DATA_UPDATED_INFO")
            if (context != null) {
                // The application context is used so that the broadcast does not depend on the
                // lifetime of the caller's context.
                LocalBroadcastManager.getInstance(context.applicationContext)
                    .sendBroadcast(intent)
            } else {
                CrashlyticsLogger.logException(RuntimeException("context is Null"))
            }
        }

        /**
         * Returns the success value unchanged so it can be used directly as the map result in
         * refreshAndNotify.
         */
        private fun broadcastDataUpdated(context: Context?, success: Boolean): Boolean {
            val intent = Intent("com.brivivel.DATA_UPDATED_INFO")
            val safeContext = context
            LocalBroadcastManager.getInstance(safeContext!!.applicationContext)
                .sendBroadcast(intent)
            return success
        }
    }
}
