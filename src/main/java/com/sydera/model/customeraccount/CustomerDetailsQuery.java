/*
 * Request body for fetching a customer's profile, written as "GetCustomerDetailsRequest" with the
 * fixed header and the customer uuid.
 */
package com.sydera.model.customeraccount;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;
import lombok.Setter;

public class CustomerDetailsQuery {


    @Getter
    @Setter
    @JsonProperty ("GetCustomerDetailsRequest")
    GetCustomerDetailsRequest getCustomerDetailsRequest;

    public static class GetCustomerDetailsRequest {

        @Getter
        @JsonProperty("header")
        private final Header header = new Header();

        @Getter
        @Setter
        @JsonProperty("customerUuid")
        private String customerUuid;

        /**
         * The uuid is stored as given, and with no inclusion rule here a null uuid is written as
         * JSON null.
         */
        public GetCustomerDetailsRequest(String customerUuid) {
            this.customerUuid = customerUuid;
        }

    }

    public CustomerDetailsQuery(String customerUuid) {
        getCustomerDetailsRequest = new GetCustomerDetailsRequest(customerUuid);
    }
}
