/*
 * Builds the request that stores a payment method, serialized under the key
 * "StorePaymentMethodInVaultRequest". The Builder creates the query and an empty inner request up
 * front, and each fluent method writes straight into that request. build hands back that same
 * instance without checks. The billingAddress step copies a CustomerAddress into a BillingAddress.
 * Because the inner request is NON_NULL, any field the caller never set is left out of the JSON.
 */
package com.sydera.model.braintreepayment;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.sydera.model.customeraccount.CustomerAddress;
import com.sydera.model.customeraccount.Header;

import java.io.Serializable;

public class StorePaymentMethodInVaultQuery {
    @JsonProperty("StorePaymentMethodInVaultRequest")
    StorePaymentMethodInVaultRequest storePaymentMethodInVaultRequest;

    public static class Builder {

        /**
         * Created before the constructor body runs, so the constructor can attach the inner
         * request to it.
         */
        StorePaymentMethodInVaultQuery query = new StorePaymentMethodInVaultQuery();

        public Builder() {
            // Must happen before any setter call, since every fluent method dereferences this
            // request and would throw NullPointerException without it.
            query.storePaymentMethodInVaultRequest = new StorePaymentMethodInVaultRequest();
        }

        public Builder paymentMethodNonce(String paymentMethodNonce) {
            query.storePaymentMethodInVaultRequest.setPaymentMethodNonce(paymentMethodNonce);
            return this;
        }

        public Builder cardholderName(String cardholderName) {
            query.storePaymentMethodInVaultRequest.setCardholderName(cardholderName);
            return this;
        }

        public Builder deviceData(String deviceData) {
            query.storePaymentMethodInVaultRequest.setDeviceData(deviceData);
            return this;
        }

        public Builder emailAddress(String emailAddress) {
            query.storePaymentMethodInVaultRequest.setEmailAddress(emailAddress);
            return this;
        }

        public Builder customerUuid(String customerUuid) {
            query.storePaymentMethodInVaultRequest.setCustomerUuid(customerUuid);
            return this;
        }

        /**
         * A null address is ignored. The request keeps whatever address an earlier call set, or
         * none, in which case NON_NULL leaves it out of the JSON.
         */
        public Builder billingAddress(CustomerAddress customerAddress) {
            if (customerAddress != null) {
                // Copies each field one to one. The county goes through + "" to become a String,
                // while a null county stays null instead of turning into the text "null".
                BillingAddress billingAddress = BillingAddress.builder()
                        .firstName(customerAddress.getFirstName())
                        .lastName(customerAddress.getLastName())
                        .line1(customerAddress.getLine1())
                        .line2(customerAddress.getLine2())
                        .townOrCity(customerAddress.getTownOrCity())
                        .county(customerAddress.getCounty() == null ? null : customerAddress.getCounty() + "")
                        .postCode(customerAddress.getPostCode())
                        .country(customerAddress.getCountry()).build();
                query.storePaymentMethodInVaultRequest.setBillingAddress(billingAddress);
            }

            return this;
        }

        public Builder paymentMethodType(PaymentMethodType paymentMethodType) {
            query.storePaymentMethodInVaultRequest.setPaymentMethodType(paymentMethodType);
            return this;
        }

        /**
         * Returns the same query object the builder keeps mutating, so setter calls made after
         * build still change the returned query; no required field is checked.
         */
        public StorePaymentMethodInVaultQuery build() {
            return query;
        }
    }

    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    public static class StorePaymentMethodInVaultRequest implements Serializable {

        /**
         * Final and created with the request, so the header is present even when the Builder sets
         * nothing else.
         */
        private final Header header = new Header();
        private String paymentMethodNonce;
        private String deviceData;
        private String emailAddress;
        private String customerUuid;
        private String cardholderName;

        private BillingAddress billingAddress;
        private PaymentMethodType paymentMethodType;

        /**
         * Sets every field at once; the Builder goes through the no-arg constructor and setters
         * instead.
         */
        public StorePaymentMethodInVaultRequest(String paymentMethodNonce, String deviceData, String emailAddress, String customerUuid, String cardholderName, BillingAddress billingAddress, PaymentMethodType paymentMethodType) {
            this.paymentMethodNonce = paymentMethodNonce;
            this.deviceData = deviceData;
            this.emailAddress = emailAddress;
            this.customerUuid = customerUuid;
            this.cardholderName = cardholderName;
            this.billingAddress = billingAddress;
            this.paymentMethodType = paymentMethodType;
        }

        public StorePaymentMethodInVaultRequest() {

        }

        public void setBillingAddress(BillingAddress billingAddress) {
            this.billingAddress = billingAddress;
        }

        public void setCardholderName(String cardholderName) {
            this.cardholderName = cardholderName;
        }

        public void setCustomerUuid(String customerUuid) {
            this.customerUuid = customerUuid;
        }

        public void setDeviceData(String deviceData) {
            this.deviceData = deviceData;
        }

        public void setEmailAddress(String emailAddress) {
            this.emailAddress = emailAddress;
        }

        public void setPaymentMethodNonce(String paymentMethodNonce) {
            this.paymentMethodNonce = paymentMethodNonce;
        }

        public void setPaymentMethodType(PaymentMethodType paymentMethodType) {
            this.paymentMethodType = paymentMethodType;
        }

        public Header getHeader() {
            return header;
        }

        public String getPaymentMethodNonce() {
            return paymentMethodNonce;
        }

        public String getDeviceData() {
            return deviceData;
        }

        public String getEmailAddress() {
            return emailAddress;
        }

        public String getCustomerUuid() {
            return customerUuid;
        }

        public String getCardholderName() {
            return cardholderName;
        }

        public BillingAddress getBillingAddress() {
            return billingAddress;
        }

        public PaymentMethodType getPaymentMethodType() {
            return paymentMethodType;
        }
    }

    /**
     * Jackson writes these by constant name, so the JSON carries "CARD" or "PAYPAL".
     */
    public enum PaymentMethodType implements Serializable {
        CARD, PAYPAL
    }
}
