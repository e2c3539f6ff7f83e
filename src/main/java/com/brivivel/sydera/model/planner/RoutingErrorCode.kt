/*
 * Lists the failure reasons a RoutingError can carry. When deserialized, each constant is matched
 * by its name.
 */
package com.brivivel.sydera.model.planner

enum class RoutingErrorCode {
    LOCATION_NOT_FOUND,
    NO_STOPS_IN_RANGE,
    NO_TRANSIT_CONNECTION,
    NO_TRANSIT_CONNECTION_IN_SEARCH_WINDOW,
    OUTSIDE_BOUNDS,
    OUTSIDE_SERVICE_PERIOD,
    WALKING_BETTER_THAN_TRANSIT
}
