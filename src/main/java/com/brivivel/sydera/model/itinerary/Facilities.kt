/*
 * Turns the "Facility" list of name wrappers into Facility enum values by matching each wrapper's
 * name against fixed strings. The enum list is computed once, when the object is built, from the
 * wrappers it received then. Assigning facilityWrappers afterwards therefore leaves facilities
 * unchanged unless facilities is set as well.
 */
package com.brivivel.sydera.model.itinerary

import kotlinx.serialization.SerialName
import java.io.Serializable

@kotlinx.serialization.Serializable
data class Facilities(
    @SerialName("Facility")
    var facilityWrappers: List<FacilityWrapper> = emptyList()
) : Serializable {

    // Derived from the wrappers; unknown or missing names fall back to WIFI
    var facilities : List<Facility> = facilityWrappers.map { facilityWrapper -> unwrapFacilityWrapper(facilityWrapper) }

    /**
     * Matching is exact and case-sensitive, so "bike rack", "Toilets " with a trailing space, or a
     * null name all reach the else branch and become WIFI, while "Bike rack" maps to BIKE_RACK.
     */
    private fun unwrapFacilityWrapper(facilityWrapper: FacilityWrapper) : Facility = when(facilityWrapper.name){
        CONTACTLESS_PAYMENT -> Facility.CONTACTLESS_PAYMENT
        WHEELCHAIR_ACCESS -> Facility.WHEELCHAIR_ACCESS
        BIKE_RACK -> Facility.BIKE_RACK
        POWER_ON_BOARD -> Facility.POWER_ON_BOARD
        LEATHER_SEATS -> Facility.LEATHER_SEATS
        WIFI -> Facility.WIFI
        BRIVIVEL_SMART -> Facility.BRIVIVEL_SMART
        TOILETS -> Facility.TOILETS
        AIR_CON -> Facility.AIR_CON
        LOW_FLOOR_ACCESS -> Facility.LOW_FLOOR_ACCESS
        else -> Facility.WIFI
    }

    /**
     * A FacilityName value must equal one of these strings character for character to get its own
     * enum value.
     */
    companion object {
        const val CONTACTLESS_PAYMENT = "Contactless payment"
        const val WHEELCHAIR_ACCESS   = "Wheelchair access"
        const val BIKE_RACK           = "Bike rack"
        const val POWER_ON_BOARD      = "Power on board"
        const val LEATHER_SEATS       = "Leather seats"
        const val WIFI                = "WiFi"
        const val BRIVIVEL_SMART    = "Brivivel Smart"
        const val TOILETS             = "Toilets"
        const val AIR_CON             = "Air conditioning"
        const val LOW_FLOOR_ACCESS    = "Low floor access"
    }
}
