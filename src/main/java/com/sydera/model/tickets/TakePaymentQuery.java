/*
 * Request body for taking payment on a basket, wrapped by Jackson under the TakePaymentRequest
 * key. The outer constructor passes its five strings straight to a new inner request, which holds
 * them with a fresh Header; both classes implement Serializable.
 */
package com.sydera.model.tickets;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.sydera.model.customeraccount.Header;

import java.io.Serializable;

public class TakePaymentQuery implements Serializable {
    @JsonProperty("TakePaymentRequest")
    TakePaymentRequest request;


    /**
     * All five parameters are Strings, so the compiler cannot catch arguments given in the wrong
     * order; keep the order basket, merchant reference, payment method, device data, customer.
     */
    public TakePaymentQuery(String basketUUID, String merchantReference, String paymentMethodUuid, String deviceData, String customerUUID) {
        request = new TakePaymentRequest(basketUUID, merchantReference, paymentMethodUuid, deviceData, customerUUID);
    }

    /**
     * NON_NULL means any of the five strings given as null is absent from the JSON rather than
     * sent as null.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class TakePaymentRequest implements Serializable {
        /**
         * A new Header per request, serialized through getHeader.
         */
        private final Header header = new Header();
        private String basketUuid;
        private String merchantReference;
        private String paymentMethodUuid;
        private String deviceData;
        private String customerUuid;

        public TakePaymentRequest(String basketUuid, String merchantReference, String paymentMethodUuid, String deviceData, String customerUuid) {
            this.basketUuid = basketUuid;
            this.merchantReference = merchantReference;
            this.paymentMethodUuid = paymentMethodUuid;
            this.deviceData = deviceData;
            this.customerUuid = customerUuid;
        }

        /**
         * Leaves all five strings null, so until the setters fill them only the header is written.
         */
        public TakePaymentRequest() {

        }

        public void setBasketUuid(String basketUuid) {
            this.basketUuid = basketUuid;
        }

        public void setCustomerUuid(String customerUuid) {
            this.customerUuid = customerUuid;
        }

        public void setDeviceData(String deviceData) {
            this.deviceData = deviceData;
        }

        public void setMerchantReference(String merchantReference) {
            this.merchantReference = merchantReference;
        }

        public void setPaymentMethodUuid(String paymentMethodUuid) {
            this.paymentMethodUuid = paymentMethodUuid;
        }

        public Header getHeader() {
            return header;
        }

        public String getBasketUuid() {
            return basketUuid;
        }

        public String getMerchantReference() {
            return merchantReference;
        }

        public String getPaymentMethodUuid() {
            return paymentMethodUuid;
        }

        public String getDeviceData() {
            return deviceData;
        }

        public String getCustomerUuid() {
            return customerUuid;
        }
    }

}
