/*
 * Carousel section for favourite bus and tram services, turning a FavouriteRoutes entry into the
 * title, direction text and icon of a display model. Strings come from the application context
 * held in the INSTANCE singleton. The context is read once, when the item is constructed.
 */
package com.brivivel.sydera.views.home.favourites.item

import android.content.Context
import android.text.TextUtils
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteRoutes
import com.brivivel.sydera.views.home.favourites.model.BusStopFavouriteModelUI
import com.brivivel.sydera.views.home.favourites.model.FavouritesModel

class MyFavouritesBusesCarouselItem(private val favouritesElementList: List<FavouritesModel>) : FavouritesCarouselItem {

    val context: Context = SCApplication.INSTANCE.applicationContext

    override fun getSectionTitleBG(): Int = R.drawable.manage_home_card_color_blue

    override fun getSectionTitle(): String = context.getString(R.string.my_favourites_buses)

    override fun getFavouritesElement(): List<FavouritesModel> = favouritesElementList

    /**
     * Worked example: serviceNumber "42" and description "A - B - C" give lineInfo "42 " and
     * direction "C". The title is then filled with "42 " and the subtitle with the towards string
     * for "C". A null or empty serviceNumber gives an empty lineInfo, and the format string gets
     * "".
     */
    override fun createBusStopModel(favouriteRoutes: FavouriteRoutes): BusStopFavouriteModelUI? {
        val lineInfo = if (!favouriteRoutes.serviceNumber.isNullOrEmpty()) {
            "${favouriteRoutes.serviceNumber} "
        } else {
            ""
        }

        // The destination is the last " - " separated part of the description
        val direction = if(favouriteRoutes.description.isNullOrEmpty()){
            null
        } else {
            // A description with no " - " yields the whole description, since split returns one
            // part.
            favouriteRoutes.description?.split(" - ")?.last()
        }

        // An empty or null direction gives an empty subtitle rather than a towards string with
        // nothing filled in.
        val towardsDirection = if(!TextUtils.isEmpty(direction)){
            context.getString(R.string.towards_destination, direction)
        } else {
            ""
        }

        // Trams get the tram title format, the tram icon and a final argument of 1. Everything
        // else gets the bus title, the bus icon and 0.
        return if(favouriteRoutes.isTram()){
            BusStopFavouriteModelUI(context.getString(R.string.favourite_title_tram, lineInfo), towardsDirection, R.drawable.list_ico_ico_tram_service, 1)
        } else {
            BusStopFavouriteModelUI(context.getString(R.string.favourite_title, lineInfo), towardsDirection, R.drawable.list_ico_ico_bus, 0)
        }

    }

}
