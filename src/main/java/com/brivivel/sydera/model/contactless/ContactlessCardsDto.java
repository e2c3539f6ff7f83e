/*
 * Jackson-bound holder for the list of contactless card DTOs read from the JSON key
 * "contactlessCard". The list stays null when that key is absent.
 */
package com.brivivel.sydera.model.contactless;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

public final class ContactlessCardsDto {

    @JsonProperty("contactlessCard")
    private ArrayList<ContactlessCardDto> contactlessCards;

    public final ArrayList<ContactlessCardDto> getContactlessCards() {
        return contactlessCards;
    }

    public final void setContactlessCards(ArrayList<ContactlessCardDto> contactlessCards) {
        this.contactlessCards = contactlessCards;
    }
}
