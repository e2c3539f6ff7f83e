/*
 * Adds the customer's profile, read from "customerDetails", to the inherited uuid and errors.
 */
package com.sydera.model.customeraccount;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CustomerAccountResponseDetails extends CustomerAccountResponse {


    @JsonProperty("customerDetails")
    private CustomerDetails customerDetails;

    public CustomerDetails getCustomerDetails() {
        return customerDetails;
    }

}
