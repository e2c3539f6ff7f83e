/*
 * Builds the JSON body that asks for a customer's recent mobile tickets, under the key
 * GetCustomersRecentMobileTicketsRequest. The request is created when the field is initialized,
 * and the constructor then stores the customer UUID in it. A null UUID is left out of the JSON.
 */
package com.sydera.model.tickets;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.sydera.model.customeraccount.Header;

public class GetCustomersRecentMobileTicketsQuery {

    @JsonProperty("GetCustomersRecentMobileTicketsRequest")
    GetCustomersRecentMobileTicketsRequest request = new GetCustomersRecentMobileTicketsRequest();

    /**
     * By the time this runs the request already exists, because field initializers come before the
     * constructor body.
     */
    public GetCustomersRecentMobileTicketsQuery(String customerUuid) {
        request.setCustomerUuid(customerUuid);
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class GetCustomersRecentMobileTicketsRequest {

        private final Header header = new Header();

        private String customerUuid;

        public GetCustomersRecentMobileTicketsRequest(String customerUuid) {
            this.customerUuid = customerUuid;
        }


        public GetCustomersRecentMobileTicketsRequest() {
        }

        public void setCustomerUuid(String customerUuid) {
            this.customerUuid = customerUuid;
        }

        public Header getHeader() {
            return header;
        }

        public String getCustomerUuid() {
            return customerUuid;
        }

    }
}
