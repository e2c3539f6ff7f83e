/*
 * Hosts the contactless navigation flow. The launching intent's start_destination extra picks
 * which screen the nav graph opens on, and the toolbar shows the current destination's label.
 * Hosted screens toggle the download button through ToolbarListener. Tapping that button opens an
 * advisory dialog whose first button sends the statement URL to an ACTION_VIEW handler and whose
 * second button only closes the dialog.
 */
package com.brivivel.sydera.views.contactless

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ActivityContactlessBinding
import com.brivivel.sydera.utils.applyWindowInsets
import com.brivivel.sydera.utils.extractArg
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.utils.viewbinding.ActivityViewBindingDelegate
import com.brivivel.sydera.views.base.BaseDialogFragment
import com.brivivel.sydera.views.base.SCActivity
import com.brivivel.sydera.views.common.DownloadStatementAdvisoryFragment

class ContactlessActivity : SCActivity(), ToolbarListener {
    companion object {
        /**
         * Build the intent here so the extra key matches the one onCreate reads. Starting the
         * activity without that extra makes onCreate throw.
         */
        fun createIntent(context: Context, startDestination: StartDestination): Intent {
            return Intent(context, ContactlessActivity::class.java).apply {
                putExtra("start_destination", startDestination)
            }
        }
    }

    private val bindingDelegate = ActivityViewBindingDelegate(ActivityContactlessBinding::inflate)

    private val binding by bindingDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected members are already set when the base
        // class's onCreate runs.
        getActivityComponent().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Both a missing extras bundle and a missing key end in IllegalStateException rather than
        // a default screen.
        val startDestination = intent?.extras?.extractArg("start_destination", StartDestination::class.java, null)
            ?: throw IllegalStateException("Cannot read value for 'start_destination' if no extras have been set")
        val startDestinationId =
            when (startDestination) {
                StartDestination.CARDS -> R.id.nav_contactless_activity_card_selection_fragment
                StartDestination.JOURNEYS_PAYMENTS_CARDS -> R.id.nav_contactless_activity_journeys_payment_card_container
            }
        // When nav_container has no fragment or no NavController, the graph and toolbar wiring are
        // skipped, but the button setup below still runs.
        val navController = supportFragmentManager.findFragmentById(R.id.nav_container)?.findNavController()
        if (navController != null) {
            // The start destination is changed on the inflated graph before setGraph, so the host
            // opens directly on the chosen screen.
            val newGraph = navController.navInflater.inflate(R.navigation.nav_contactless_activity).apply {
                setStartDestination(startDestinationId)
            }
            // The intent's extras are the start destination's arguments, as for any activity destination.
            navController.setGraph(newGraph, intent.extras)
            // With no top-level destinations, every destination, including the start one, counts
            // as having an Up level.
            val topLevelDestinations = emptySet<Int>()
            val appBarConfiguration = AppBarConfiguration(
                topLevelDestinations,
                null,
                ::onSupportNavigateUp
            )
            NavigationUI.setupWithNavController(binding.toolbarContactless.root, navController, appBarConfiguration)
            // setupWithNavController also writes the label into the Toolbar's own title. Clearing
            // that title on every change keeps the label from showing twice next to the custom
            // title view.
            navController.addOnDestinationChangedListener { _, destination, _ ->
                binding.toolbarContactless.toolbarTitle.text = destination.label
                binding.toolbarContactless.root.title = null
            }
        }
        binding.toolbarContactless.downloadButton.setOnClickListener { showDownloadStatementAdvisory() }
        // This is set after setupWithNavController and replaces its Up handling, so the navigation
        // icon acts as system Back.
        binding.toolbarContactless.root.setNavigationOnClickListener { onBackPressed() }
        binding.toolbarContactless.basketCount.gone()
        binding.toolbarContactless.basketButton.gone()

        binding.appBar.applyWindowInsets(binding.root, true)
    }

    private fun showDownloadStatementAdvisory() {
        DownloadStatementAdvisoryFragment()
            .apply {
                firstBtnOnClickListener = {
                    openStatementUrl(it)
                }
                secondBtnOnClickListener = {
                    dismissAdvisory(it)
                }
            }
            .also { it.show(supportFragmentManager, "DownloadStatementAdvisoryFragment") }
    }

    private fun openStatementUrl(dialog: BaseDialogFragment) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.contactless_statement_url))))
        dialog.dismiss()
    }

    private fun dismissAdvisory(dialog: BaseDialogFragment) {
        dialog.dismiss()
    }

    enum class StartDestination {
        CARDS,
        JOURNEYS_PAYMENTS_CARDS,
    }

    /**
     * Nothing here resets this on destination changes, so the button stays hidden until some
     * screen calls showDownloadButton.
     */
    override fun hideDownloadButton() {
        binding.toolbarContactless.downloadButton.gone()
    }

    override fun showDownloadButton() {
        binding.toolbarContactless.downloadButton.visible()
    }

}
