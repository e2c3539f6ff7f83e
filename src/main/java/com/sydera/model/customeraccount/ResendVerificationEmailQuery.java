/*
 * Request body asking the service to resend the verification email, written as
 * "ResendVerificationEmailRequest" with the fixed header and the customer uuid.
 */
package com.sydera.model.customeraccount;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;
import lombok.Setter;

public class ResendVerificationEmailQuery {

    /**
     * The JSON key comes from the annotation, so renaming this field changes the Lombok accessor
     * names but not the request body.
     */
    @Getter
    @Setter
    @JsonProperty("ResendVerificationEmailRequest")
    ResendVerificationEmailRequest getAddressesRequest;

    public static class ResendVerificationEmailRequest {

        @Getter
        @JsonProperty("header")
        private final Header header = new Header();

        @Getter
        @Setter
        @JsonProperty("customerUuid")
        private String customerUuid;

        public ResendVerificationEmailRequest(String customerUuid) {
            this.customerUuid = customerUuid;

        }
    }


    public ResendVerificationEmailQuery(String customerUuid) {

        getAddressesRequest = new ResendVerificationEmailRequest(customerUuid);
    }
}
