package com.brivivel.sydera.logic.favourites

import com.brivivel.sydera.model.common.GeoCode
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteJourney
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteLocation
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteRoutes
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteStops

import ok.v_2

/**
 * Holds the user's favourites in memory and exposes operations that change them; most operations
 * return a v_2 so callers decide when the work runs.
 */
internal interface FavouritesManager {
    /**
     * Favourite stops of the user.
     */
    val favouriteStops: ArrayList<FavouriteStops>

    /**
     * User's routes.
     */
    val favouriteRoutes: ArrayList<FavouriteRoutes>

    /**
     * Home location of the user.
     */
    val favouriteHome: FavouriteLocation?

    /**
     * Work location of the user.
     */
    val favouriteWork: FavouriteLocation?

    /**
     * List of journeys
     */
    val favouriteJourneys: ArrayList<FavouriteJourney>

    /**
     * Load favourite list
     */
    fun loadFavourites(): v_2

    /**
     * Records the last origin and destination searched; returns nothing, unlike the save
     * operations.
     */
    fun setLastSearchedJourney(origin: SCLocation, destination: SCLocation)

    /**
     * Save favourite home.
     */
    fun saveFavouriteHome(home: SCLocation): v_2

    /**
     * Save favourite work.
     */
    fun saveFavouriteWork(work: SCLocation): v_2

    /**
     * Empties the favourites held here; returns nothing, unlike deleteAllFavourites, which returns
     * a v_2.
     */
    fun clearFavourites()

    /**
     * Refresh favourites.
     */
    fun refreshFavourites(): v_2

    /**
     * Store favourite journey
     */
    fun addFavouriteJourney(
        origin: SCLocation,
        destination: SCLocation,
    ): v_2

    /**
     * Remove stop favourite
     */
    fun removeFavouriteStop(stopId: String): v_2

    /**
     * Remove favourite journey
     */
    fun removeFavouriteJourney(
        origin: SCLocation,
        destination: SCLocation,
    ): v_2

    /**
     * Add bus stop to favourite list
     */
    fun saveFavouriteStop(
        favouriteStops: FavouriteStops,
        silent: Boolean,
    ): v_2

    /**
     * Add favourite route
     */
    fun saveFavouriteRoute(
        favouriteRoutes: FavouriteRoutes,
        silent: Boolean,
    ): v_2

    /**
     * Removes the favourite route with this id, the counterpart of saveFavouriteRoute.
     */
    fun removeFavouriteRoute(routeId: String): v_2

    /**
     * Add journey to favourites
     */
    fun addJourneyFavourite(
        origin: String,
        destination: String,
        originDescription: String,
        destinationDescription: String,
        defaultDepartureTime: String,
        defaultArrivalTime: String,
    ): v_2

    /**
     * Deletes every favourite; returns a v_2, unlike clearFavourites.
     */
    fun deleteAllFavourites(): v_2

    /**
     * Add favourite location
     */
    fun addFavouriteLocation(
        location: GeoCode,
        label: String,
        locationName: String,
    ): v_2
}
