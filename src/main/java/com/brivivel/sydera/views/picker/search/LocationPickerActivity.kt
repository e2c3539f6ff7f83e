/*
 * A location picker screen built on BaseLocationPickerActivity that chooses a bus stop or address
 * icon by location category, keeps its search history in the location history file and packs the
 * chosen location into the result intent. On creation it injects dependencies before calling
 * super, reads an optional requester extra and, when the launch intent asks for it, adds a
 * favourite-editing fragment over the search container. Back and up navigation both finish with a
 * cancelled result and an empty intent.
 */
package com.brivivel.sydera.views.picker.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.brivivel.sydera.R
import com.brivivel.sydera.logic.SearchHistoryManager
import com.brivivel.sydera.model.common.SCLocation
import org.parceler.Parcels

class LocationPickerActivity() : BaseLocationPickerActivity() {
    private var requester: String? = null

    override fun getDefaultIconResId() = R.drawable.ic_filled_bus_stop_black

    /**
     * Any category other than BusStop, including a null location, gets the address icon.
     */
    override fun getLocationIconResId(location: SCLocation?): Int {
        return if (location?.category == SCLocation.LocationCategory.BusStop) {
            getDefaultIconResId()
        } else {
            R.drawable.ic_filled_address_black
        }
    }

    override val historyFileName: SearchHistoryManager.HistoryFileName
        get() = SearchHistoryManager.HistoryFileName.LOCATION_HISTORY

    fun isSearchHistoryEnabled(): Boolean {
        return true
    }

    /**
     * The requester read in onCreate is returned alongside the wrapped location, and the
     * MyLocation extra is null when no location is given.
     */
    override fun addLocationToResult(intent: Intent, location: SCLocation?) {
        intent?.apply {
            putExtra("Location", Parcels.wrap(location))
            putExtra("Requester", requester)
            putExtra("MyLocation", location?.isCurrentLocation)
        }
    }

    override val analyticsTagName: String? get() = getString(R.string.analytics_screen_activity_picker_destination)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected members are already set when the base
        // class's creation logic runs.
        getActivityComponent().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_place_picker)
        val bundle = intent.extras

        bundle?.let {
            if (bundle.containsKey("requester")) {
                requester = bundle.getString("requester")
            }

            // The fragment is shown only when the flag is present and true, as createIntent sets
            // it.
            if (bundle.containsKey("FavouriteEditFragment") && bundle.getBoolean("FavouriteEditFragment")) {
                showFragment(FavouriteEditingFragment.create(), "HomeWorkFavouriteFragment")
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes later reads of intent return the newest launch data
        // instead of the first one.
        setIntent(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            setResult(Activity.RESULT_CANCELED, Intent())
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED, Intent())
        finish()
        super.onBackPressed()
    }

    private fun showFragment(fragment: Fragment, tag: String?) {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.add(R.id.searchContainer, fragment, tag)
        fragmentTransaction.addToBackStack(tag)
        fragmentTransaction.commit()
    }

    companion object {
        fun createIntent(context: Context, isFavouriteEditFragment: Boolean): Intent {
            return Intent(context, LocationPickerActivity::class.java).putExtra("FavouriteEditFragment", isFavouriteEditFragment)
        }
    }
}
