/*
 * Wraps a vault lookup for one customer, nesting the request under the JSON key named in
 * @JsonProperty on the field. The constructor builds the request with a fresh Header and the given
 * uuid.
 */
package com.sydera.model.braintreepayment;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.sydera.model.customeraccount.Header;

import java.io.Serializable;

public class GetVaultQuery {
    @JsonProperty("GetClientTokenQuery")
    GetVaultRequest getVaultRequest;

    public GetVaultQuery(String customerUuid) {
        this.getVaultRequest = new GetVaultRequest(customerUuid);
    }

    /**
     * A null customerUuid is left out of the JSON rather than written as null.
     */
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    public static class GetVaultRequest implements Serializable {

        private final Header header = new Header();
        private String customerUuid;

        public GetVaultRequest(String customerUuid) {
            this.customerUuid = customerUuid;
        }

        public GetVaultRequest() {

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
