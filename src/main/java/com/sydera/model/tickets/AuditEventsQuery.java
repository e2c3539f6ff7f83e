/*
 * Builds the JSON body that sends a batch of audit events, under the key AuditEventsRequest. Field
 * initialization creates the request, and the constructor then gives it an empty Events container.
 * The Builder passes event lists on to that container, so the constructor has to run before any
 * events are added. Each request carries a Header of its own and leaves out null fields when
 * serialized.
 */
package com.sydera.model.tickets;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.sydera.model.auditevent.AuditEvent;
import com.sydera.model.auditevent.Events;
import com.sydera.model.customeraccount.Header;

import java.io.Serializable;
import java.util.List;

public class AuditEventsQuery implements Serializable{

    public static class Builder implements Serializable{

        /**
         * The query is created together with the builder, which means its events container already
         * exists when addAuditEventList runs.
         */
        AuditEventsQuery query = new AuditEventsQuery();

        public Builder() {
        }

        public Builder addAuditEventList(List<AuditEvent> auditEvents) {

            // This works only because the AuditEventsQuery constructor has set request.events. A
            // request swapped in through setRequest needs events of its own.
            query.request.events.addEvents(auditEvents);
            return this;
        }

        public AuditEventsQuery build() {
            return query;
        }
    }

    @JsonProperty("AuditEventsRequest")
    AuditEventsRequest request = new AuditEventsRequest();

    public AuditEventsRequest getRequest() {
        return request;
    }

    public void setRequest(AuditEventsRequest request) {
        this.request = request;
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class AuditEventsRequest implements Serializable{
        private final Header header = new Header();
        Events events;

        public AuditEventsRequest(Events events) {
            this.events = events;
        }

        public AuditEventsRequest() {

        }

        public void setEvents(Events events) {
            this.events = events;
        }

        public Header getHeader(){
            return header;
        }

        public Events getEvents(){
            return events;
        }
    }

    /**
     * The request field initializer runs before this body does, so request is non-null when events
     * is assigned here.
     */
    public AuditEventsQuery() {
        request.events = new Events();
    }
}
