package com.brivivel.sydera.views.planner

/**
 * Represents direction of the journey.
 */
enum class JourneyDirection {
    /**
     * The journey is described as going to a place.
     */
    TO,
    /**
     * The journey is described as coming from a place.
     */
    FROM
}
