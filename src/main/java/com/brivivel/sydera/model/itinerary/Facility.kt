/*
 * Maps each facility to a drawable resource id for its icon and a string resource id for its
 * description. The constants are declared in a different order from the name strings in
 * Facilities, and ordinal and values() follow the order declared here.
 */
package com.brivivel.sydera.model.itinerary

import com.brivivel.sydera.R
import java.io.Serializable

enum class Facility(val iconResId: Int, val descResId: Int) : Serializable{
    CONTACTLESS_PAYMENT(R.drawable.ic_contactless_payment, R.string.contactless_payment),
    BRIVIVEL_SMART(R.drawable.ic_facility_brivivel_smart, R.string.brivivel_smart),
    WHEELCHAIR_ACCESS(R.drawable.ic_facility_wheelchair_access, R.string.wheelchair_access),
    LOW_FLOOR_ACCESS(R.drawable.ic_facility_low_floor_access, R.string.low_floor_access),
    WIFI(R.drawable.ic_facility_wifi, R.string.wifi_access),
    TOILETS(R.drawable.ic_facility_toilets, R.string.toilets),
    LEATHER_SEATS(R.drawable.ic_facility_leather_seats, R.string.leather_seats),
    AIR_CON(R.drawable.ic_facility_air_con, R.string.air_con),
    BIKE_RACK(R.drawable.ic_facility_bike_rack, R.string.bike_rack),
    POWER_ON_BOARD(R.drawable.ic_facility_power_on_board, R.string.power_on_board)
    ;
}
