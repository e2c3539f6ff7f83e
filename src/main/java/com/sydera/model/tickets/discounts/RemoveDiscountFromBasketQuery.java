/*
 * Builds the JSON body for removing a discount code from a basket. The outer query nests the
 * request under the RemoveDiscountFromMBasketRequest key. The request carries the basket id, the
 * code and a new Header, but no customer id.
 */
package com.sydera.model.tickets.discounts;

import android.support.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.sydera.model.customeraccount.Header;

public class RemoveDiscountFromBasketQuery {

    @JsonProperty("RemoveDiscountFromMBasketRequest")
    RemoveDiscountFromBasketRequest request;

    public RemoveDiscountFromBasketQuery(@NonNull String basketUuid, @NonNull String discountCode) {
        request = new RemoveDiscountFromBasketRequest(basketUuid, discountCode);
    }

    /**
     * The fields are private and unannotated, so Jackson reads them through the getters below, and
     * null ones are omitted.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class RemoveDiscountFromBasketRequest {

        private String basketUuid;
        private String discountCode;
        private final Header header = new Header();

        public RemoveDiscountFromBasketRequest(String basketUuid, String discountCode) {
            this.basketUuid = basketUuid;
            this.discountCode = discountCode;
        }

        /**
         * The no-arg constructor and the setters let the request be built step by step or read
         * back from JSON.
         */
        public RemoveDiscountFromBasketRequest() {
        }

        public void setBasketUuid(String basketUuid) {
            this.basketUuid = basketUuid;
        }

        public void setDiscountCode(String discountCode) {
            this.discountCode = discountCode;
        }

        public Header getHeader() {
            return header;
        }

        public String getBasketUuid() {
            return basketUuid;
        }

        public String getDiscountCode() {
            return discountCode;
        }
    }
}
