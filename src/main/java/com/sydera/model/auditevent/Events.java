/*
 * Collects audit events for JSON as a list of Event wrappers. Each wrapper carries one event in
 * its own typed field, and only non-null fields are written. addEvent and addEvents turn
 * AuditEvent objects into wrappers through getJsonEvnet. getAuditEvents turns the wrappers back
 * into AuditEvent objects.
 */
package com.sydera.model.auditevent;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Builder;

public class Events {

    /**
     * Jackson reaches this non-public field through getEvent and setEvent. addEvent and
     * getAuditEvents assume it is not null, so passing null to setEvent makes them throw.
     */
    List<Event> events = new ArrayList<>();

    public void setEvent(List<Event> events) {
        this.events = events;
    }

    public List<Event> getEvent() {
        return events;
    }

    public void addEvent(AuditEvent auditEvent) {
        events.add(auditEvent.getJsonEvnet());
    }

    public void addEvents(List<AuditEvent> auditEvent) {
        // A null list is ignored, while a null element would throw inside addEvent.
        if (auditEvent != null) {
            for (AuditEvent event : auditEvent) {
                addEvent(event);
            }
        }
    }

    @JsonIgnore
    public List<AuditEvent> getAuditEvents() {
        List<AuditEvent> auditEvents = new ArrayList<>(events.size());
        for (Event event : events) {
            if (event.mobileDeviceAuthenticationEvent != null) {
                auditEvents.add(event.mobileDeviceAuthenticationEvent);
            } else if (event.mobileDeviceAuthenticationSetupEvent != null) {
                auditEvents.add(event.mobileDeviceAuthenticationSetupEvent);
            } else if (event.mobileTicketActivationEvent != null) {
                auditEvents.add(event.mobileTicketActivationEvent);
            } else if (event.mobileTicketViewEvent != null) {
                auditEvents.add(event.mobileTicketViewEvent);
            }
        }
        return auditEvents;
    }

    public static class Event implements Serializable {
        @JsonInclude(JsonInclude.Include.NON_NULL)
        public MobileTicketActivationEvent mobileTicketActivationEvent;
        @JsonInclude(JsonInclude.Include.NON_NULL)
        public MobileTicketViewEvent mobileTicketViewEvent;
        @JsonInclude(JsonInclude.Include.NON_NULL)
        public MobileDeviceAuthenticationSetupEvent mobileDeviceAuthenticationSetupEvent;
        @JsonInclude(JsonInclude.Include.NON_NULL)
        public MobileDeviceAuthenticationEvent mobileDeviceAuthenticationEvent;

        public Event() {
        }

        @Builder(setterPrefix = "with")
        public Event(MobileTicketActivationEvent mobileTicketActivationEvent,
                     MobileTicketViewEvent mobileTicketViewEvent,
                     MobileDeviceAuthenticationSetupEvent mobileDeviceAuthenticationSetupEvent,
                     MobileDeviceAuthenticationEvent mobileDeviceAuthenticationEvent) {
            this.mobileTicketActivationEvent = mobileTicketActivationEvent;
            this.mobileTicketViewEvent = mobileTicketViewEvent;
            this.mobileDeviceAuthenticationSetupEvent = mobileDeviceAuthenticationSetupEvent;
            this.mobileDeviceAuthenticationEvent = mobileDeviceAuthenticationEvent;
        }
    }
}
