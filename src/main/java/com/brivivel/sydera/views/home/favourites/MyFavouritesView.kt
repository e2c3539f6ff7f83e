/*
 * Declares the calls the presenter makes into the favourites tab. They fill the shortcut, journey,
 * route and stop sections, enable remove actions once their lists are known, and reflect
 * email-alert state and errors. They also hand off to the login, verification, place setup and
 * journey planning screens, and show loading, network and result messages. Every method returns
 * nothing: the presenter drives the screen through commands, and user actions travel back through
 * the presenter's own methods.
 */
package com.brivivel.sydera.views.home.favourites

import androidx.annotation.StringRes
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteJourney
import com.brivivel.sydera.utils.cache.CacheableList
import com.brivivel.sydera.views.home.favourites.item.FavouriteItem
import com.brivivel.sydera.views.home.favourites.model.FavouritesModel
import java.util.Date

/**
 * What MyFavouritesPresenter drives on the favourites tab.
 */
interface MyFavouritesView {
    fun setUpFavShortcut(homeItem: FavouriteItem, workItem: FavouriteItem)
    fun setUpFavJourneys(item: FavouriteItem)
    fun setUpBuses(item: FavouriteItem, emailAlertsEnabled: Boolean)
    fun setUpBusStop(item: FavouriteItem, emailAlertsEnabled: Boolean)
    /**
     * The list given sets which models a later remove tap may act on.
     */
    fun setupJourneysMoreClickListener(list: List<FavouritesModel>)
    fun setupBusesMoreClickListener(list: List<FavouritesModel>)
    fun setupBusStopMoreClickListener(list: List<FavouritesModel>)
    fun setEmailAlertsBannerVisibility(isVisible: Boolean)
    fun setFavouriteStopEmailAlertEnabled(model: FavouritesModel, isEnabled: Boolean)
    fun setFavouriteRouteEmailAlertEnabled(model: FavouritesModel, isEnabled: Boolean)
    fun showEmailAlertError(alertEnabled: Boolean?)
    fun showEmailNotVerified()
    fun showLoginForEmailAlert()
    fun showLoginPrompt()
    fun setHomeLocation(isOtpEnabled: Boolean)
    fun setWorkLocation(isOtpEnabled: Boolean)
    fun showItinerarySearchLoading()
    fun hideItinerarySearchLoading()
    /**
     * invocationDate is the time the planned journey leaves at.
     */
    fun showItineraryResults(favouriteJourney: FavouriteJourney, results: CacheableList<*>, invocationDate: Date)
    fun showNoItineraryResults(title: String, message: String)
    fun showNetworkConnected()
    fun showNetworkDisconnected()
    fun showFavouriteRemovedMessage(@StringRes message: Int)
    fun showErrorMessage(@StringRes message: Int)
    fun showShortcutMessage(@StringRes message: Int, analyticsEvent: String)
    /**
     * permissionMissing is true for a missing location permission and false for location services
     * that are off.
     */
    fun showLocationError(permissionMissing: Boolean)
    /**
     * A null journey means no favourite was picked, and the planner opens without one.
     */
    fun openJourney(isOtpFeatureEnabled: Boolean, favouriteJourney: FavouriteJourney?)
    fun onVerificationEmailSent()
    fun onVerificationEmailFailed()
}
