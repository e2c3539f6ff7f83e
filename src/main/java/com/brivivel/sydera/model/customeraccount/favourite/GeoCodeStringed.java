/*
 * Copies a GeoCode's coordinates and presents them to JSON as strings under Latitude and
 * Longitude. String setters parse text back into the inherited numeric values.
 */
package com.brivivel.sydera.model.customeraccount.favourite;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.brivivel.sydera.model.common.GeoCode;

public class GeoCodeStringed extends GeoCode {

    @JsonIgnore
    String stringLongitude;

    @JsonIgnore
    String stringLatitude;

    public GeoCodeStringed(GeoCode geoCode) {
        super.setLongitude(geoCode.getLongitude());
        super.setLatitude(geoCode.getLatitude());
    }

    @JsonProperty("Latitude")
    public String getStringLatitude() {
        // Formats the inherited double, so a latitude of 51.5 becomes "51.5".
        return Double.toString(super.getLatitude());
    }

    @JsonProperty("Longitude")
    public String getStringLongitude() {
        return Double.toString(super.getLongitude());
    }

    /**
     * parseDouble throws NumberFormatException for non-numeric text and NullPointerException for
     * null. The parsed double is passed to the numeric overload inherited from GeoCode.
     */
    public void setLatitude(String latitude) {
        this.setLatitude(Double.parseDouble(latitude));
    }

    public void setLongitude(String longitude) {
        this.setLongitude(Double.parseDouble(longitude));
    }

}
