/*
 * Builds the JSON body for applying a discount code to a basket. The constructor wraps the basket
 * id, the customer id and the code in a nested request object. Jackson writes that object under
 * the ApplyDiscountToMBasketRequest key, together with a fresh Header.
 */
package com.sydera.model.tickets.discounts;

import android.support.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.sydera.model.customeraccount.Header;

public class ApplyDiscountToBasketQuery {

    @JsonProperty("ApplyDiscountToMBasketRequest")
    ApplyDiscountToMBasketRequest request;

    /**
     * The NonNull marks are lint hints only, and nothing rejects a null here at runtime.
     */
    public ApplyDiscountToBasketQuery(@NonNull String basketUuid, @NonNull String customerUuid, @NonNull String discountCode) {
        request = new ApplyDiscountToMBasketRequest(basketUuid, customerUuid, discountCode);
    }

    /**
     * Null fields are left out of the JSON rather than written as null.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class ApplyDiscountToMBasketRequest {

        @JsonProperty("basketUuid")
        String basketUuid;
        @JsonProperty("customerUuid")
        String customerUuid;
        @JsonProperty("discountCode")
        String discountCode;

        @JsonProperty("header")
        final Header header = new Header();

        public ApplyDiscountToMBasketRequest(String basketUuid, String customerUuid, String discountCode) {
            this.basketUuid = basketUuid;
            this.customerUuid = customerUuid;
            this.discountCode = discountCode;
        }

        public Header getHeader() {
            return header;
        }
    }
}
