/*
 * Keeps purchased-ticket activation and expiry data in Realm current across clock changes and
 * reboots, and schedules jobs that recheck it. activateTicket stamps activation time, clock
 * baselines and remaining time, then chains into updateTicketStatus. updateTicketStatusAt marks
 * unactivated tickets past their valid-till date as expired, recomputes the remaining time of
 * activated tickets, schedules the next check through scheduleStatusUpdate, and broadcasts
 * com.brivivel.DATA_UPDATED_INFO whether it succeeds or fails. Activation and status updates take
 * one shared lock with a timeout, so a busy lock yields false rather than a blocked thread.
 * refreshTicketsAfterBoot resets the clock baselines after a restart and then queues a status
 * check.
 */
package com.sydera.logic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;
import com.firebase.jobdispatcher.Trigger;
import com.sydera.Constants;
import com.sydera.R;
import com.sydera.model.database.PurchasedTicket;
import com.sydera.utils.CLog;

import io.fabric.sdk.android.Fabric;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmResults;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class TicketActivationKeeper extends BroadcastReceiver {

    private final static String TAG = TicketActivationKeeper.class.getCanonicalName();
    /**
     * Shared by activateTicket and updateTicketStatusAt. activateTicket releases it in its finally
     * block before flatMap starts the status update, so the two never hold it at the same time.
     */
    private static final Lock lock = new ReentrantLock();

    public TicketActivationKeeper() {
    }

    /**
     * -1 is the "no server time" marker used across this class and always fails. Otherwise the
     * server time must lie within SERVER_TIME_TOLERANCE_MILLIS of the device clock in either
     * direction.
     */
    private static boolean isWithinServerTimeTolerance(long serverTime) {
        return serverTime != -1L && Math.abs(serverTime - System.currentTimeMillis()) <= Constants.SERVER_TIME_TOLERANCE_MILLIS;
    }

    /**
     * synchronized covers only building the Single; the callable runs later, on subscription. A
     * null id yields an error Single instead of an exception.
     */
    public static synchronized Single<Boolean> activateTicket(final Context context, @NonNull final String purchasedTicketId, final Long serverTimeAfterActivation) {
        if (purchasedTicketId == null) {
            return Single.error(new RuntimeException(TAG + "orderItemUuid connot be null"));
        }

        return Single.fromCallable(() -> {
            // Waits at most 200 ms. On timeout it returns false, and flatMap passes that false on
            // without running a status update.
            if (lock.tryLock(200, TimeUnit.MILLISECONDS)) {
                try (Realm realm = Realm.getDefaultInstance()) {
                    realm.executeTransaction(realmx -> {
                        // If no ticket matches the id, the transaction writes nothing, yet the
                        // callable still returns true and the status update still runs.
                        PurchasedTicket purchasedTicket = DatabaseManager_.getInstance(context).getPurchasedTicket(realmx, purchasedTicketId);
                        if (purchasedTicket != null) {
                            if (serverTimeAfterActivation != -1)
                                CLog.logEvent(TAG, "activation with server Time diff: " + (Math.abs(serverTimeAfterActivation - System.currentTimeMillis())));

                            // One wall-clock reading is used for the activation time, the offset
                            // and the expiration, so all three agree.
                            long currentTimeMillis = System.currentTimeMillis();
                            //activate ticket
                            purchasedTicket.setActivationTime(new Date(currentTimeMillis));
                            // Uptime and elapsed-realtime snapshots are the baselines from which
                            // updateTicketStatusAt measures how much time has passed.
                            purchasedTicket.setLastUptimeMillis(SystemClock.uptimeMillis());
                            purchasedTicket.setLastElapsedRealTime(SystemClock.elapsedRealtime());

                            // Test builds give every ticket the fixed TEST_TICKET_DURATION_MILLIS.
                            // Otherwise the remaining time is the backend end date minus now; for
                            // an end date two hours away that is 7,200,000 ms.
                            if (context.getResources().getBoolean(R.bool.test_settings_tickets)) {
                                purchasedTicket.setCurrentMillisOffsetToEnd(Constants.TEST_TICKET_DURATION_MILLIS);
                            } else {
                                long expirationTimeFromBackendSide = purchasedTicket.getOrderItem().getTicket().getEndDate().getTime();
                                purchasedTicket.setCurrentMillisOffsetToEnd(expirationTimeFromBackendSide - currentTimeMillis);
                            }
                            // Keeps the full length at activation. updateTicketStatusAt later uses
                            // it to work back to a confirmed activation time.
                            purchasedTicket.setActiveDurationTime(purchasedTicket.getCurrentMillisOffsetToEnd());
                            //set corrected time after activation
                            if (isWithinServerTimeTolerance(serverTimeAfterActivation)) {
                                // The confirmed times come from the device clock, recorded only
                                // once the server time has shown that clock to be within
                                // tolerance.
                                purchasedTicket.setConfirmedActivationTime(currentTimeMillis);
                                purchasedTicket.setConfirmedExpirationTime(currentTimeMillis + purchasedTicket.getActiveDurationTime());
                            }
                            purchasedTicket.setExpirationTime(new Date(currentTimeMillis + purchasedTicket.getCurrentMillisOffsetToEnd()));
                            // Recorded inside the same transaction as the ticket changes.
                            NotificationAuditEventManager_.getInstance(context).addTicketActivationEvent(purchasedTicketId, purchasedTicket);
                        }
                    });
                } finally {
                    lock.unlock();
                }
                return true;
            }
            return false;
        })
                .doOnError(e -> CLog.logError(TAG, e.getMessage(), e))
                .flatMap(activationSuccess -> {
                    // A successful activation returns whatever the status update returns, so its
                    // lock timeout also surfaces as false.
                    if (activationSuccess) {
                        return TicketActivationKeeper.updateTicketStatus(context);
                    }
                    return Single.just(activationSuccess);
                })
                .b(Schedulers.b());
    }

    //Jobs Scheduling
    private static void scheduleStatusUpdate(Context context, RealmResults<PurchasedTicket> activatedTickets, RealmResults<PurchasedTicket> unactivatedTickets) {
        // With no tickets of either kind, nothing is scheduled.
        if (unactivatedTickets.size() > 0 || activatedTickets.size() > 0) {
            long currentTimeMillis = System.currentTimeMillis();
            // For activated tickets, the candidate delay is each ticket's remaining time; the
            // smallest one wins.
            long minActivatedTicketOffset = Long.MAX_VALUE;
            if (activatedTickets.size() > 0) {
                for (PurchasedTicket ticket : activatedTickets) {
                    if (ticket.getCurrentMillisOffsetToEnd() < minActivatedTicketOffset) {
                        minActivatedTicketOffset = ticket.getCurrentMillisOffsetToEnd();
                    }
                }
            }

            long minUnactivatedTicketOffset = Long.MAX_VALUE;

            if (unactivatedTickets.size() > 0) {
                for (PurchasedTicket ticket : unactivatedTickets) {
                    // Unactivated tickets with no valid-till date, or whose date has already
                    // passed, add no candidate delay.
                    if (ticket.getValidTillTime() == null) {
                        continue;
                    }
                    long lastTimeToActivate = ticket.getValidTillTime().getTime() - currentTimeMillis;
                    if (lastTimeToActivate <= 0) {
                        continue;
                    }
                    if (lastTimeToActivate < minUnactivatedTicketOffset) {
                        minUnactivatedTicketOffset = lastTimeToActivate;
                    }
                }
            }

            // If no ticket yields a candidate, both minimums stay Long.MAX_VALUE and the cap below
            // reduces the delay to MAX_STATUS_CHECK_INTERVAL_MILLIS.
            long minValidUnactivatedTicketOffset = Math.min(minActivatedTicketOffset, minUnactivatedTicketOffset);

            if (minValidUnactivatedTicketOffset > Constants.MAX_STATUS_CHECK_INTERVAL_MILLIS) {
                minValidUnactivatedTicketOffset = Constants.MAX_STATUS_CHECK_INTERVAL_MILLIS;
            }
            // toSeconds truncates, and the +1 in the trigger window puts the check just after the
            // deadline. For example, 90,500 ms becomes 90 s and the job fires at 91 s.
            int intervalInSeconds = (int) TimeUnit.MILLISECONDS.toSeconds(minValidUnactivatedTicketOffset);
            Log.i(TAG, "update status in: " + intervalInSeconds);
            FirebaseJobDispatcher jobDispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(context));

            // Runs TicketActivationKeeperServiceOff under the tag "WAKE_UP_TO_CHECK_STATUS_KEY".
            // That service's stop handler does not dispose its subscription for a job with this
            // tag.
            Job job = jobDispatcher.a()
                    // the JobService that will be called
                    .setService(TicketActivationKeeperServiceOff.class)
                    .a(1)
                    .a(true)
                    .setTag("WAKE_UP_TO_CHECK_STATUS_KEY")
                    .setTrigger(Trigger.executionWindow(intervalInSeconds + 1, intervalInSeconds + 1))
                    .j();
            jobDispatcher.b(job);
        }
    }

    /**
     * Called by TicketActivationKeeper_ for boot and unlock broadcasts; the scheduled
     * TicketActivationKeeperService runs refreshTicketsAfterBoot.
     */
    public void scheduleActivationJob(Context context) {
        FirebaseJobDispatcher jobDispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(context));

        Job jobWithDelay = jobDispatcher.a()
                // the JobService that will be called
                .setService(TicketActivationKeeperService.class)
                .a(1)
                .setTag(TicketActivationKeeperService.TAG)
                .setTrigger(Trigger.a)
                .j();
        jobDispatcher.b(jobWithDelay);
    }

    //ReStart processing
    public static void refreshTicketsAfterBoot(Context context) {

        long lastUptimeMillis = SystemClock.uptimeMillis();
        long currentTimeElapsed = SystemClock.elapsedRealtime();
        Date currentTime = new Date(System.currentTimeMillis());

        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        List<PurchasedTicket> activedTickets = DatabaseManager_.getInstance(context).getActivatedTickets(realm);
        if (activedTickets != null && activedTickets.size() > 0) {
            for (PurchasedTicket ticket : activedTickets) {
                ticket.setLastUptimeMillis(lastUptimeMillis);
                ticket.setLastElapsedRealTime(currentTimeElapsed);
                // Example: with the stored expiration 30 minutes after the current wall-clock
                // time, the offset becomes 1,800,000 ms.
                ticket.setCurrentMillisOffsetToEnd(ticket.getExpirationTime().getTime() - currentTime.getTime());
            }
        }
        realm.commitTransaction();
        realm.close();

        // Passes no intent, so scheduleStatusCheck only queues the job.
        scheduleStatusCheck(context, null);
    }

    /**
     * The intent is used only for logging. Its action "android.intent.action.TIME_SET" equals
     * Intent.ACTION_TIME_CHANGED and also gets the new local time logged.
     */
    public static void scheduleStatusCheck(Context context, @Nullable Intent intent) {
        if (intent != null) {
            CLog.logEvent(TAG, "action: " + intent.getAction());
            Log.i(TAG, "action: " + intent.getAction());
            if (Intent.ACTION_TIME_CHANGED.equals(intent.getAction())) {
                Date date = new Date();
                DateFormat mediumDateFormat = SimpleDateFormat.getDateTimeInstance();
                String dateTime = mediumDateFormat.format(date);
                CLog.logEvent(TAG, "TIME CHANGED" + dateTime);
            }
        }
        FirebaseJobDispatcher jobDispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(context));

        // Uses the service's own TAG rather than the wake-up tag, so stopping this job disposes
        // the running update.
        Job jobWithDelay = jobDispatcher.a()
                // the JobService that will be called
                .setService(TicketActivationKeeperServiceOff.class)
                .a(1)
                .setTag(TicketActivationKeeperServiceOff.TAG)
                .setTrigger(Trigger.a)
                .j();
        jobDispatcher.b(jobWithDelay);
    }


    /**
     * -1 means no server time: unactivated tickets are checked against the device clock and the
     * monotonic-clock path is used.
     */
    public static Single<Boolean> updateTicketStatus(final Context context) {
        return updateTicketStatusAt(context, -1);
    }

    public static Single<Boolean> updateTicketStatusAt(final Context context, long serverTimeStamp) {
        return Single.fromCallable(() -> {
            // Waits up to one second for the lock. On timeout it returns false, which the map
            // below still broadcasts.
            if (lock.tryLock(1, TimeUnit.SECONDS)) {
                try (Realm realm = Realm.getDefaultInstance()) {
                    realm.executeTransaction(newRealm -> {
                        long lastUptimeMillis = SystemClock.uptimeMillis();
                        long currentTimeElapsed = SystemClock.elapsedRealtime();
                        long currentTime = System.currentTimeMillis();
                        DatabaseManager databaseManager = DatabaseManager_.getInstance(context);
                        // The reference date for unactivated tickets is the server time when one
                        // is given, and the device time otherwise.
                        Date currentDate = new Date(serverTimeStamp != -1L ? serverTimeStamp : currentTime);
                        RealmResults<PurchasedTicket> unactivatedTickets = databaseManager.getUnactivatedTickets(newRealm);
                        if (unactivatedTickets != null && unactivatedTickets.size() > 0) {
                            for (PurchasedTicket ticket : unactivatedTickets) {
                                Date ticketValidTillTime = ticket.getValidTillTime();
                                //this is strange and anrmal behavior
                                if (ticketValidTillTime == null && Fabric.j()) {
                                    for (PurchasedTicket exceptionTicket : unactivatedTickets) {
                                        Crashlytics.log("Other tickets to use " + exceptionTicket);
                                    }
                                    CLog.logError(TAG, "Ticket with validTillName NULL " + ticket, new RuntimeException("validTillTime is null"));
                                }
                                if (ticketValidTillTime != null) {
                                    // Expiry is stamped with the reference date itself, not the
                                    // earlier valid-till date.
                                    if (ticketValidTillTime.before(currentDate)) {
                                        ticket.setExpirationTime(currentDate);
                                        ticket.setExpired(true);
                                    }
                                }
                            }
                        }
                        //update activated tickets
                        RealmResults<PurchasedTicket> activatedTickets;
                        if (serverTimeStamp == -1L) {
                            activatedTickets = databaseManager.getActivatedTickets(newRealm);
                        } else {
                            activatedTickets = databaseManager.getActiveTicketsAt(newRealm, serverTimeStamp);
                        }
                        if (activatedTickets != null && activatedTickets.size() > 0) {
                            for (PurchasedTicket ticket : activatedTickets) {
                                // With a confirmed expiration and a server time within tolerance,
                                // the remaining time is read straight from the wall clock. For
                                // example, a confirmed expiration 600,000 ms ahead gives an offset
                                // of 600,000, and the baselines are reset.
                                if (ticket.getConfirmedExpirationTime() > 0 && isWithinServerTimeTolerance(serverTimeStamp)) {
                                    CLog.logEvent(TAG, "use serverTime to calculate currentMillisOffsetToEnd " + "serverTime diff: " + (Math.abs(currentTime - serverTimeStamp)));
                                    ticket.setCurrentMillisOffsetToEnd(ticket.getConfirmedExpirationTime() - currentTime);
                                    ticket.setLastUptimeMillis(lastUptimeMillis);
                                    ticket.setLastElapsedRealTime(currentTimeElapsed);
                                } else {
                                    //method of count time
                                    long delta = 0;
                                    // A zero elapsed baseline means only the uptime baseline was
                                    // stored, so uptime is used. Uptime stops during deep sleep,
                                    // while elapsed realtime keeps counting.
                                    if (ticket.getLastElapsedRealTime() == 0) {
                                        delta = lastUptimeMillis - ticket.getLastUptimeMillis();
                                    } else {
                                        delta = currentTimeElapsed - ticket.getLastElapsedRealTime();
                                    }
                                    CLog.logEvent(TAG, "update ticket status with old algorithm, delta: " + delta);
                                    // Only the elapsed baseline is refreshed. From then on it is
                                    // nonzero, and later updates use elapsed time.
                                    ticket.setLastElapsedRealTime(currentTimeElapsed);
                                    if (delta > 0) {
                                        // Example: offset 600,000 and delta 60,000 give 540,000.
                                        // If the stored expiration is only 500,000 ms away by the
                                        // wall clock, the smaller value, 500,000, is kept.
                                        long offset = ticket.getCurrentMillisOffsetToEnd() - delta;
                                        long timeToExpire = ticket.getExpirationTime().getTime() - currentTime;
                                        if (offset > timeToExpire) {
                                            offset = timeToExpire;
                                        }
                                        ticket.setCurrentMillisOffsetToEnd(offset);
                                    } else {
                                        // A zero or negative delta cannot be used to count down,
                                        // so the offset falls back to the stored expiration minus
                                        // the wall clock.
                                        ticket.setCurrentMillisOffsetToEnd(ticket.getExpirationTime().getTime() - currentTime);
                                        CLog.logError(TAG, "critical error: delta is below 0! " + delta, new RuntimeException("delta is below 0"));
                                    }

                                    // Fills in the confirmed times once, for tickets activated
                                    // without a usable server time. Example: duration 3,600,000
                                    // and remaining 3,000,000 give an activation 600,000 ms ago
                                    // and an expiration 3,000,000 ms from now.
                                    if (isWithinServerTimeTolerance(serverTimeStamp) && ticket.getConfirmedExpirationTime() <= 0 && ticket.getActiveDurationTime() > 0) {
                                        CLog.logEvent(TAG, "calculate confirmedActivationTime after activate" + " diff" + (Math.abs(currentTime - serverTimeStamp)));
                                        ticket.setConfirmedActivationTime(currentTime - (ticket.getActiveDurationTime() - ticket.getCurrentMillisOffsetToEnd()));
                                        ticket.setConfirmedExpirationTime(currentTime + ticket.getCurrentMillisOffsetToEnd());
                                    }
                                }
                                ticket.setExpirationTime(new Date(currentTime + ticket.getCurrentMillisOffsetToEnd()));

                                // A positive offset replaces the expiration with a Calendar-based
                                // time. The offset is split into seconds and leftover milliseconds
                                // because Calendar.add takes an int; 90,500 becomes 90 s plus 500
                                // ms.
                                if (ticket.getCurrentMillisOffsetToEnd() > 0) {
                                    Calendar c = Calendar.getInstance();
                                    int seconds = (int) (ticket.getCurrentMillisOffsetToEnd() / 1000);
                                    int milliseconds = (int) (ticket.getCurrentMillisOffsetToEnd() - (seconds * 1000L));
                                    c.add(Calendar.SECOND, seconds);
                                    c.add(Calendar.MILLISECOND, milliseconds);
                                    Date newExpTime = c.getTime();
                                    ticket.setExpirationTime(newExpTime);
                                    ticket.setExpired(false);
                                } else {
                                    // Otherwise the expiration set above, which is now or in the
                                    // past, stays in place.
                                    ticket.setExpired(true);
                                }
                            }
                        }
                        //check the time to activate
                        scheduleStatusUpdate(context, activatedTickets, unactivatedTickets);
                        DatabaseManager_.getInstance(context).saveRealmToFile();
                    });
                } finally {
                    lock.unlock();
                }
                return true;
            }
            return false;
        })
                .doOnError(e -> {
                    // Listeners are told about failures as well, so the UI can reload even when
                    // the update threw.
                    CLog.logError(TAG, e.getMessage(), e);
                    Intent intent = new Intent("com.brivivel.DATA_UPDATED_INFO");
                    if (context != null) {
                        context.sendBroadcast(intent);
                    } else {
                        CLog.logError(TAG, null, new RuntimeException("context is Null"));
                    }
                })
                .map((result) -> {
                    // Broadcast for both true and false results.
                    Intent intent = new Intent("com.brivivel.DATA_UPDATED_INFO");
                    context.sendBroadcast(intent);
                    return result;
                });
    }

    /**
     * Empty here; TicketActivationKeeper_ overrides it and routes system broadcasts.
     */
    @Override
    public void onReceive(Context context, Intent intent) {

    }
}
