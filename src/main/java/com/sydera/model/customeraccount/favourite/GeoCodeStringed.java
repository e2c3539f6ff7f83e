/*
 * Copies a GeoCode's coordinates and exposes them to Jackson as "Latitude" and "Longitude"
 * strings, which matches the string map that FavouriteStops parses. The String setters parse text
 * back into doubles.
 */
package com.sydera.model.customeraccount.favourite;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.sydera.model.common.GeoCode;

public class GeoCodeStringed extends GeoCode {
    @JsonIgnore
    String stringLatitude;
    @JsonIgnore
    String stringLongitude;

    public GeoCodeStringed(GeoCode geocode){
        // A null geocode throws NullPointerException here.
        super.setLongitude(geocode.getLongitude());
        super.setLatitude(geocode.getLatitude());
    }

    @JsonProperty("Latitude")
    public String getStringLatitude() {
        // Double.toString is used, so 51.5 becomes "51.5".
        return Double.toString(super.getLatitude());
    }

    @JsonProperty("Longitude")
    public String getStringLongitude() {
        return Double.toString(super.getLongitude());
    }

    public void setLongitude(String longitude) {
        // Delegates to the inherited double setter; non-numeric text throws NumberFormatException.
        setLongitude(Double.parseDouble(longitude));
    }

    public void setLatitude(String latitude) {
        setLatitude(Double.parseDouble(latitude));
    }
}
