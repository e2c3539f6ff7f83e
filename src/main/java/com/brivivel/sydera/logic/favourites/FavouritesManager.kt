package com.brivivel.sydera.logic.favourites

import com.brivivel.sydera.model.common.GeoCode
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteJourney
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteLocation
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteRoutes
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteStops

import io.reactivex.Single

/**
 * Holds the user's favourites in memory and exposes operations that change them; most operations
 * return a Single so callers decide when the work runs.
 */
interface FavouritesManager {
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
     * Remove favourite home.
     */
    fun removeFavouriteHome(): Single<Boolean>

    /**
     * Records the last origin and destination searched; returns nothing, unlike the save
     * operations.
     */
    fun setLastSearchedJourney(origin: SCLocation?, destination: SCLocation?)

    /**
     * Save favourite home.
     */
    fun saveFavouriteHome(home: SCLocation): Single<Boolean>

    /**
     * Save favourite work.
     */
    fun saveFavouriteWork(work: SCLocation): Single<Boolean>

    /**
     * Fetches the account's favourites and replaces the ones held here with them; returns nothing,
     * unlike uploadLocalFavourites, which returns a Single.
     */
    fun fetchFavourites()

    /**
     * Remove favourite work.
     */
    fun removeFavouriteWork(): Single<Boolean>

    /**
     * Store favourite journey
     */
    fun addFavouriteJourney(
        origin: SCLocation,
        destination: SCLocation,
    ): Single<Any>

    /**
     * Remove route favourite
     */
    fun removeFavouriteRoute(routeId: String?): Single<Boolean>

    /**
     * Remove favourite journey
     */
    fun removeFavouriteJourney(
        origin: SCLocation,
        destination: SCLocation,
    ): Single<Boolean>

    /**
     * Turn the alert for a favourite bus stop on or off
     */
    fun setFavouriteStopAlert(
        favouriteStop: FavouriteStops,
        addAlert: Boolean,
    ): Single<Boolean>

    /**
     * Turn the alert for a favourite route on or off
     */
    fun setFavouriteRouteAlert(
        favouriteRoutes: FavouriteRoutes,
        addAlert: Boolean,
    ): Single<Boolean>

    /**
     * Removes the favourite stop with this stop label.
     */
    fun removeFavouriteStop(stopLabel: String): Single<Boolean>

    /**
     * Add route to favourites
     */
    fun addFavouriteRoute(
        serviceId: String,
        serviceNumber: String,
        description: String,
        direction: String,
        operatorCode: String,
        publicName: String,
    ): Single<Boolean>

    /**
     * Uploads the favourites held here that the server does not have yet; returns a Single,
     * unlike fetchFavourites.
     */
    fun uploadLocalFavourites(): Single<List<Any>>

    /**
     * Add bus stop to favourites
     */
    fun addFavouriteStop(
        geocode: GeoCode,
        name: String,
        stopLabel: String,
    ): Single<Boolean>
}
