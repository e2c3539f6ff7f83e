/*
 * Base activity for location pickers: it lists stored search history as rows, ignores typed
 * searches, and returns the chosen SCLocation to the caller as an activity result. Subclasses
 * supply historyFileName and addLocationToResult, and may override onLocationPickerReady and the
 * icon methods. Tapping a row first records it in history, unless it is the current location, and
 * then finishes with RESULT_OK, or with RESULT_CANCELED when the row carries no location. Device
 * location updates from locationLiveData are wrapped as a current-location SCLocation and handed
 * to MyLocationManager on an IO thread.
 */
package com.brivivel.sydera.views.picker.search

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.SearchHistoryManager
import com.brivivel.sydera.logic.TisServiceManager
import com.brivivel.sydera.logic.location.LocationLiveData
import com.brivivel.sydera.logic.location.MyLocationManager
import com.brivivel.sydera.model.common.GeoCode
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.views.base.SCActivity
import javax.inject.Inject
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

abstract class BaseLocationPickerActivity : SCActivity(), SearchDelegate {
    @Inject
    lateinit var searchHistoryManager: SearchHistoryManager

    @Inject
    lateinit var myLocationManager: MyLocationManager

    @Inject
    lateinit var tisServiceManager: TisServiceManager

    @Inject
    lateinit var locationLiveData: LocationLiveData

    protected var toolbar: Toolbar? = null

    private val subscriptions = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the lateinit fields are already set for any
        // code that runs during it.
        activityComponent.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_location_picker)
    }

    override fun onDestroy() {
        // Drops the location updates still held, as the activity's lifetime has ended.
        subscriptions.clear()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Records this picker's class name as the last activity every time it pauses.
        SCApplication.getInstance().setLastActivity(javaClass.name)
    }

    /**
     * call onLocationPickerReady once all views inflated and ready
     * will be called after onCreate and onRestoreInstanceState
     * safe to configure searchHistoryManager and setup interface here
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        onLocationPickerReady()
        // The observer is bound to this activity's lifecycle, and null location values are
        // skipped.
        locationLiveData.observe(this, Observer {
            it?.let { shot ->
                val scLocation = SCLocation().apply {
                    geocode = GeoCode().apply {
                        latitude = shot.latitude
                        longitude = shot.longitude
                    }
                    // Marking the location as current keeps it out of search history in
                    // rememberSelection.
                    fullText = getString(R.string.trip_details_current_location_hint)
                    isCurrentLocation = true
                }
                // The update runs off the main thread. Its disposable is kept in subscriptions so
                // that onDestroy can drop it.
                subscriptions.add(Completable.fromAction { myLocationManager.updateLocationFromScLocation(scLocation, true) }
                        .subscribeOn(Schedulers.io())
                        .subscribe())
            }
        })
    }

    /**
     * Does nothing by default; subclasses can use it to configure views after onCreate and
     * onRestoreInstanceState.
     */
    protected open fun onLocationPickerReady() {
        // override this
    }

    override fun getEmptyStateResId(): Int {
        return R.string.pick_location_or_bus_stop
    }

    fun isSearchRequired(): Boolean {
        return false
    }

    fun showsSearchHistory(): Boolean {
        return true
    }

    override fun getSearchHistoryElements(): List<SearchRowDescriptor> {
        // Builds one row per stored location in stored order. The result is empty when the file
        // yields null or an empty list.
        val fileName = historyFileName
        val elements: MutableList<SearchRowDescriptor> = ArrayList()
        val storedList = searchHistoryManager.getHistoryFromFile(fileName, SCLocation::class.java) as List<SCLocation>?
        if (storedList != null && storedList.size > 0) {
            for (scLocation in storedList) {
                // Each row carries the location's full text, an icon chosen per location, and the
                // location itself.
                val sinu = SearchRowDescriptor()
                sinu.name = scLocation.fullText
                sinu.iconResId = getLocationIconResId(scLocation)
                sinu.scLocation = scLocation

                // bind SearchRowDescriptor to onclick
                bindRowCallback(sinu)
                elements.add(sinu)
            }
        }
        return elements
    }

    private fun bindRowCallback(sinu: SearchRowDescriptor) {
        // rememberSelection must run first, because onRowSelected finishes the activity.
        sinu.callback = SearchRowCallback {
            rememberSelection(sinu)
            onRowSelected(sinu)
        }
    }

    /**
     * The default ignores the location and returns the generic icon; subclasses can pick an icon
     * per location.
     */
    open fun getLocationIconResId(scLocation: SCLocation?): Int {
        return getDefaultIconResId()
    }

    open fun getDefaultIconResId(): Int {
        return R.drawable.sc_ic_location
    }

    protected abstract val historyFileName: SearchHistoryManager.HistoryFileName

    override fun clearSearchHistory() {
        val historyFileName = historyFileName
        if (historyFileName != null) {
            searchHistoryManager.deleteHistoryFile(historyFileName)
        }
    }

    override fun getMinCharactersToSearch(): Int {
        return 0
    }

    protected open val searchCategoryLimit: List<SCLocation.LocationCategory>?
        get() {
            // The default allows five categories and builds a new list on every access.
            val categories: MutableList<SCLocation.LocationCategory> = ArrayList()
            categories.add(SCLocation.LocationCategory.BusStop)
            categories.add(SCLocation.LocationCategory.Street)
            categories.add(SCLocation.LocationCategory.Address)
            categories.add(SCLocation.LocationCategory.Locality)
            categories.add(SCLocation.LocationCategory.Postcode)
            return categories
        }

    override fun search(searchTerm: String?, forAutoComplete: Boolean) {
        // search queries are ignored by this picker
    }

    // return true to include MyLocation in searches
    protected open val isMyLocationIcludedForSearch: Boolean
        get() {
            return true
        }

    protected open val analyticsTagName: String?
        protected get() = null

    /**
     * Saves the row's location in scLocation and appends it to the history file. Current-location
     * entries are not stored, so a GPS point never appears in history.
     */
    override fun rememberSelection(sinu: SearchRowDescriptor?) {
        if (sinu != null) {
            scLocation = sinu.scLocation
            if (historyFileName != null && scLocation != null && !scLocation!!.isCurrentLocation) {
                searchHistoryManager.addToHistory(scLocation, historyFileName, SCLocation::class.java)
            }
        }
    }

    protected var scLocation: SCLocation? = null

    /**
     * A row with a location returns it through addLocationToResult with RESULT_OK.
     */
    override fun onRowSelected(sinu: SearchRowDescriptor?) {
        if (sinu != null && sinu.scLocation != null) {
            val result = Intent()
            addLocationToResult(result, sinu.scLocation)
            setResult(RESULT_OK, result)
            finish()
        } else {
            // A null row or a row without a location ends the picker as cancelled.
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    // The current location may be offered, as the older picker allowed; favourites are not shown.
    override fun showsCurrentLocation(): Boolean {
        return true
    }

    override fun showsFavourites(): Boolean {
        return false
    }

    /**
     * Subclasses decide which extras hold the chosen location; scLocation may be null.
     */
    protected abstract fun addLocationToResult(result: Intent, scLocation: SCLocation?)
}
