/*
 * Bundles an SCLocation, an Android Location and a selected city name into one event object; the
 * constructor stores them as given, with no null checks, and the getters return them unchanged.
 */
package com.brivivel.sydera.events;

import android.location.Location;

import com.brivivel.sydera.model.common.SCLocation;

public class LocationUpdateEvent {

    /**
     * The fields are package-private and not final, so code in the same package can change them
     * after the event is built.
     */
    SCLocation scLocation;
    Location location;
    String selectedCity;

    public LocationUpdateEvent(SCLocation scLocation, Location location, String selectedCity) {
        this.scLocation = scLocation;
        this.location = location;
        this.selectedCity = selectedCity;
    }

    public Location getLocation() {
        return location;
    }

    public SCLocation getSCLocation() {
        return scLocation;
    }

    public String getSelectedCity() {
        return selectedCity;
    }

}
