/*
 * Registration request body, written as "RegistrationRequest" with the fixed header, the new
 * customer's details and whether the terms were confirmed.
 */
package com.sydera.model.customeraccount;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

public class RegistrationQuery {

    @Getter
    @Setter
    @JsonProperty ("RegistrationRequest")
    RegistrationRequest registrationRequest;

    /**
     * Built through the no-argument constructor and then filled by setters, so both values are in
     * place before the outer constructor returns.
     */
    @NoArgsConstructor
    public static class RegistrationRequest {


        @Setter
        @Getter
        @JsonProperty("customerDetails")
        private CustomerDetails customerDetails;

        @Setter
        @Getter
        @JsonProperty("termsAndConditionsConfirmed")
        private boolean termsAndConditionsConfirmed;

        @Getter
        @JsonProperty("header")
        private final Header header = new Header();

    }

    public RegistrationQuery(CustomerDetails customerDetails, boolean termsAndConditionsConfirmed) {

        registrationRequest = new RegistrationRequest();

        registrationRequest.setCustomerDetails(customerDetails);
        registrationRequest.setTermsAndConditionsConfirmed(termsAndConditionsConfirmed);

    }
}
