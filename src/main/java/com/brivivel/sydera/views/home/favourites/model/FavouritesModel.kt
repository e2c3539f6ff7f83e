/*
 * Builds the serializable row model shown on the favourites screen from a saved route, stop or
 * journey. Each factory fills the title, the optional description and the alert flag, and keeps
 * the source object in any so callers can cast it back to its own type.
 */
package com.brivivel.sydera.views.home.favourites.model

import android.content.Context
import com.brivivel.sydera.R
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteJourney
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteRoutes
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteStops
import java.io.Serializable

class FavouritesModel : Serializable {
    var title: String? = null
    var description: String? = null
    var isAlertEnabled: Boolean? = null
    var type: FavouritesModelType? = null
    /**
     * Holds the source FavouriteRoutes, FavouriteStops or FavouriteJourney; any field a factory
     * does not set stays null.
     */
    var any: Any? = null

    enum class FavouritesModelType(val type: String) {
        HOME("home"),
        HOME_EMPTY("home_empty"),
        WORK("work"),
        WORK_EMPTY("work_empty")
    }

    companion object {
        fun fromRoutes(context: Context, routes: FavouriteRoutes): FavouritesModel = FavouritesModel().apply {
            title = context.getString(R.string.route_x, routes.serviceNumber)
            // Replaces every occurrence of the to string with the journeyToString text; a null
            // route description stays null.
            description = routes.description?.replace(context.getString(R.string.to), context.getString(R.string.journeyToString))
            any = routes
            isAlertEnabled = routes.sendAlerts
        }

        fun fromStops(favouriteStops: FavouriteStops): FavouritesModel = FavouritesModel().apply {
            title = favouriteStops.busStop.name
            any = favouriteStops
            isAlertEnabled = favouriteStops.sendAlerts
        }

        /**
         * Journeys leave the alert flag null, and a missing origin or destination leaves the title
         * or description null.
         */
        fun fromJourney(favouriteJourney: FavouriteJourney): FavouritesModel = FavouritesModel().apply {
            if (favouriteJourney.originLocation != null) {
                title = favouriteJourney.originLocation!!.fullText
            }

            if (favouriteJourney.destinationLocation != null) {
                description = favouriteJourney.destinationLocation!!.fullText
            }
            any = favouriteJourney
        }
    }
}
