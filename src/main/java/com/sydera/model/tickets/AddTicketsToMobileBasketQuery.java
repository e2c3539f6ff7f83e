/*
 * Builds the JSON request body that adds tickets to a mobile basket, wrapped under the key
 * AddTicketsToMobileBasketRequest. The nested Builder creates one query with an empty request,
 * fills in the basket and customer UUIDs, and appends ticket UUIDs under a single map key. build()
 * then returns that same query object. The request carries a Header of its own and leaves out null
 * fields when serialized, so optional values such as productCode drop out of the JSON unless they
 * are set.
 */
package com.sydera.model.tickets;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.sydera.model.customeraccount.Header;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddTicketsToMobileBasketQuery {

    /**
     * Each Builder owns exactly one query, so any with* call made after build() also changes the
     * query already returned.
     */
    public static class Builder {

        AddTicketsToMobileBasketQuery query = new AddTicketsToMobileBasketQuery();

        /**
         * The request has to exist before any with* call, because each of them writes straight
         * into query.request.
         */
        public Builder() {
            query.request = new AddTicketsToMobileBasketRequest();
        }

        public Builder withBasketUuid(String basketUuid) {
            query.request.setBasketUuid(basketUuid);

            return this;
        }
        public Builder withCustomerUuid(String customerUuid) {
            query.request.setCustomerUuid(customerUuid);
            return this;
        }

        /**
         * This appends rather than replaces. Calling it with [a, b] and then [c] leaves the
         * request holding [a, b, c].
         */
        public Builder withTicketUuids(List<String> ticketUuids) {
            query.request.addTicketUuid(ticketUuids);
            return this;
        }

        /**
         * Returns the query the builder has been mutating, not a copy.
         */
        public AddTicketsToMobileBasketQuery build() {
            return query;
        }



    }

    /**
     * Jackson writes the request under this wrapper name, giving
     * {"AddTicketsToMobileBasketRequest": {...}}.
     */
    @JsonProperty("AddTicketsToMobileBasketRequest")
    AddTicketsToMobileBasketRequest request;

    public AddTicketsToMobileBasketRequest getRequest() {
        return request;
    }

    public void setRequest(AddTicketsToMobileBasketRequest request) {
        this.request = request;
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class AddTicketsToMobileBasketRequest implements Serializable {
        /**
         * Every request gets a newly created Header, and that header cannot be swapped out.
         */
        private final Header header = new Header();

        /**
         * Starts as an empty mutable map so that addTicketUuid can read from it and write to it. A
         * map passed in through setTickets or the constructor must also be non-null and mutable,
         * or addTicketUuid will fail.
         */
        private Map<String, List<String>> tickets = new HashMap<>();

        private String basketUuid;
        private String customerUuid;

        private String productCode;
        private DurationCategoryCode durationCategoryCode;
        private PassengerClass.Code passengerClassCode;

        /**
         * The tickets map is stored exactly as given, so later calls to addTicketUuid change the
         * caller's map and lists.
         */
        public AddTicketsToMobileBasketRequest(final String basketUuid, final String customerUuid, final Map<String, List<String>> tickets, final String productCode, final DurationCategoryCode durationCategoryCode,
                                               final PassengerClass.Code passengerClassCode) {
            this.basketUuid = basketUuid;
            this.customerUuid = customerUuid;
            this.tickets = tickets;
            this.productCode = productCode;
            this.durationCategoryCode = durationCategoryCode;
            this.passengerClassCode = passengerClassCode;
        }

        public AddTicketsToMobileBasketRequest() {
            //Default Constructor
        }

        public void setBasketUuid(String basketUuid) {
            this.basketUuid = basketUuid;
        }

        public void setCustomerUuid(String customerUuid) {
            this.customerUuid = customerUuid;
        }

        public void setDurationCategoryCode(DurationCategoryCode durationCategoryCode) {
            this.durationCategoryCode = durationCategoryCode;
        }

        public void setPassengerClassCode(PassengerClass.Code passengerClassCode) {
            this.passengerClassCode = passengerClassCode;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public void setTickets(Map<String, List<String>> tickets) {
            this.tickets = tickets;
        }

        public Header getHeader() {
            return header;
        }

        public String getBasketUuid() {
            return basketUuid;
        }

        public String getCustomerUuid() {
            return customerUuid;
        }

        public Map<String, List<String>> getTickets() {
            return tickets;
        }

        public String getProductCode() {
            return productCode;
        }

        public DurationCategoryCode getDurationCategoryCode() {
            return durationCategoryCode;
        }

        public PassengerClass.Code getPassengerClassCode() {
            return passengerClassCode;
        }

        /**
         * Adds the given UUIDs to the list under the key ticketUuid and creates that list on first
         * use. For example, starting from {} and adding [x, y] gives {"ticketUuid": [x, y]}.
         * Duplicates are kept, and a null argument throws from addAll.
         */
        public void addTicketUuid(List<String> ticketUuid) {
            List<String> ticketUuids = tickets.get("ticketUuid");
            ticketUuids = ticketUuids == null ? new ArrayList<String>() : ticketUuids;
            ticketUuids.addAll(ticketUuid);
            tickets.put("ticketUuid", ticketUuids);
        }
    }
}
