/*
 * Kinds of transport a leg may use, held nullable in JourneyLeg.transportMode.
 */
package com.brivivel.sydera.views.core.model.journey

enum class TransportMode {
    WALK, BUS, COACH, TRAM
}
