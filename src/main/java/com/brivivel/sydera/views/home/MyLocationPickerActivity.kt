/*
 * Location picker for the user's current or chosen location, built on BaseLocationPickerActivity.
 * It uses the plain activity_my_location_picker layout and the general location history file, and
 * it returns the pick under the "UserLocation" extra. The toolbar home item cancels with an empty
 * intent, and onNewIntent keeps getIntent up to date.
 */
package com.brivivel.sydera.views.home

import android.app.Activity
import android.app.ComponentCaller
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.brivivel.sydera.R
import com.brivivel.sydera.logic.SearchHistoryManager
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.views.picker.search.BaseLocationPickerActivity
import org.parceler.Parcels

class MyLocationPickerActivity : BaseLocationPickerActivity() {
    /**
     * Unlike the home picker, the extra is written even when userLocation is null.
     */
    override fun addLocationToResult(intent: Intent, userLocation: SCLocation?) {
        intent?.putExtra("UserLocation", Parcels.wrap(userLocation))
    }

    override val isMyLocationIcludedForSearch = false
    override fun getDefaultIconResId() = R.drawable.ic_location_current
    override val analyticsTagName: String? get() = getString(R.string.analytics_tag_my_location)
    override val historyFileName get() = SearchHistoryManager.HistoryFileName.LOCATION_HISTORY

    /**
     * Injects before super.onCreate so that injected members are ready for the base class.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = getActivityComponent()
        appComponent.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_location_picker)
    }

    /**
     * Overrides the ComponentCaller variant of onNewIntent and replaces the stored intent with the
     * new one.
     */
    override fun onNewIntent(intent: Intent, caller: ComponentCaller) {
        super.onNewIntent(intent, caller)
        setIntent(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Sets the cancel result before finishing so the caller receives RESULT_CANCELED.
                setResult(Activity.RESULT_CANCELED, Intent())
                finish()
                return true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    companion object
}
