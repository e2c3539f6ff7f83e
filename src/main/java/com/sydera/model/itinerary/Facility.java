/*
 * Maps each facility label in the itinerary JSON, through Jackson's @JsonProperty names, to an
 * enum constant that carries a drawable icon resource and a string resource for its description.
 * Each constant's two resource ids are fixed in its constructor and only read through the getters,
 * so adding a facility means adding one constant with its JSON label and both resources.
 */
package com.sydera.model.itinerary;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.sydera.R;

public enum Facility {
    @JsonProperty("Contactless payment") CONTACTLESS_PAYMENT (R.drawable.plan_icon_facilities_contactless, R.string.facility_contactless_payment),
    @JsonProperty("Brivivel Smart") STAGECOUCH_SMART (R.drawable.plan_icon_facilities_scsmart, R.string.facility_brivivel_smart),
    @JsonProperty("Wheelchair access") WHEELCHAIR_ACCESS (R.drawable.plan_icon_facilities_wheelchair, R.string.facility_wheelchair_access),
    @JsonProperty("Low floor access") LOW_FLOOR_ACCESS (R.drawable.plan_icon_facilities_lowflooraccess, R.string.facility_low_floor_access),
    @JsonProperty("WiFi") WIFI (R.drawable.plan_icon_facilities_wifi, R.string.facility_wifi),
    @JsonProperty("Toilets") TOILETS (R.drawable.plan_icon_facilities_toilets, R.string.facility_toilets),
    @JsonProperty("Leather seats") LEATHER_SEATS (R.drawable.plan_icon_facilities_leatherseats, R.string.facility_leather_seats),
    @JsonProperty("Air conditioning") AIR_CON (R.drawable.plan_icon_facilities_airconditioning, R.string.facility_air_conditioning),
    @JsonProperty("Bike rack") BIKE_RACK (R.drawable.plan_icon_facilities_bikerack, R.string.facility_bike_rack),
    @JsonProperty("Power on board") POWER_ON_BOARD (R.drawable.plan_icon_facilities_power, R.string.facility_power_on_board);

/**
 * Android resource identifiers from the R class, not positions within this enum.
 */
private final int iconResId;
    private final int descResId;

    public int getIconResId() {
        return iconResId;
    }

    public int getDescResId() {
        return descResId;
    }

    private Facility(int iconResId, int descResId) {
        this.iconResId = iconResId;
        this.descResId = descResId;
    }
}
