/*
 * Wraps a delete request under the JSON key "DeletePaymentMethodRequest". The constructor builds
 * the inner request from the payment method uuid, and the inner class attaches its own Header.
 */
package com.sydera.model.braintreepayment;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.sydera.model.customeraccount.Header;

import java.io.Serializable;

public class DeletePaymentMethodQuery {
    @JsonProperty("DeletePaymentMethodRequest")
    DeletePaymentMethodRequest deletePaymentMethodRequest;

    public DeletePaymentMethodQuery(String paymentMethodUuid) {
        this.deletePaymentMethodRequest = new DeletePaymentMethodRequest(paymentMethodUuid);
    }

    /**
     * NON_NULL drops a null paymentMethodUuid from the JSON, for instance when the no-arg
     * constructor is used and no setter is called.
     */
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    public static class DeletePaymentMethodRequest implements Serializable {

        /**
         * Created once per request and never replaced; only its getter exposes it.
         */
        private final Header header = new Header();
        private String paymentMethodUuid;

        public DeletePaymentMethodRequest(String paymentMethodUuid) {
            this.paymentMethodUuid = paymentMethodUuid;
        }

        public DeletePaymentMethodRequest() {

        }

        public void setPaymentMethodUuid(String paymentMethodUuid) {
            this.paymentMethodUuid = paymentMethodUuid;
        }

        public Header getHeader() {
            return header;
        }

        public String getPaymentMethodUuid() {
            return paymentMethodUuid;
        }
    }

}
