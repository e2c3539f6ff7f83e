/*
 * Response listing a customer's addresses alongside the inherited uuid and errors, with a lookup
 * for the default billing address.
 */
package com.sydera.model.customeraccount;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Getter
public class CustomerAddressesResponse extends CustomerAccountResponse {

    @JsonProperty("customerAddresses")
    private List<CustomerAddress> customerAddresses;

    /**
     * The addresses arrive wrapped in an object, and only its "customerAddress" list is kept; a
     * missing entry leaves the list null.
     */
    public void setCustomerAddresses(Map<String, List<CustomerAddress>> addresses) {

        this.customerAddresses = addresses.get("customerAddress");
    }


    /**
     * Returns the first non-null address flagged as default billing, or null when the list is null
     * or no address is flagged.
     */
    @JsonIgnore
    public CustomerAddress getBillingAddress() {

        if(customerAddresses != null) {
            for (CustomerAddress address : customerAddresses) {
                if (address != null) {
                    if (address.isDefaultBillingAddress()) {
                        return address;
                    }
                }
            }
        }

        return null;
    }
}
