/*
 * Request body for removing items from a mobile basket, serialized by Jackson under the
 * RemoveFromMobileBasketRequest key. One constructor names a single item, the other a list of
 * items. Because the request class omits null fields, the JSON built by either constructor carries
 * only one of basketItemUuid or a basketItemUuids object.
 */
package com.sydera.model.tickets;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.sydera.model.customeraccount.Header;

import java.util.ArrayList;
import java.util.List;

public class RemoveFromMobileBasketQuery {
    @JsonProperty("RemoveFromMobileBasketRequest")
    RemoveFromMobileBasketRequest request = new RemoveFromMobileBasketRequest();

    /**
     * Single-item form: basketItemUuids stays null and is left out of the JSON.
     */
    public RemoveFromMobileBasketQuery(String basketUuid, String basketItemUuid) {
        request.setBasketUuid(basketUuid);
        request.setBasketItemUuid(basketItemUuid);
    }

    /**
     * List form: the caller's list is stored as is, not copied, inside a new BasketItemUuids, and
     * basketItemUuid stays null.
     */
    public RemoveFromMobileBasketQuery(String basketUuid, List<String> itemUuids) {
        request.setBasketUuid(basketUuid);
        request.setBasketItemUuids(new BasketItemUuids());
        request.getBasketItemUuids().setBasketItemUuid(itemUuids);
    }

    /**
     * NON_NULL drops whichever item field the chosen constructor left unset; the header, created
     * with the request, is always written.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class RemoveFromMobileBasketRequest {
        private final Header header = new Header();
        private String basketUuid;
        private String basketItemUuid;
        private BasketItemUuids basketItemUuids;

        public RemoveFromMobileBasketRequest(String basketUuid, String basketItemUuid, BasketItemUuids basketItemUuids) {
            this.basketUuid = basketUuid;
            this.basketItemUuid = basketItemUuid;
            this.basketItemUuids = basketItemUuids;
        }

        public RemoveFromMobileBasketRequest() {
        }

        public void setBasketItemUuid(String basketItemUuid ) {
            this.basketItemUuid = basketItemUuid;
        }

        public void setBasketItemUuids(BasketItemUuids basketItemUuids) {
            this.basketItemUuids = basketItemUuids;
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

        public String getBasketItemUuid() {
            return basketItemUuid;
        }

        public BasketItemUuids getBasketItemUuids() {
            return basketItemUuids;
        }
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class BasketItemUuids {
        /**
         * Starts empty, so a wrapper made with the no-argument constructor serializes an empty
         * list rather than omitting it.
         */
        private List<String> basketItemUuid = new ArrayList<String>();

        public BasketItemUuids(List<String> basketItemUuid) {
            this.basketItemUuid = basketItemUuid;
        }

        public BasketItemUuids() {
        }

        public void setBasketItemUuid(List<String> basketItemUuid) {
            this.basketItemUuid = basketItemUuid;
        }

        public List<String> getBasketItemUuid() {
            return basketItemUuid;
        }
    }

}
