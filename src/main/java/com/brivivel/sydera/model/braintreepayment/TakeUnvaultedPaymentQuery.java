/*
 * Models the JSON body of an unvaulted-payment request: a wrapper whose single field serializes
 * under the key TakeUnvaultedPaymentRequest. Callers use the static builder(customizer). It
 * creates a Builder that holds a new empty query and a request builder, lets the customizer set
 * fields on the request builder, and returns the Builder. build() then turns the request builder
 * into a TakeUnvaultedPaymentRequest and stores it in the query. The request builder copies a
 * CustomerAddress into a BillingAddress, and null request fields are left out when the request is
 * serialized.
 */
package com.brivivel.sydera.model.braintreepayment;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.brivivel.sydera.model.customeraccount.CustomerAddress;
import com.brivivel.sydera.model.customeraccount.Header;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import io.reactivex.functions.Consumer;

public class TakeUnvaultedPaymentQuery {
    /**
     * Pairs one query object with one request builder; the private constructor means instances
     * only come from the static builder(customizer) method.
     */
    public static class Builder {
        private final TakeUnvaultedPaymentQuery.TakeUnvaultedPaymentRequest.TakeUnvaultedPaymentRequestBuilder requestBuilder;
        private TakeUnvaultedPaymentQuery query;

        /**
         * Returns the same query object every time; calling build twice replaces its request with
         * a new one built from the request builder's current values.
         */
        public TakeUnvaultedPaymentQuery build() {
            query.request = this.requestBuilder.build();
            return query;
        }

        private Builder() {
            requestBuilder = TakeUnvaultedPaymentQuery.TakeUnvaultedPaymentRequest.builder();
            query = new TakeUnvaultedPaymentQuery();
        }
    }

    public interface Supplier<T> {
        T get();
    }

    private static final String TAG = TakeUnvaultedPaymentQuery.class.getName();

    /**
     * The explicit property name makes the JSON key TakeUnvaultedPaymentRequest instead of the
     * Java field name request.
     */
    @JsonProperty("TakeUnvaultedPaymentRequest")
    TakeUnvaultedPaymentRequest request;

    public TakeUnvaultedPaymentQuery() {
    }

    /**
     * The customizer runs once, against the request builder. If it throws, the exception is
     * dropped and the Builder is still returned, holding whatever fields were set before the
     * throw.
     */
    public static TakeUnvaultedPaymentQuery.Builder builder(
            Consumer<TakeUnvaultedPaymentQuery.TakeUnvaultedPaymentRequest.TakeUnvaultedPaymentRequestBuilder> customizer) {
        TakeUnvaultedPaymentQuery.Builder builder = new TakeUnvaultedPaymentQuery.Builder();
        try {
            customizer.accept(builder.requestBuilder);
        } catch (Exception ignored) {
        }
        return builder;
    }

    /**
     * Lombok generates the accessors. NON_NULL makes Jackson omit any field that is still null, so
     * unset builder fields never appear in the JSON.
     */
    @Getter
    @Setter
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class TakeUnvaultedPaymentRequest implements Serializable {
        /**
         * A new Header is created with each request; because the field is final, Lombok generates
         * a getter for it but no setter.
         */
        private final Header header = new Header();

        private String basketUuid;
        private String customerUuid;
        private String merchantReference;
        private String paymentMethodNonce;
        private String deviceData;

        /**
         * A BillingAddress is only set when the builder received a non-null CustomerAddress;
         * otherwise this stays null and NON_NULL drops it from the output.
         */
        @JsonProperty(value = "billingAddress")
        private BillingAddress billingAddress;

        public TakeUnvaultedPaymentRequest(String basketUuid, String customerUuid, String merchantReference, String paymentMethodNonce,
                                    String deviceData, BillingAddress billingAddress) {
            this.basketUuid = basketUuid;
            this.customerUuid = customerUuid;
            this.merchantReference = merchantReference;
            this.paymentMethodNonce = paymentMethodNonce;
            this.deviceData = deviceData;
            this.billingAddress = billingAddress;
        }

        /**
         * The no-argument constructor leaves every field except header null; Jackson relies on a
         * constructor like this when it reads a request from JSON.
         */
        public TakeUnvaultedPaymentRequest() {
        }

        public static TakeUnvaultedPaymentQuery.TakeUnvaultedPaymentRequest.TakeUnvaultedPaymentRequestBuilder builder() {
            return new TakeUnvaultedPaymentQuery.TakeUnvaultedPaymentRequest.TakeUnvaultedPaymentRequestBuilder();
        }

        public static class TakeUnvaultedPaymentRequestBuilder {
            private String basketUuid;
            private String customerUuid;
            private String merchantReference;
            private String paymentMethodNonce;

            private String deviceData;
            private BillingAddress billingAddress;

            /**
             * Package-private, so code outside this package gets a request builder through
             * TakeUnvaultedPaymentRequest.builder().
             */
            TakeUnvaultedPaymentRequestBuilder() {

            }

            public TakeUnvaultedPaymentQuery.TakeUnvaultedPaymentRequest.TakeUnvaultedPaymentRequestBuilder basketUuid(
                    String basketUuid) {
                this.basketUuid = basketUuid;
                return this;
            }

            /**
             * Each call creates a new request from the current builder values, so one builder can
             * produce several requests, and later setter calls do not change requests already
             * built.
             */
            public TakeUnvaultedPaymentQuery.TakeUnvaultedPaymentRequest build() {
                return new TakeUnvaultedPaymentQuery.TakeUnvaultedPaymentRequest(this.basketUuid, this.customerUuid, this.merchantReference, this.paymentMethodNonce, this.deviceData, this.billingAddress);
            }

            public TakeUnvaultedPaymentQuery.TakeUnvaultedPaymentRequest.TakeUnvaultedPaymentRequestBuilder customerUuid(
                    String customerUuid) {
                this.customerUuid = customerUuid;
                return this;
            }

            public TakeUnvaultedPaymentRequest.TakeUnvaultedPaymentRequestBuilder deviceData(String deviceData) {
                this.deviceData = deviceData;
                return this;
            }
            /**
             * A null address leaves any earlier billing address in place rather than clearing it.
             * County is turned into a string only when it is present: without the null check, null
             * + "" would send the four-letter text "null" instead of omitting the field.
             */
            public TakeUnvaultedPaymentRequest.TakeUnvaultedPaymentRequestBuilder billingAddress(CustomerAddress address) {
                if(address != null){
                    this.billingAddress = BillingAddress.builder()
                        .firstName(address.getFirstName())
                        .lastName(address.getLastName())
                        .line1(address.getLine1())
                        .line2(address.getLine2())
                        .townOrCity(address.getTownOrCity())
                        .county(address.getCounty() == null ? null : address.getCounty() + "")
                        .postCode(address.getPostCode())
                        .country(address.getCountry()).build();
                }
                return this;
            }



            public TakeUnvaultedPaymentQuery.TakeUnvaultedPaymentRequest.TakeUnvaultedPaymentRequestBuilder merchantReference(
                    String merchantReference) {
                this.merchantReference = merchantReference;
                return this;
            }

            public TakeUnvaultedPaymentQuery.TakeUnvaultedPaymentRequest.TakeUnvaultedPaymentRequestBuilder paymentMethodNonce(String paymentMethodNonce) {
                this.paymentMethodNonce = paymentMethodNonce;
                return this;
            }

            /**
             * The text lists five of the six builder fields; billingAddress is not included.
             */
            @Override
            public String toString() {
                return "TakeUnvaultedPaymentQuery.TakeUnvaultedPaymentRequest.TakeUnvaultedPaymentRequestBuilder(basketUuid=" + this.basketUuid + ", customerUuid=" + this.customerUuid + ", merchantReference=" + this.merchantReference + ", paymentMethodNonce=" + this.paymentMethodNonce + ", deviceData=" + this.deviceData + ")";
            }
        }
    }
}
