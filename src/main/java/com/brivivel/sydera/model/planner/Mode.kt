/*
 * Lists travel modes; isVehicle is true only for BUS, COACH and TRAM, and false for every other
 * mode.
 */
package com.brivivel.sydera.model.planner

enum class Mode {
    AIRPLANE, BICYCLE, BUS, CABLE_CAR, CAR, CARPOOL, COACH, FERRY, FLEX, FUNICULAR, GONDOLA, MONORAIL, RAIL, SCOOTER, SUBWAY, TAXI, TRAM, TRANSIT, TROLLEYBUS, WALK;

    val isVehicle: Boolean
        get() = this in arrayOf(BUS, COACH, TRAM)
}
