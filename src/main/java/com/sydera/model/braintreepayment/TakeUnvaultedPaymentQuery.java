/*
 * Builds a payment request serialized under "TakeUnvaultedPaymentRequest". create hands a
 * Lombok-generated request builder to the caller's RxJava Consumer, which fills in the fields. It
 * then returns a Builder whose build turns those fields into the request and attaches it to the
 * query.
 */
package com.sydera.model.braintreepayment;

import android.util.Log;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.sydera.model.customeraccount.Header;

import io.reactivex.functions.Consumer;
import lombok.Getter;
import lombok.Setter;

public class TakeUnvaultedPaymentQuery {


    @JsonProperty("TakeUnvaultedPaymentRequest")
    TakeUnvaultedPaymentRequest takeUnvaultedPaymentRequest;

    private static final String TAG = TakeUnvaultedPaymentQuery.class.getCanonicalName();

    /**
     * Consumer.accept declares Exception, so the call sits in a try block that logs and swallows
     * anything thrown. For example, a consumer that sets basketUuid and then throws still yields a
     * request holding basketUuid and its header.
     */
    public static Builder create(Consumer<TakeUnvaultedPaymentRequest.TakeUnvaultedPaymentRequestBuilder> consumer) {
        Builder builder = new Builder();
        try {
            consumer.accept(builder.requestBuilder);
        } catch (Exception e) {
            Log.e(TAG, "It shouldn't happen", e);
        }
        return builder;
    }

    public static class Builder {

        private final TakeUnvaultedPaymentRequest.TakeUnvaultedPaymentRequestBuilder requestBuilder;

        private TakeUnvaultedPaymentQuery query;

        private Builder() {
            this.requestBuilder = TakeUnvaultedPaymentRequest.builder();
            query = new TakeUnvaultedPaymentQuery();
        }

        /**
         * Each call builds a new request from the current builder state and overwrites the one
         * held by the same query object.
         */
        public TakeUnvaultedPaymentQuery build() {
            query.takeUnvaultedPaymentRequest = requestBuilder.build();
            return query;
        }
    }

    public interface Supplier<T> {
        T get();
    }

    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @Getter
    @Setter
    public static class TakeUnvaultedPaymentRequest {

        private final Header header = new Header();
        private String basketUuid;
        private String customerUuid;
        private String merchantReference;
        private String paymentMethodNonce;
        private String deviceData;

        /**
         * Generates TakeUnvaultedPaymentRequestBuilder with one method per parameter; header is
         * not a parameter, so each built request gets a fresh Header.
         */
        @lombok.Builder
        public TakeUnvaultedPaymentRequest(String basketUuid, String customerUuid, String merchantReference, String paymentMethodNonce, String deviceData) {
            this.basketUuid = basketUuid;
            this.customerUuid = customerUuid;
            this.merchantReference = merchantReference;
            this.paymentMethodNonce = paymentMethodNonce;
            this.deviceData = deviceData;
        }

        public TakeUnvaultedPaymentRequest() {

        }

    }


}
