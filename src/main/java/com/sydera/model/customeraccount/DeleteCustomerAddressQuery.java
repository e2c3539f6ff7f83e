/*
 * Request body for deleting one saved address, written as "DeleteAddressRequest" and naming both
 * the customer and the address to remove.
 */
package com.sydera.model.customeraccount;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;
import lombok.Setter;

public class DeleteCustomerAddressQuery {

    @Getter
    @Setter
    @JsonProperty ("DeleteAddressRequest")
    private DeleteAddressRequest request;

    /**
     * Null uuids are left out of the JSON instead of being written as null, while the final header
     * is always included.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class DeleteAddressRequest {

        @Getter
        @JsonProperty("header")
        private final Header header = new Header();

        @Getter
        @Setter
        @JsonProperty("customerUuid")
        private String customerUuid;

        @Getter
        @Setter
        @JsonProperty("addressUuid")
        private String addressUuid;

        public DeleteAddressRequest(String customerUuid, String addressUuid) {
            this.customerUuid = customerUuid;
            this.addressUuid = addressUuid;
        }
    }

    public DeleteCustomerAddressQuery(String customerUuid, String addressUuid) {
        request = new DeleteAddressRequest(customerUuid, addressUuid);
    }

}
