/*
 * Runs a screen for choosing a favourite place. Typed queries pass through a subject that is
 * debounced and searched, and the results reach the view as SEARCH suggestions. Recent history and
 * the device location feed the EXPLORE suggestions and the current-location row. Slow work runs on
 * the io scheduler, results are posted to the main thread, and each subscription is handed to the
 * base presenter through addTo. Saving a favourite first records the place in location history,
 * unless it is the current location, and then runs the home-or-work update.
 */
package com.brivivel.sydera.views.home.favourites.setup

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

import android.annotation.SuppressLint
import android.location.Location

import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.basemvp.BasePresenter
import com.brivivel.sydera.logic.SearchHistoryManager
import com.brivivel.sydera.logic.location.LocationLiveData
import com.brivivel.sydera.logic.location.MyLocationManager
import com.brivivel.sydera.logic.usecase.favourites.UpdateHomeOrWorkLocationUseCase
import com.brivivel.sydera.logic.usecase.planner.GetLocationDetailsUseCase
import com.brivivel.sydera.logic.usecase.planner.SearchLocationNewUseCase
import com.brivivel.sydera.model.common.GeoCode
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.views.picker.search.SearchRowCallback
import com.brivivel.sydera.views.picker.search.SearchRowDescriptor
import com.brivivel.sydera.views.plannernew.PlannerSearchListAdapter

import java.util.concurrent.TimeUnit

class SetupFavouritePlacePresenter(
    private val searchLocationUseCase: SearchLocationNewUseCase,
    private val searchHistoryManager: SearchHistoryManager,
    private val locationLiveData: LocationLiveData,
    private val myLocationManager: MyLocationManager,
    private val updateHomeOrWorkLocationUseCase: UpdateHomeOrWorkLocationUseCase,
    private val getLocationDetailsUseCase: GetLocationDetailsUseCase
) : BasePresenter<SetupFavouritePlaceView>() {

    /**
     * Lets every subscription chain end with .addTo(), which hands it to the base presenter's
     * addDisposable.
     */
    private fun Disposable.addTo() = addDisposable(this)

    /**
     * Holds the latest query, so a subscriber added later still receives the most recent one.
     */
    private val searchQuerySubject = BehaviorSubject.create<String>()

    /**
     * Recent-location rows last shown in EXPLORE state. Only setSearchedRecentLocations assigns
     * this, and search results never change it.
     */
    private var suggestions = listOf<SearchRowDescriptor>()

    override fun attachView(view: SetupFavouritePlaceView) {
        super.attachView(view)

        // Starts the debounced search pipeline that setLocationQuery feeds.
        subscribeToSearch()
    }

    /**
     * Resolves a picked suggestion off the main thread and passes the resulting SCLocation to the
     * view. A failure whose message is null is not logged.
     */
    fun loadLocationDetails(location: SearchRowDescriptor) {
        getLocationDetailsUseCase.getLocationDetails(location)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view?.setLocation(it.scLocation)
            }, { it.message?.let { msg -> logError(msg, it) } })
            .addTo()
    }

    // Debounces typed queries before searching and shows the results as suggestions
    @Suppress("ObserveOnSubscribeOnMissing")
    @SuppressLint("CheckResult")
    private fun subscribeToSearch() {
        // A query is only searched after 750 ms. A failed search logs the error and shows an empty
        // SEARCH list; later queries are still searched.
        searchQuerySubject
            .debounce(750L, TimeUnit.MILLISECONDS)
            .switchMapSingle { searchString ->
                searchLocationUseCase.search(searchString)
                    .doOnError { it.message?.let { msg -> logError(msg, it) } }
                    .onErrorReturnItem(listOf())
            }.distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Because of distinctUntilChanged above, a result list equal to the previous one
                // is not sent again.
                view?.setSuggestionList(it.orEmpty(), PlannerSearchListAdapter.State.SEARCH)
            }, {
                it.message?.let{ msg -> logError(msg, it)}
                // This branch ends the search subscription, so later queries get no results until
                // it is subscribed again.
                view?.setSuggestionList(listOf(), PlannerSearchListAdapter.State.SEARCH)
            }).addTo()
    }

    /**
     * Returns null when getStreetFromLatLon yields null or "", so callers read null as no usable
     * address. Callers wrap this in Single.fromCallable on the io scheduler.
     */
    private fun toCurrentSCLocation(location: Location): SCLocation? {
        val scLocation = SCLocation()
        scLocation.geocode = GeoCode(location.latitude, location.longitude)
        scLocation.isCurrentLocation = true
        val street = myLocationManager.getStreetFromLatLon(
            location.latitude,
            location.longitude
        )
        return if (street.isNullOrEmpty()) {
            null
        } else {
            scLocation.fullText = street
            scLocation
        }
    }

    private val historyFileName: SearchHistoryManager.HistoryFileName
        get() = SearchHistoryManager.HistoryFileName.LOCATION_HISTORY

    /**
     * Keeps at most the first five history entries, so eight stored places give five rows. Empty
     * history gives an empty list.
     */
    private fun getRecentlySearchedLocations(): List<SearchRowDescriptor> {
        val searchedLocations = arrayListOf<SearchRowDescriptor>()
        searchHistoryManager.getHistoryFromFile(
            historyFileName,
            SCLocation::class.java
        ).takeIf { it.isNotEmpty() }
            ?.take(5)
            ?.map{
                SearchRowDescriptor().apply {
                    name = it.fullText
                    extraName = it.label
                    scLocation = it
                    // Tapping a recent row stores that place in history again.
                    callback = SearchRowCallback {
                        // scLocation is the row's own property, set just above, so the non-null
                        // assertion holds for rows built here.
                        saveSearchedLocation(scLocation!!)
                    }
                }.let{
                    searchedLocations.add(it)
                }
            }

        return searchedLocations
    }

    private fun saveSearchedLocation(location: SCLocation) {
        // Current-location entries are never written to history.
        if (!location.isCurrentLocation) {
            Single.fromCallable {
                searchHistoryManager.addToHistory(
                    location,
                    historyFileName,
                    SCLocation::class.java
                )
            }
                .subscribeOn(Schedulers.io())
                .subscribe({
                    Timber.d("Searched location is saved in history")
                }, {
                    logError("Can't save searched location in history", it)
                })
                .addTo()
        }
    }

    /**
     * The outcome is only logged and the view is not told.
     */
    fun removeSearchedLocation(item: SCLocation) {
        Single.fromCallable {
            searchHistoryManager.removeFromHistory(
                item,
                historyFileName
            )}
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    Timber.d("Searched location is removed from history")
                },
                {
                    logError("Can't remove location from history", it)
                }
            )
            .addTo()
    }

    fun useCurrentLocation() {
        val currentUserLocation = locationLiveData.currentUserLocation
        val rowDescriptor = SearchRowDescriptor()

        // With no known user location, the error is shown at once and no lookup runs.
        if (currentUserLocation != null) {
            Single.fromCallable {
                toCurrentSCLocation(currentUserLocation)
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A null result means no street was found, and then nothing is shown, not even
                    // an error.
                    it?.let{ location ->
                        rowDescriptor.run {
                            scLocation = location
                            view?.setClickListenerForCurrentLocation(location)
                            view?.showCurrentLocation(location)
                        }
                    }
                }, {
                    view?.showLocationError()
                }).addTo()
            return
        }

        view?.showLocationError()
    }

    fun saveFavourite(location: SCLocation, favouriteKey: String) {
        // The history write runs independently, so the favourite update does not wait for it.
        saveSearchedLocation(location)
        updateHomeOrWorkLocationUseCase.dispose()
        updateHomeOrWorkLocationUseCase.execute(
            object : DisposableSingleObserver<Boolean>() {
                override fun onSuccess(t: Boolean) {
                    // A false result is neither shown nor logged.
                    if (t) {
                        view?.showFavouriteSaved(favouriteKey)
                    }
                }

                override fun onError(throwable: Throwable) {
                    CrashlyticsLogger.logException(throwable)
                }
            }, UpdateHomeOrWorkLocationUseCase.UpdateHomeOrWorkLocationUseCaseParams(location, favouriteKey)
        )
    }

    /**
     * Location updates stop only when a street was found. A null result keeps them running.
     */
    fun setCurrentLocation(location: Location) {
        Single.fromCallable {
            toCurrentSCLocation(location)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it != null) {
                    view?.showCurrentLocation(it)
                    view?.stopLocationUpdates()
                }
            }
            .addTo()
    }

    /**
     * Loads up to five recent places off the main thread and shows them in EXPLORE state.
     */
    fun setSearchedRecentLocations() {
        Single.fromCallable {
            getRecentlySearchedLocations()
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Recent locations are shown only when they are not already among the shown suggestions
                if(!suggestions.containsAll(it) && it.isNotEmpty()){
                    // For example, a first call with three rows shows them. A later call whose
                    // rows all equal stored ones falls to the else branch and clears the list.
                    suggestions = it
                    view?.setSuggestionList(it, PlannerSearchListAdapter.State.EXPLORE)
                } else{
                    view?.setSuggestionList(listOf(), PlannerSearchListAdapter.State.EXPLORE)
                }
            }, { CrashlyticsLogger.logException(it) })
            .addTo()
    }

    @SuppressLint("CheckResult")
    fun setLocationQuery(searchString: String) {
        // Only the last query in a 750 ms quiet spell is searched. Typing "l", "lo" and "lon"
        // quickly searches just "lon", and switchMapSingle drops a search still running when a
        // newer query arrives.
        searchQuerySubject.onNext(searchString)
    }

    private fun logError(msg: String, thr: Throwable) {
        Timber.e(thr, msg)
    }

    companion object
}
