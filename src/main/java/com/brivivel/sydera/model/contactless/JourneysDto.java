/*
 * Holds the JourneyDto list read from the JSON key "journey", which is singular though it holds an
 * array. The field stays null if the key is missing.
 */
package com.brivivel.sydera.model.contactless;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

public final class JourneysDto {

    @JsonProperty("journey")
    private ArrayList<JourneyDto> journeys;

    public final ArrayList<JourneyDto> getJourneys() {
        return journeys;
    }

    public final void setJourneys(ArrayList<JourneyDto> journeys) {
        this.journeys = journeys;
    }
}
