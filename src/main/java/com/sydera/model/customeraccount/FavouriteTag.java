/*
 * Tags that can be attached to a favourites request, written as their constant names.
 */
package com.sydera.model.customeraccount;

public enum FavouriteTag {
    stops,
    locations,
    home,
    work,
    routes,
    journeys
}
