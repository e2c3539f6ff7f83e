/*
 * Deserialized view of a mobile basket: its UUID, prices, items, an optional basket-level discount
 * and a merchant reference. Each BasketItem wraps a Ticket together with an optional item
 * discount. The helpers check whether the basket and item discounts actually carry a code, and
 * whether the basket holds any items.
 */
package com.sydera.model.tickets;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.sydera.model.tickets.discounts.BasketDiscountCode;
import com.sydera.model.tickets.discounts.BasketItemDiscountCode;

import java.util.List;
import java.util.Map;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;

@Getter
public class Basket {

    @JsonProperty("basketUuid")
    String basketUuid;

    @JsonProperty("totalPrice")
    float totalPrice;

    @JsonProperty("basketItems")
    List<BasketItem> basketItems;

    @JsonProperty("basketDiscountAmount")
    float basketDiscountAmount;

    /**
     * Lombok generates no getDiscountCode here. The value is exposed only through
     * getBasketDiscountCode.
     */
    @JsonProperty("discountCode")
    @Getter(AccessLevel.NONE)
    BasketDiscountCode discountCode;

    @JsonProperty("merchantReference")
    private String merchantReference;

    @AllArgsConstructor
    @NoArgsConstructor
    @EqualsAndHashCode
    @Getter
    public static class BasketItem {
        @JsonProperty("basketItemUuid")
        String basketItemUuid;

        @JsonProperty("ticket")
        Ticket ticket;

        @JsonProperty("basketItemDiscount")
        BasketItemDiscountCode basketItemDiscount;

        public boolean hasBasketItemDiscountCode() {
            return basketItemDiscount != null && basketItemDiscount.getDiscountCode() != null;
        }
    }

    public BasketDiscountCode getBasketDiscountCode() {
        return discountCode;
    }

    /**
     * The JSON nests the list as {"basketItem": [...]}, and this unwraps it. If that key is
     * missing, basketItems becomes null.
     */
    public void setBasketItems(Map<String,List<BasketItem>> basketItems) {
        this.basketItems = basketItems.get("basketItem");
    }

    /**
     * Returns true only when a discount object is present and also holds a non-null code. An empty
     * discount object counts as having no discount.
     */
    public boolean hasDiscountCode(){
        return discountCode != null && discountCode.getDiscountCode()!=null;
    }

    /**
     * A basket counts as empty if it has no UUID, if its item list is missing, or if that list has
     * no items. A basket with a UUID and no items is therefore empty.
     */
    public boolean isEmpty(){
        return basketUuid == null || basketItems == null || basketItems.isEmpty();
    }
}
