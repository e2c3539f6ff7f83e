/*
 * Keeps a persisted queue of audit events (ticket activation and view, device authentication setup
 * and use) and sends the whole queue in one request when the device is online. It also publishes a
 * RuleState telling whether unsent data has passed its deadline. Events are stored as one JSON
 * string through SecureUserInfoManager and reloaded on every change. hasPendingEvents tracks
 * whether a queued event requires sending, and nextRetryDate mirrors a persisted deadline that
 * starts when a send containing a ticket activation fails. initState must run after injection: it
 * restores that state and subscribes to connectivity, whose changes either call trySendEvents or
 * update the published state.
 */
package com.sydera.logic;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sydera.Constants;
import com.sydera.logic.network.NetworkManager;
import com.sydera.model.auditevent.AuditEvent;
import com.sydera.model.auditevent.DeviceInfo;
import com.sydera.model.auditevent.Events;
import com.sydera.model.auditevent.MobileDeviceAuthenticationEvent;
import com.sydera.model.auditevent.MobileDeviceAuthenticationSetupEvent;
import com.sydera.model.auditevent.MobileTicketActivationEvent;
import com.sydera.model.auditevent.MobileTicketViewEvent;
import com.sydera.model.database.PurchasedTicket;
import com.sydera.model.tickets.AuditEventsQuery;
import com.sydera.model.tickets.TicketsResponse;
import com.sydera.utils.CLog;
import com.sydera.utils.CollectionUtils;
import com.sydera.utils.DateUtils;
import com.sydera.utils.framework.BaseObservableProperty;
import com.sydera.utils.framework.ObservableProperty;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public class NotificationAuditEventManager {

    private static final String logTag = NotificationAuditEventManager.class.getCanonicalName();

    /**
     * OK and NO_INTERNET reflect connectivity alone. DATA_TO_SEND means events are pending and the
     * retry deadline is still ahead; PAST_RULE means that deadline has passed.
     */
    public enum RuleState {
        OK,
        NO_INTERNET,
        DATA_TO_SEND,
        PAST_RULE,
    }

    SecureUserInfoManager secureUserInfoManager;

    DeviceInfo deviceInfo;

    NetworkManager networkManager;

    DatabaseManager databaseManager;

    Context context;

    ObservableProperty<RuleState> ruleStateProperty;

    /**
     * Chooses the retry window: fifteenMinutesMillis when true, seventyTwoHoursMillis otherwise.
     */
    boolean testSettingsTickets;

    /**
     * In-memory copy of the persisted retry deadline; null means no failed activation send is
     * being tracked.
     */
    private Date nextRetryDate;

    public ObservableProperty<RuleState> getCurrentStateOfNotificationData() {
        return ruleStateProperty;
    }

    /**
     * The deadline states are reported only when events are pending and the database reports at
     * least one ticket to use and at least one active ticket; otherwise connectivity alone
     * decides. Example: a failed activation send in test mode at 10:00 sets the deadline to 10:15,
     * so the state is DATA_TO_SEND at 10:10 and PAST_RULE at 10:20.
     */
    public RuleState getCurrentState() {
        if (hasPendingEvents.get() && databaseManager.getTicketToUseCount().get() > 0 && databaseManager.getActiveTicketsCount().get() > 0) {
            // There are message waiting to be sent & have a ticket.
            if (nextRetryDate != null) {  // check if next date, if also then app is in a past rule mode
                final Date now = new Date(System.currentTimeMillis());
                if (now.after(nextRetryDate)) {
                    return RuleState.PAST_RULE;
                } else {
                    return RuleState.DATA_TO_SEND;
                }
            } else {
                // there are no past time stamps for messages
                return networkManager.isOnline() ? RuleState.OK : RuleState.NO_INTERNET;
            }
        } else {
            // There are 0 messages waiting
            return networkManager.isOnline() ? RuleState.OK : RuleState.NO_INTERNET;
        }

    }

    /**
     * hasPendingEvents is true while the queue holds an event that requires sending; isSending
     * keeps sends from overlapping.
     */
    private AtomicBoolean hasPendingEvents = new AtomicBoolean();
    private AtomicBoolean isSending = new AtomicBoolean(false);

    /**
     * Camel-case mapper used both for the event list JSON and for the retry date JSON.
     */
    ObjectMapper objectMapper = SCServiceFactory.createObjectMapper(SCServiceFactory.JacksonNamingStrategy.CamelCase);

    /**
     * Order matters here. deviceInfo must be set before any event is built, and ruleStateProperty
     * must exist before the observer is added, because the observer writes to it.
     */
    void initState() {
        deviceInfo = this.secureUserInfoManager.getDeviceInfo();

        this.nextRetryDate = loadRetryDate();

        // The pending flag is restored only from stored events whose isRequiredSending is true,
        // not from the list size.
        this.hasPendingEvents.set(CollectionUtils.countMatching(loadEventList(), AuditEvent::isRequiredSending) > 0);
        ruleStateProperty = new ObservableProperty<>(getCurrentState());

        // Sends pending events or updates the state whenever connectivity changes
        this.networkManager.getIsConnectedObservableProperty().addObserver(connectivityObserver, BaseObservableProperty.Option.InitialValue);
        getCurrentState();
    }

    /**
     * Online with pending events starts a send, which sets the state itself when it finishes.
     * Online with nothing pending sets OK, and offline sets NO_INTERNET.
     */
    private ObservableProperty.Observer<Boolean> connectivityObserver = (observable, newValue, oldValue) -> {
        if (newValue) {
            if (hasPendingEvents.get()) {
                trySendEvents();
            } else {
                ruleStateProperty.set(RuleState.OK);
            }
        } else {
            ruleStateProperty.set(RuleState.NO_INTERNET);
        }
    };

    /**
     * Rewrites the whole stored list on every addition; the callers are synchronized, so
     * concurrent additions do not lose each other's events. With markPendingIfRequired false the
     * event stays queued without triggering a send of its own, and it still goes out with the next
     * batch.
     */
    private void addEvent(AuditEvent event, boolean markPendingIfRequired) {
        final List<AuditEvent> eventList = loadEventList();
        eventList.add(event);
        saveEventList(eventList);

        if (markPendingIfRequired) {
            hasPendingEvents.set(true);
        }
    }

    /**
     * The expiry is formatted only when a ticket is given; for a null ticket it is null. Both
     * timestamps use the same ISO-style pattern with a literal Z.
     */
    public synchronized void addTicketActivationEvent(String bookingReferenceStringFormated, PurchasedTicket ticket) {
        final Date now = new Date(System.currentTimeMillis());
        AuditEvent event = new MobileTicketActivationEvent(UUID.randomUUID().toString(),
                DateUtils.getFormatter("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(now),
                deviceInfo,
                bookingReferenceStringFormated,
                ticket != null ? DateUtils.getFormatter("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(ticket.getExpirationTime()) : null);

        addEvent(event, true);
    }

    /**
     * View events are queued without setting the pending flag.
     */
    public synchronized void addTicketViewEvent(String bookingReferenceStringFormated) {
        final Date now = new Date(System.currentTimeMillis());
        AuditEvent event = new MobileTicketViewEvent(UUID.randomUUID().toString(),
                DateUtils.getFormatter("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(now),
                deviceInfo,
                bookingReferenceStringFormated);

        addEvent(event, false);
    }

    /**
     * Both device authentication events record the customer UUID and the fixed method
     * "FINGERPRINT", and both mark the queue pending.
     */
    public synchronized void addDeviceAuthSetupEvent() {
        final Date now = new Date(System.currentTimeMillis());
        final AuditEvent auditEvent = new MobileDeviceAuthenticationSetupEvent(UUID.randomUUID().toString(),
                DateUtils.getFormatter("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(now),
                deviceInfo,
                secureUserInfoManager.getCustomerUUID(),
                "FINGERPRINT");

        addEvent(auditEvent, true);
    }

    public synchronized void addDeviceAuthEvent() {
        final Date now = new Date(System.currentTimeMillis());
        final AuditEvent auditEvent = new MobileDeviceAuthenticationEvent(UUID.randomUUID().toString(),
                DateUtils.getFormatter("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(now),
                deviceInfo,
                secureUserInfoManager.getCustomerUUID(),
                "FINGERPRINT");

        addEvent(auditEvent, true);
    }

    /**
     * compareAndSet lets only one caller start a send while isSending is false. sendEvents clears
     * the flag in its finally block, which in the subclass runs on the background thread.
     */
    public void trySendEvents() {
        if (isSending.compareAndSet(false, true)) {
            sendEvents();
        }
    }

    /**
     * Holds the monitor so no event can be added between loading the list and clearing it. On
     * success the queue, the deadline and the pending flag are cleared. On failure the events stay
     * queued, and a deadline is set only if none exists yet and the batch contained a ticket
     * activation. That way the window counts from the first failed activation send and later
     * failures do not push it back. The published state is recomputed in every case, including an
     * empty queue.
     */
    protected void sendEvents() {

        try {
            synchronized (this) {
                isSending.set(true);

                final List<AuditEvent> eventList = loadEventList();
                if (eventList.size() > 0) {
                    AuditEventsQuery.Builder builder = new AuditEventsQuery.Builder();
                    builder.addAuditEventList(eventList);
                    // The batch goes out through the TicketManager singleton for this context, and
                    // the response's success() chooses the branch below.
                    final TicketsResponse auditEventResponse = TicketManager_.getInstance_(context).auditEvent(builder.build());
                    if (auditEventResponse.success()) {
                        saveEventList(null);
                        saveRetryDate(null);
                        hasPendingEvents.set(false);
                        if (nextRetryDate != null) {
                            saveRetryDate(null);
                        }
                    } else if (nextRetryDate == null) {
                        final int activatedTickets = CollectionUtils.countMatching(eventList, new CollectionUtils.Predicate<AuditEvent>() {
                            @Override
                            public boolean test(AuditEvent auditEvent) {
                                return auditEvent instanceof MobileTicketActivationEvent;
                            }
                        });
                        // check if previous event was ticket activation, as they are only ones to trigger buffer period
                        if (activatedTickets > 0) { // the failed call included a ticket activation, so start the retry period
                            if (testSettingsTickets) {
                                final Date newDate = new Date(System.currentTimeMillis() + Constants.fifteenMinutesMillis);
                                saveRetryDate(newDate);
                            } else {
                                final Date newDate = new Date(System.currentTimeMillis() + Constants.seventyTwoHoursMillis);
                                saveRetryDate(newDate);
                            }
                        }
                    }
                }
                ruleStateProperty.set(getCurrentState());
            }
        } finally {
            isSending.set(false);
        }

    }

    /**
     * Stores the deadline as Jackson JSON through SecureUserInfoManager and updates the in-memory
     * copy; passing null clears the tracked deadline.
     */
    private void saveRetryDate(Date time) {
        String dateValue = null;
        try {
            dateValue = objectMapper.writeValueAsString(time);
        } catch (JsonProcessingException e) {
            CLog.a(logTag, "Error serializing event list", e);
        }
        secureUserInfoManager.setFirstUnsuccesfullAuditEventSentDateString(dateValue);
        nextRetryDate = time;
    }


    /**
     * Wraps the list in an Events object and stores its JSON. The success path in sendEvents
     * passes null here after a batch is delivered.
     */
    private void saveEventList(List<AuditEvent> eventList) {
        Events events = new Events();
        events.addEvents(eventList);

        String eventList_json = null;
        try {
            eventList_json = objectMapper.writeValueAsString(events);

        } catch (JsonProcessingException e) {
            Log.e(logTag, "Error when serializing AuditEvent list", e);
        }

        secureUserInfoManager.setAuditEventListString(eventList_json);
    }

    /**
     * Returns a new empty ArrayList when nothing is stored or the JSON cannot be read, so callers
     * can add to the result without a null check.
     */
    private List<AuditEvent> loadEventList() {

        List<AuditEvent> eventLis = new ArrayList<>();
        try {
            String json = secureUserInfoManager.getAuditEventListString();

            if (json != null && json.length() > 0) {
                Events events = objectMapper.readValue(json, Events.class);
                eventLis = events.getAuditEvents();
            }
        } catch (IOException e) {
            Log.e(logTag, "Error when deserializing AuditEventList", e);
        }

        return eventLis;
    }


    /**
     * Returns null for a missing or empty string and for unreadable JSON, which getCurrentState
     * treats as no deadline.
     */
    private Date loadRetryDate() {
        final String serializedDate = secureUserInfoManager.getFirstUnsuccesfullAuditEventSentDateString();
        if (!TextUtils.isEmpty(serializedDate)) {
            try {
                return objectMapper.readValue(serializedDate, Date.class);
            } catch (IOException e) {
                Log.e(logTag, "Error deserializing event list", e);
            }
        }
        return null;
    }

}
