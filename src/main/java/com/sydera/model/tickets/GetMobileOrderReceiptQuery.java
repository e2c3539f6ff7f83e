/*
 * Builds the JSON body that asks for a mobile order receipt. Note that it is wrapped under the key
 * GetOrderReceiptRequest and not under the class name. The request is created when the field is
 * initialized, and the constructor then stores a merchant reference and a customer UUID in it.
 * Null fields are left out of the JSON, so a missing customer UUID sends only the header and the
 * reference.
 */
package com.sydera.model.tickets;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.sydera.model.customeraccount.Header;

import java.io.Serializable;

public class GetMobileOrderReceiptQuery implements Serializable {

    @JsonProperty("GetOrderReceiptRequest")
    GetOrderReceiptRequest request = new GetOrderReceiptRequest();

    /**
     * The first argument becomes merchantReference and the second becomes customerUuid. The order
     * matters because both are plain strings.
     */
    public GetMobileOrderReceiptQuery(String merchantReference, String custommerUuid) {
        request.setMerchantReference(merchantReference);
        request.setCustomerUuid(custommerUuid);
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class GetOrderReceiptRequest implements Serializable {

        private final Header header = new Header();
        private String merchantReference;
        private String customerUuid;

        public GetOrderReceiptRequest(String merchantReference, String customerUuid) {
            this.merchantReference = merchantReference;
            this.customerUuid = customerUuid;
        }

        public GetOrderReceiptRequest() {
        }

        public void setCustomerUuid(String customerUuid) {
            this.customerUuid = customerUuid;
        }

        public void setMerchantReference(String merchantReference) {
            this.merchantReference = merchantReference;
        }

        public Header getHeader() {
            return header;
        }

        public String getMerchantReference() {
            return merchantReference;
        }

        public String getCustomerUuid() {
            return customerUuid;
        }
    }
}
