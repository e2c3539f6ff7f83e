/*
 * Builds the JSON body that fetches one mobile basket by UUID, under the key
 * GetMobileBasketRequest. The request exists from field initialization, and the constructor sets
 * the basket UUID on it. Null fields, a null UUID among them, are left out of the JSON.
 */
package com.sydera.model.tickets;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.sydera.model.customeraccount.Header;

public class GetMobileBasketQuery {

    @JsonProperty("GetMobileBasketRequest")
    GetMobileBasketRequest request = new GetMobileBasketRequest();

    /**
     * The request was created by its field initializer, so it can be written to here.
     */
    public GetMobileBasketQuery(String basketuuid) {
        request.setBasketUuid(basketuuid);
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class GetMobileBasketRequest {

        private final Header header = new Header();
        private String basketUuid;

        public GetMobileBasketRequest(String basketUuid) {
            this.basketUuid = basketUuid;
        }

        public GetMobileBasketRequest() {
        }

        public void setBasketUuid(String basketUuid) {
            this.basketUuid = basketUuid;
        }

        public Header getHeader() {
            return header;
        }

        public String getBasketUuid() {
            return basketUuid;
        }
    }
}
