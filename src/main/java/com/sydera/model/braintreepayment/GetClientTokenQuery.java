/*
 * Wraps a client-token request for one customer under the JSON key "GetClientTokenRequest". The
 * outer constructor creates the inner request, which carries a fresh Header and the customer uuid.
 */
package com.sydera.model.braintreepayment;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.sydera.model.customeraccount.Header;

import java.io.Serializable;

public class GetClientTokenQuery {
    @JsonProperty("GetClientTokenRequest")
    GetClientTokenRequest getClientTokenRequest;

    public GetClientTokenQuery(String customerUuid) {
        this.getClientTokenRequest = new GetClientTokenRequest(customerUuid);
    }

    /**
     * Fields left null, such as customerUuid after the no-arg constructor, are omitted from the
     * JSON.
     */
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    public static class GetClientTokenRequest implements Serializable {

        /**
         * Final and built with the request, so every serialized request carries a header object.
         */
        private final Header header = new Header();
        private String customerUuid;

        public GetClientTokenRequest(String customerUuid) {
            this.customerUuid = customerUuid;
        }

        public GetClientTokenRequest() {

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
