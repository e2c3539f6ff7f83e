/*
 * Builds the body for sending audit events. A query wraps one request, serialized under
 * AuditEventsRequest, which holds a header and an Events collection. The no-argument constructor
 * creates both the request and its Events so the Builder can append to them directly. build
 * returns the same query that the builder keeps changing.
 */
package com.brivivel.sydera.model.tickets;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.brivivel.sydera.model.auditevent.AuditEvent;
import com.brivivel.sydera.model.auditevent.Events;
import com.brivivel.sydera.model.customeraccount.Header;

import java.io.Serializable;
import java.util.List;

public class AuditEventsQuery implements Serializable {

    @JsonProperty("AuditEventsRequest")
    AuditEventsRequest request;

    public AuditEventsQuery() {
        this.request = new AuditEventsRequest();
        this.request.events = new Events();
    }

    public AuditEventsRequest getRequest() {
        return request;
    }

    /**
     * Replacing the request with one whose events are null makes any later Builder add call throw
     * NullPointerException.
     */
    public void setRequest(AuditEventsRequest request) {
        this.request = request;
    }

    /**
     * Null fields are left out of the JSON, so a request whose events were never set is serialized
     * without them.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class AuditEventsRequest implements Serializable {
        /**
         * Each request gets its own header, and there is no setter, so callers change it through
         * getHeader.
         */
        private final Header header = new Header();
        Events events;

        public AuditEventsRequest(Events events) {
            this.events = events;
        }

        /**
         * Leaves events null, so they are omitted when serialized.
         */
        public AuditEventsRequest() {
        }

        public Events getEvents() {
            return events;
        }

        public Header getHeader() {
            return header;
        }

        public void setEvents(Events events) {
            this.events = events;
        }
    }

    public static class Builder implements Serializable {

        /**
         * Created by the Builder constructor and changed in place by every add call.
         */
        AuditEventsQuery query;

        public Builder() {
            this.query = new AuditEventsQuery();
        }

        public Builder addAuditEvent(AuditEvent event) {
            query.request.events.addAuditEvent(event);
            return this;
        }

        public Builder addAuditEventList(List<AuditEvent> eventList) {
            query.request.events.addEventList(eventList);
            return this;
        }

        /**
         * Returns the held query, not a copy, so add calls made after build still change the
         * returned query.
         */
        public AuditEventsQuery build() {
            return query;
        }
    }

}
