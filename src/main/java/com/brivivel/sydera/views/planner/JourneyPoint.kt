/*
 * Names the two ends of a journey: start and end.
 */
package com.brivivel.sydera.views.planner

enum class JourneyPoint {
    ORIGIN,
    DESTINATION
}
