/*
 * Adds to BaseResponse one ContactlessCardDto. It uses the key "contactlessCard", the same key
 * that ContactlessCardsDto maps to a list, but here it is a single object.
 */
package com.brivivel.sydera.model.contactless;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.brivivel.sydera.model.common.BaseResponse;

public final class UpdateCustomerContactlessCardResponse extends BaseResponse {

    @JsonProperty("contactlessCard")
    private ContactlessCardDto contactlessCard;

    public final ContactlessCardDto getContactlessCard() {
        return contactlessCard;
    }

    public final void setContactlessCard(ContactlessCardDto contactlessCard) {
        this.contactlessCard = contactlessCard;
    }
}
