/*
 * Location picker for choosing a home location. It inflates its own toolbar layout and hosts
 * OldStyleSearchFragment as the search UI, returning the chosen place under the "HomeLocation"
 * extra. Injection must happen before super.onCreate, and the binding must be inflated before
 * setUpToolbar runs. The back button and the toolbar home item both end with RESULT_CANCELED and
 * an empty intent.
 */
package com.brivivel.sydera.views.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ActivityMyLocationPickerBinding
import com.brivivel.sydera.logic.SearchHistoryManager
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.utils.applyWindowInsets
import com.brivivel.sydera.views.base.FragmentHelper
import com.brivivel.sydera.views.picker.search.BaseLocationPickerActivity
import com.brivivel.sydera.views.picker.search.old.OldStyleSearchFragment
import org.parceler.Parcels

/**
 * Open so that other picker activities can extend it.
 */
open class HomeLocationPickerActivity : BaseLocationPickerActivity() {

    /**
     * Assigned in onCreate; touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityMyLocationPickerBinding
    protected var isLoggedIn: Boolean = false

    /**
     * Depends on binding, so it must be called only after inflation in onCreate.
     */
    private fun setUpToolbar() {
        binding.toolbarBinding.apply {
            titleText.text = getString(R.string.toolbar_title_add_home)
            backButton.setOnClickListener {
                onBackPressed()
            }
        }
    }

    /**
     * A null location adds no extra, so the result intent then has no "HomeLocation" key.
     */
    override fun addLocationToResult(intent: Intent, location: SCLocation?) {
        if (location != null && intent != null) {
            intent.putExtra("HomeLocation", Parcels.wrap(location))
        }
    }

    /**
     * Fills the content container with the search fragment, passing the analytics tag and false.
     * It registers this activity as the search delegate so that picks come back here.
     */
    override fun onLocationPickerReady() {
        val fragment = OldStyleSearchFragment.newInstance(analyticsTagName, false)
        fragment.setSearchDelegate(this)
        FragmentHelper.replaceMainFragment(fragment, R.id.content, supportFragmentManager)
    }

    override fun getThemeResId(): Int {
        return 2132018753
    }

    override val isMyLocationIcludedForSearch = false
    override val analyticsTagName: String? get() = getString(R.string.analytics_tag_add_home)
    override val historyFileName get() = SearchHistoryManager.HistoryFileName.USER_LOCATION_HOME_HISTORY

    override val searchCategoryLimit: List<SCLocation.LocationCategory>?
        get() = null

    companion object {
        /**
         * Plain explicit intent with no extras.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, HomeLocationPickerActivity::class.java)
        }
    }

    /**
     * The cancel result is set before finish, so the caller sees RESULT_CANCELED even though
     * super.onBackPressed runs afterwards.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED, Intent())
        finish()
        super.onBackPressed()
    }

    /**
     * Injection runs before super.onCreate, so injected members already exist when the base
     * class's onCreate uses them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = getActivityComponent()
        appComponent.inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityMyLocationPickerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Applies left and top system insets to the app bar so it clears the status bar and any
        // side cutout.
        binding.appbar.applyWindowInsets(binding.root, left = true, top = true)
        setUpToolbar()
    }

    /**
     * Stores the new intent so that later getIntent calls see it instead of the launch intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Toolbar home cancels exactly as back does.
            android.R.id.home -> {
                setResult(Activity.RESULT_CANCELED, Intent())
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // The !! throws if the tag manager was never injected.
        brivivelTagManager!!.logScreenView(
            getString(R.string.screen_home_location_picker),
            HomeLocationPickerActivity::class.java.simpleName
        )
    }
}
