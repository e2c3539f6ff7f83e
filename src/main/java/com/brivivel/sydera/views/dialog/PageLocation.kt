/*
 * Named page locations, each paired with the lowercase string exposed through value.
 */
package com.brivivel.sydera.views.dialog

enum class PageLocation(val value: String) {
    EXPLORE_VISITED("explore_visited"),
    FAVOURITE_ADDED("favourite_added"),
    JOURNEY_PLANNED("journey_planned"),
    TICKET_PURCHASED("ticket_purchased")
}
