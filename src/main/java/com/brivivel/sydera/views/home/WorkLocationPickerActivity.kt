/*
 * Specializes the home location picker for choosing a work location. It supplies the work
 * search-history file and writes the chosen SCLocation into a result intent under the
 * "WorkLocation" key, wrapped with Parceler. It also inflates its own layout and toolbar. Pressing
 * the Up button returns RESULT_CANCELED with an empty intent and closes the screen.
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

import org.parceler.Parcels

class WorkLocationPickerActivity : HomeLocationPickerActivity() {

    private var binding: ActivityMyLocationPickerBinding? = null

    override val historyFileName: SearchHistoryManager.HistoryFileName
        get() = SearchHistoryManager.HistoryFileName.USER_LOCATION_WORK_HISTORY


    companion object {
        fun createIntent(ctx: Context) = Intent(ctx, WorkLocationPickerActivity::class.java)
    }

    override fun addLocationToResult(intent: Intent, location: SCLocation?) {
        intent?.putExtra("WorkLocation", Parcels.wrap(location))
    }

    override fun onCreate(bundle: Bundle?) {
        // Injection runs before super.onCreate, so injected members are already set when the base
        // class's onCreate runs.
        getActivityComponent().inject(this)
        super.onCreate(bundle)
        ActivityMyLocationPickerBinding.inflate(layoutInflater).also {
            binding = it
            setContentView(it.root)

            it.appbar.applyWindowInsets(it.root, true)
        }
        // Runs after the binding is assigned, because the toolbar setup reaches its views through
        // the nullable binding and does nothing while it is null.
        setUpToolbar()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that later calls to getIntent see the newest launch intent
        // instead of the original one.
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // Logged in onResume, so the screen view is counted each time the activity returns to the
        // foreground, not only on creation.
        brivivelTagManager.logScreenView(getString(R.string.work_location), WorkLocationPickerActivity::class.java.simpleName)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            setResult(Activity.RESULT_CANCELED, Intent())
            finish()
            true
        } else super.onOptionsItemSelected(item)
    }

    private fun setUpToolbar(){
        binding?.toolbarBinding?.titleText?.setText(R.string.task_work_title)
        binding?.toolbarBinding?.backButton?.setOnClickListener { onBackPressed() }
    }
}
