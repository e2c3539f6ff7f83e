/*
 * Request body asking for a customer's saved addresses, written as a "GetAddressesRequest" object
 * that holds the fixed header and the customer uuid.
 */
package com.sydera.model.customeraccount;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;
import lombok.Setter;

 public class CustomerAddressesQuery {

     @Getter
     @Setter
    @JsonProperty ("GetAddressesRequest")
    GetAddressesRequest getAddressesRequest;

    public static class GetAddressesRequest {

         /**
          * Final and created with the request, so the header is always present in the JSON.
          */
         @Getter
        @JsonProperty("header")
        private final Header header = new Header();

         @Getter
         @Setter
        @JsonProperty("customerUuid")
        private String customerUuid;

         public GetAddressesRequest(String customerUuid)
        {
            this.customerUuid = customerUuid;

        }


    }


    public CustomerAddressesQuery(String customerUuid)
    {

        getAddressesRequest = new GetAddressesRequest(customerUuid);
    }
}
