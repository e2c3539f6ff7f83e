/*
 * Hosts the journey planner screens. It picks the start screen of a navigation graph from its
 * launch arguments, then runs a toolbar whose title, favourite button and basket button it updates
 * on calls from the presenter and from hosted fragments. The same arguments are handed to the
 * graph and are read again on each resume to refresh the favourite state for the from and to
 * locations. The favourite state set through setFavouriteButtonState is passed along when
 * openItinerary moves on to the tickets screen. Back presses and the toolbar home button share one
 * path, which may hand the press to the result list fragment instead of navigating back.
 */
package com.brivivel.sydera.views.planner

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.annotation.IdRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs

import com.google.android.play.core.review.ReviewManagerFactory
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.databinding.ActivityJourneyBinding
import com.brivivel.sydera.logic.mvp.BasePresenterActivity
import com.brivivel.sydera.logic.mvp.EmptyViewState
import com.brivivel.sydera.logic.mvp.PresenterFactory
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.model.deeplinking.TicketForYourJourneyDeepLinkParams
import com.brivivel.sydera.model.itinerary.Itinerary
import com.brivivel.sydera.model.tickets.PassengerClassFilters
import com.brivivel.sydera.navigation.JourneyNavigator
import com.brivivel.sydera.navigation.findCurrentFragment
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.utils.viewbinding.ActivityViewBindingDelegate
import com.brivivel.sydera.views.common.ToolbarState
import com.brivivel.sydera.views.dialog.PageLocation

import java.util.Date

/**
 * Serves both as the presenter's view and as the listener that hosted fragments call to drive the
 * toolbar and open tickets, with an empty view state type.
 */
class JourneyActivity :
    BasePresenterActivity<JourneyPresenter, JourneyView, EmptyViewState>(),
    JourneyView, JourneyActivityListener {

    /**
     * getStartFragmentId maps each value to one graph destination, and only JOURNEY_DETAILS also
     * sets the toolbar title and state there.
     */
    enum class StartDestination {
        JOURNEY_RESULT_LIST,
        JOURNEY_DETAILS,
        JOURNEY_TICKETS
    }

    private val binding by ActivityViewBindingDelegate(ActivityJourneyBinding::inflate)

    /** Last favourite state set on the favourite button, passed on when opening tickets */
    private var favouriteSelected = false

    override fun onPresenterReady(presenter: JourneyPresenter) {}

    private val navigator by lazy { JourneyNavigator<JourneyActivity>(this) }
    /**
     * Read from the launching intent in onCreate, onResume and openItinerary, so every launch of
     * this activity must supply these arguments.
     */
    private val safeArgs: JourneyActivityArgs by navArgs()

    override fun openItinerary(
        itinerary: Itinerary,
        locationFrom: SCLocation,
        locationTo: SCLocation,
        passengerClassFilters: PassengerClassFilters,
        departureTime: Date,
        timeType: TargetTimeType,
        params: TicketForYourJourneyDeepLinkParams?
    ) {
        // Adds the itineraries cache id from the launch arguments and the favourite state last set
        // to what the caller passed in.
        navigator.navigateToJourneyTickets(
            itinerary,
            locationFrom,
            locationTo,
            passengerClassFilters,
            departureTime,
            timeType,
            safeArgs.itinerariesCacheId,
            favouriteSelected,
            params
        )
    }

    override fun showMessage(resId: Int) = Toast.makeText(this, getString(resId), Toast.LENGTH_SHORT).show()

    override val presenterFactory: PresenterFactory<JourneyPresenter> get() =
        JourneyPresenterFactory(SCApplication.getInstance())

    /**
     * Method creates request for in-app review.
     */
    override fun showInAppReview() {
        val manager = ReviewManagerFactory.create(baseContext)
        // The review request is asynchronous, and if it fails nothing is shown and no error
        // reaches the user.
        manager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) {
                val reviewInfo = request.result
                manager.launchReviewFlow(this, reviewInfo)
            }
        }
    }

    override fun showNpsReviewDialog() {
        navigator.showAppReviewDialog(PageLocation.FAVOURITE_ADDED)
    }

    /** JourneyActivityListener impl */
    override fun setToolbarTitle(title: String) {
        binding.toolbarTitle.text = title
    }

    /**
     * Only the state's title visibility is read here, and both the title and the favourite button
     * follow it. The basket button and count are always hidden, so setBasketButtonState has to be
     * called afterwards to show the basket again.
     */
    override fun setToolbarState(toolbarState: ToolbarState) {
        binding.toolbarTitle.visibility = if (toolbarState.isTitleVisible) View.VISIBLE else View.GONE
        binding.favouriteButton.visibility = if (toolbarState.isTitleVisible) View.VISIBLE else View.GONE
        binding.basketButton.gone()
        binding.basketCount.gone()
    }

    /**
     * On the result list, a back press leaves only when the fragment allows its banner; otherwise
     * the fragment's onReady is called and the screen stays. Any other fragment goes straight to
     * the navigator.
     */
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findCurrentFragment()
        if (fragment is JourneyResultListFragment) {
            when{
                fragment.isBannerAllowed() -> navigator.handleBack()
                else -> fragment.onReady()
            }
        } else {
            navigator.handleBack()
        }
    }

    /**
     * Injection runs before super.onCreate so injected fields such as brivivelTagManager are set
     * before the base class or restored fragments can use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityComponent().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setupNavController()
        setupToolbar()

        savedInstanceState?.clear()

        // Pad the app bar below the top insets and the root above the bottom insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val inset = insets.getInsets(
                WindowInsetsCompat.Type.systemBars() or
                        WindowInsetsCompat.Type.displayCutout() or
                        WindowInsetsCompat.Type.ime()
            )
            binding.appBar.setPadding(
                binding.appBar.paddingLeft,
                inset.top,
                binding.appBar.paddingRight,
                binding.appBar.paddingBottom
            )
            binding.root.setPadding(
                binding.root.paddingLeft,
                binding.root.paddingTop,
                binding.root.paddingRight,
                inset.bottom
            )
            // Returning CONSUMED stops the insets from being dispatched to child views, so the two
            // paddings set here are the inset handling below the root.
            WindowInsetsCompat.CONSUMED
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stores the new intent so that later getIntent calls return it; the nav graph set in
        // onCreate is not rebuilt here.
        setIntent(intent)
    }

    /**
     * The up arrow takes the same path as a back press, so the result list banner rule applies to
     * it too.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Records this activity's class name with the application object each time it leaves the
        // foreground.
        SCApplication.getInstance().setLastActivity(this::class.java.name)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so each return to this screen logs a screen view and refreshes the
        // basket badge and favourite state.
        brivivelTagManager.logScreenView(
            getString(R.string.screen_track_itinerary_deatils),
            this::class.java.simpleName
        )

        setBasketCount()

        presenter.updateFavouriteState(
            safeArgs.locationFrom, safeArgs.locationTo
        )
    }

    override fun setBasketButtonState() {
        // Swaps the favourite button for the basket button and refreshes the count badge.
        binding.favouriteButton.gone()
        binding.basketButton.visible()
        setBasketCount()
    }

    override fun setFavouriteButtonState(favourite: Boolean) {
        // Kept in a field because openItinerary passes it on, while the click listener reads the
        // button's selected state instead.
        favouriteSelected = favourite
        binding.favouriteButton.isSelected = favourite
    }

    override fun setFavouriteButtonVisibility(visible: Boolean) {
        binding.favouriteButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setupNavController() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        val navController = navHostFragment.navController
        val navGraph = navController.navInflater.inflate(R.navigation.journey_graph)
        // The start destination has to be set on the inflated graph before setGraph, and the
        // launch arguments become the start destination's arguments.
        navGraph.setStartDestination(getStartFragmentId())
        navController.setGraph(navGraph, safeArgs.toBundle())
    }

    private fun setupToolbar() {
        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // In the shown code, the selected state is changed only by setFavouriteButtonState, so a
        // tap removes or adds depending on what the presenter last reported.
        binding.favouriteButton.setOnClickListener {
            if(binding.favouriteButton.isSelected){
                presenter.removeFavourite()
            } else presenter.addFavourite()
        }

        binding.basketButton.setOnClickListener {
            navigator.navigateToMyBasket()
        }
    }

    private fun setBasketCount() {
        val basketCount = SCApplication.getInstance().currentBasketCount
        // A zero or negative count hides the badge with INVISIBLE, which keeps its space. For
        // example, a count of 3 shows "3".
        if (basketCount > 0) {
            binding.basketCount.text = basketCount.toString()
            binding.basketCount.visibility = View.VISIBLE
        } else binding.basketCount.visibility = View.INVISIBLE
    }

    @IdRes
    private fun getStartFragmentId(): Int {
        return when (safeArgs.startDestination) {
            StartDestination.JOURNEY_RESULT_LIST -> R.id.fragmentJourneyResultList
            // Only this destination sets up the toolbar from here, using the buy-ticket title and
            // a fixed ToolbarState.
            StartDestination.JOURNEY_DETAILS -> {
                val title = getString(R.string.planner_waypoint_buy_ticket)
                setToolbarTitle(title)
                setToolbarState(ToolbarState(true, true, false, false, 0))
                R.id.journeyDetailsFragment
            }
            StartDestination.JOURNEY_TICKETS -> R.id.ticketListFragment
        }
    }
}
