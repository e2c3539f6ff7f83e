/*
 * Wraps a customer UUID and an address into the JSON body of a store-address call, nested under
 * the key StoreAddressRequest with a fresh header.
 */
package com.sydera.model.customeraccount;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

public class StoreCustomerAddressQuery {

    @JsonProperty("StoreAddressRequest")
    private StoreAddressRequest request;

    public void setRequest(StoreAddressRequest request) {
        this.request = request;
    }

    /**
     * StoreAddressRequest is private, so outside this class only this constructor can build the
     * request.
     */
    public StoreCustomerAddressQuery(String customerUuid, CustomerAddress address) {
        request = new StoreAddressRequest(customerUuid, address);
    }

    /**
     * NON_NULL leaves customerUuid or address out of the JSON when either is null, rather than
     * writing null. header is never null because it is created at construction.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private static class StoreAddressRequest {

        @JsonProperty("header")
        private final Header header = new Header();

        @JsonProperty("customerUuid")
        private String customerUuid;

        @JsonProperty("address")
        private CustomerAddress address;

        public void setAddress(CustomerAddress address) {
            this.address = address;
        }

        public void setCustomerUuid(String customerUuid) {
            this.customerUuid = customerUuid;
        }

        public StoreAddressRequest(String customerUuid, CustomerAddress address) {
            this.customerUuid = customerUuid;
            this.address = address;
        }

        public Header getHeader() {
            return header;
        }

        public String getCustomerUuid() {
            return customerUuid;
        }

        public CustomerAddress getAddress() {
            return address;
        }
    }

}
