/*
 * Adds to BaseResponse the ContactlessCardsDto under "contactlessCards". Its list sits under
 * "contactlessCard". Either level stays null when its key is missing, so callers check both.
 */
package com.brivivel.sydera.model.contactless;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.brivivel.sydera.model.common.BaseResponse;

public final class GetCustomerContactlessCardsResponse extends BaseResponse {

    @JsonProperty("contactlessCards")
    private ContactlessCardsDto contactlessCardsObject;

    public final ContactlessCardsDto getContactlessCardsObject() {
        return contactlessCardsObject;
    }

    public final void setContactlessCardsObject(ContactlessCardsDto contactlessCardsObject) {
        this.contactlessCardsObject = contactlessCardsObject;
    }
}
