/*
 * Hosts the app's main navigation graph and side drawer, and picks the first screen from the
 * launch intent's extras. onCreate injects dependencies and then asks the feature-flag manager
 * whether new navigation is on. Once that answer arrives, setupNavController calls
 * getStartFragmentId, and through it resolveStartDestination, to choose the start destination and
 * its arguments before setting the graph. Drawer selections, new intents and app-link results are
 * then passed to TabNavigator. Every Rx subscription here goes into one CompositeDisposable, which
 * is cleared in onDestroy. The companion builders store the same "intent_open_fragment" codes and
 * extras that resolveStartDestination reads back.
 */
package com.brivivel.sydera.views.home

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.fragment.NavHostFragment

import com.google.android.play.core.review.ReviewManagerFactory
import com.brivivel.core.Constants
import com.brivivel.core.model.preferences.CustomerAccountPrefs
import com.brivivel.core.permissions.PermissionsManager
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.databinding.ActivityTabBinding
import com.brivivel.sydera.events.ForceSocialLoggedOutEvent
import com.brivivel.sydera.events.LoginSuccessEvent
import com.brivivel.sydera.logic.AppNfcManager
import com.brivivel.sydera.logic.AuthenticationManager
import com.brivivel.sydera.logic.NotificationAuditEventManager
import com.brivivel.sydera.logic.RootDetectionUtil
import com.brivivel.sydera.logic.BrivivelTagManager
import com.brivivel.sydera.logic.launchdarkly.FeatureFlagManager
import com.brivivel.sydera.logic.review.ReviewManager
import com.brivivel.sydera.logic.usecase.authetntication.GetServerTimeSingleUseCase
import com.brivivel.sydera.logic.usecase.review.ShowAppReviewUseCase
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteJourney
import com.brivivel.sydera.model.deeplinking.AddToBasketDeepLinkParams
import com.brivivel.sydera.model.deeplinking.TicketDeepLinkParams
import com.brivivel.sydera.model.deeplinking.TicketForYourJourneyDeepLinkParams
import com.brivivel.sydera.model.itinerary.Service
import com.brivivel.sydera.model.preferences.UIPrefs
import com.brivivel.sydera.model.stopevent.Stop
import com.brivivel.sydera.navigation.NavDestinationMapper
import com.brivivel.sydera.navigation.TabNavigator
import com.brivivel.sydera.navigation.findCurrentFragment
import com.brivivel.sydera.utils.viewbinding.ActivityViewBindingDelegate
import com.brivivel.sydera.views.base.SCActivity
import com.brivivel.sydera.views.common.OperationSuccessFragment
import com.brivivel.sydera.views.dialog.PageLocation
import com.brivivel.sydera.views.drawer.DrawerFragment
import com.brivivel.sydera.views.menu.NavItem
import com.brivivel.sydera.views.drawer.NavItemDestination

import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * Acts as the DrawerFragment's listener: initNavigationDrawer passes this activity to
 * DrawerFragment.setUp, and the override callbacks below turn drawer events into navigation,
 * analytics and logout.
 */
@Suppress("TooManyFunctions", "LargeClass")
class TabActivity : SCActivity(), DrawerFragment.FragmentDrawerListener {

    /**
     * The injected fields are filled by getActivityComponent().inject(this) at the top of
     * onCreate; reading any of them before that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var customerAccountPrefs: CustomerAccountPrefs

    @Inject
    lateinit var authenticationManager: AuthenticationManager

    @Inject
    lateinit var notificationAuditEventManager: NotificationAuditEventManager

    @Inject
    lateinit var appNfcManager: AppNfcManager

    @Inject
    lateinit var uiPrefs: UIPrefs

    /**
     * Disposed before each new request in fetchServerTime and again in onDestroy, so at most one
     * server-time request from this activity is running.
     */
    @Inject
    lateinit var getServerTimeSingleUseCase: GetServerTimeSingleUseCase

    @Inject
    lateinit var navDestinationMapper: NavDestinationMapper

    @Inject
    lateinit var permissionsManager: PermissionsManager

    @Inject
    lateinit var showAppReviewUseCase: ShowAppReviewUseCase

    /**
     * Counts ticket purchases; setupNavController increments it per payment-success intent and
     * asks whether the review threshold is reached.
     */
    @Inject
    lateinit var reviewManager: ReviewManager

    /**
     * Queried for the new-navigation flag in three places (start-up, app-link 6002, journey
     * planner) and for the email-alert flag.
     */
    @Inject
    lateinit var featureFlagManager: FeatureFlagManager

    /**
     * Written only by applyNavigationFlag, so it stays false when the flag lookup fails.
     * resolveStartDestination reads it for codes 6002 and 60032, and the graph is only set after
     * the flag arrives, so the start screen always sees the final value.
     */
    private var useNewNavigation: Boolean = false

    /**
     * Inflated through the delegate; onCreate hands binding.root to setContentView, and the drawer
     * and back handling reach the DrawerLayout through it.
     */
    internal val binding: ActivityTabBinding by ActivityViewBindingDelegate(ActivityTabBinding::inflate)
    /**
     * Lazy, so the navigator is built on first use, after the activity exists, and the same
     * instance is then reused.
     */
    private val navigator: TabNavigator<TabActivity> by lazy { TabNavigator(this) }
    /**
     * Holds every subscription this activity starts. clear() in onDestroy disposes them all and
     * leaves the container usable.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Registered as a field initializer, which meets the AndroidX rule that launchers be
     * registered before the activity reaches STARTED; every result is handled by onAppLinkResult.
     */
    private val appLinkLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result: ActivityResult ->
            onAppLinkResult(result)
        }

    /**
     * Saves the screen's screenId in UIPrefs; the start-destination branches and drawer items call
     * it, and clearLastViewedScreen removes the value on Map selection and on logout.
     */
    private fun saveLastViewedScreen(pageId: Constants.Screen) {
        uiPrefs.edit().setLastViewedScreen(pageId.screenId)
    }

    private fun clearLastViewedScreen() {
        uiPrefs.edit().clearLastViewedScreen()
    }

    /**
     * Sends pending notification audit events on the io scheduler; the result is ignored and the
     * work is not tied to any screen.
     */
    private fun scheduleNotificationAudit() {
        compositeDisposable.add(
            Completable
                .fromAction { notificationAuditEventManager.sendPendingEventsIfOnline() }
                .subscribeOn(Schedulers.io())
                .subscribe(),
        )
    }

    /**
     * Waits 5 seconds on the main-thread scheduler before starting the io audit; onResume calls
     * this on every resume of a non-rooted device, so each resume schedules another delayed audit.
     */
    private fun scheduleDelayedNotificationAudit() {
        compositeDisposable.add(
            Completable
                .timer(5L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe { scheduleNotificationAudit() },
        )
    }

    /**
     * Maps an "intent_open_fragment" code to a (destination id, arguments) pair, and in most
     * branches records the last viewed screen. Extras come from the activity's current intent,
     * which is why onNewIntent calls setIntent before using it. Example: code 6004 saves
     * ACTIVE_TICKETS and returns ticketsDestination(); a missing code reads as 0 and falls to the
     * default branch.
     */
    @Suppress("LongMethod", "CyclomaticComplexMethod")
    private fun resolveStartDestination(code: Int): Pair<Int, Bundle?> =
        when (code) {
            6001 -> {
                // Missing extras become "", 0 and null; a stop that isn't a Stop is also null
                // through the safe cast.
                val query = intent?.getStringExtra("string_args") ?: ""
                val intArgs = intent?.getIntExtra("int_args", 0) ?: 0
                val stop = intent?.getSerializableExtra("stop_args") as? Stop
                navDestinationMapper.exploreDestination(query, intArgs, stop)
            }

            6002 -> {
                saveLastViewedScreen(Constants.Screen.PLAN_A_JOURNEY)
                // Chooses between the new and the old empty journey planner from the start-up
                // feature flag.
                if (useNewNavigation) {
                    navDestinationMapper.journeyPlannerNewEmptyDestination()
                } else {
                    navDestinationMapper.journeyPlannerEmptyDestination()
                }
            }

            6003 -> {
                saveLastViewedScreen(Constants.Screen.GET_YOUR_TICKET)
                navDestinationMapper.ticketsEmptyDestination()
            }

            6004 -> {
                saveLastViewedScreen(Constants.Screen.ACTIVE_TICKETS)
                navDestinationMapper.ticketsDestination()
            }

            6005 -> {
                saveLastViewedScreen(Constants.Screen.GET_YOUR_TICKET)
                navDestinationMapper.ticketsDefaultDestination()
            }

            6006 -> {
                saveLastViewedScreen(Constants.Screen.GET_YOUR_TICKET)
                navDestinationMapper.ticketsFilteredDestination()
            }

            6007 -> {
                saveLastViewedScreen(Constants.Screen.SEE_YOUR_FAVOURITES)
                brivivelTagManager.logEvent("fav_default_screen_opened")
                // This branch uses the generic destinationForId lookup with its own code rather
                // than a dedicated mapper method.
                navDestinationMapper.destinationForId(6007)
            }

            // The tutorial, as the splash and the drawer's Tutorials open it
            6008 -> R.id.tutorialFragment to bundleOf()

            60031 -> {
                saveLastViewedScreen(Constants.Screen.GET_YOUR_TICKET)
                // Throws IllegalArgumentException with the message below when the extra is missing
                // or holds another Parcelable type. The companion builders always set code 60031
                // together with this extra, and onNewIntent only passes 60031 after checking
                // hasExtra.
                val params =
                    requireNotNull(
                        intent.extras?.getParcelable<Parcelable>("ticket_deep_link_params") as? TicketDeepLinkParams,
                    ) { "Bundle value for key 'ticket_deep_link_params' was null" }
                navDestinationMapper.ticketDeepLinkDestination(params)
            }

            60032 -> {
                saveLastViewedScreen(Constants.Screen.PLAN_A_JOURNEY)
                val params =
                    requireNotNull(
                        intent.extras?.getParcelable<Parcelable>("ticket_for_journey_deep_link_params")
                            as? TicketForYourJourneyDeepLinkParams,
                    ) { "Bundle value for key 'ticket_for_journey_deep_link_params' was null" }
                // As with 6002, the deep-link params go to the new or the old journey planner
                // depending on the flag.
                if (useNewNavigation) {
                    navDestinationMapper.journeyPlannerNewDestination(params)
                } else {
                    navDestinationMapper.journeyPlannerDestination(params)
                }
            }

            60033 -> {
                saveLastViewedScreen(Constants.Screen.GET_YOUR_TICKET)
                // Same contract as 60031: code 60033 needs "add_to_basket_deep_link_params"
                // holding AddToBasketDeepLinkParams, or requireNotNull throws.
                val params =
                    requireNotNull(
                        intent.extras?.getParcelable<Parcelable>("add_to_basket_deep_link_params")
                            as? AddToBasketDeepLinkParams,
                    ) { "Bundle value for key 'add_to_basket_deep_link_params' was null" }
                navDestinationMapper.addToBasketDestination(params)
            }

            else -> {
                // Every code not listed above, including the 0 default, logs "map_default_view"
                // and starts at the mapper's default destination.
                brivivelTagManager.logEvent("map_default_view")
                navDestinationMapper.defaultDestination()
            }
        }

    /**
     * Holds back graph setup until the new-navigation flag resolves. On error setupNavController
     * still runs with useNewNavigation left false, so either outcome sets a graph; until then the
     * NavHost has none.
     */
    private fun loadFeatureFlagAndSetupNav() {
        compositeDisposable.add(
            featureFlagManager
                .isNewNavigationEnabled()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { applyNavigationFlag(it) },
                    { setupNavController() },
                ),
        )
    }

    /**
     * The flag is stored before setup because resolveStartDestination reads useNewNavigation while
     * choosing the start screen.
     */
    private fun applyNavigationFlag(flag: Boolean) {
        useNewNavigation = flag
        setupNavController()
    }

    /**
     * Read-once pref: returns true only on the first call after it was set, then writes false.
     * Since onResume evaluates this first in its condition, the flag is consumed even when no
     * permission is missing.
     */
    private fun consumePermissionsDialogFlag(): Boolean {
        val showDialog: Boolean = uiPrefs.showPermissionsDialog().get()
        if (showDialog) {
            uiPrefs.edit().setShowPermissionsDialog(false)
        }
        return showDialog
    }

    /**
     * Skipped when the start screen is the tutorial. Otherwise the remote flag decides, and the
     * pref is cleared only once the alert is actually shown, so a disabled flag leaves it pending
     * for the next setup.
     */
    private fun showEmailAlertIfNeeded(navDestinationId: Int) {
        val shouldShow =
            navDestinationId != R.id.tutorialFragment &&
                uiPrefs.shouldShowEmailAlert().get()

        if (shouldShow) {
            compositeDisposable.add(
                featureFlagManager
                    .isEmailAlertEnabled()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ handleEmailAlertFlag(it) }, { Timber.e(it, "Email alert flag error") }),
            )
        }
    }

    /**
     * When the layout has no DrawerFragment, the drawer is neither set up nor given a listener.
     * Otherwise the drawer's contents are refreshed on every open.
     */
    private fun initNavigationDrawer() {
        val drawerFragment =
            supportFragmentManager.findFragmentById(R.id.fragment_navigation_drawer) as? DrawerFragment
        if (drawerFragment != null) {
            drawerFragment.setUp(
                binding.drawerLayout,
                this,
            )
            binding.drawerLayout.addDrawerListener(
                object : DrawerLayout.SimpleDrawerListener() {
                    override fun onDrawerOpened(drawerView: View) {
                        drawerFragment.refreshDrawer()
                    }
                },
            )
        }
    }

    /**
     * A false flag leaves shouldShowEmailAlert true, so the alert is offered again on a later
     * graph setup.
     */
    private fun handleEmailAlertFlag(emailAlertsEnabled: Boolean) {
        if (emailAlertsEnabled) {
            navigator.showEmailAlert()
            uiPrefs.edit().shouldShowEmailAlert(false)
        }
    }

    /**
     * The previous request is disposed first, so repeated LoginSuccessEvents leave only the newest
     * request running; Unit is the use case's input.
     */
    private fun fetchServerTime() {
        getServerTimeSingleUseCase.dispose()
        getServerTimeSingleUseCase.executeSingle({ storeServerTime(it) }, { logServerTimeError(it) }, Unit)
    }

    /**
     * Both values are stored together, so the server time is paired with the elapsedRealtime at
     * which it arrived. elapsedRealtime counts from boot and does not change when the device clock
     * is set.
     */
    private fun storeServerTime(time: Long) {
        customerAccountPrefs.serverTime().put(time)
        customerAccountPrefs.elapsedRealtimeTimestamp().put(SystemClock.elapsedRealtime())
        Timber.d("Server time is $time")
    }

    private fun logServerTimeError(throwable: Throwable) {
        Timber.e(throwable, "Server time error %s", throwable.message)
    }

    /**
     * Sends a "select_content" event: the first argument goes to link_url, the second to
     * link_text, the third to content_location. For example, Map sends the map string twice with
     * central_hamburger.
     */
    private fun trackMenuSelection(
        label: String,
        tag: String,
        type: String,
    ) {
        brivivelTagManager.logEvent(
            "select_content",
            bundleOf(
                "link_url" to label,
                "link_text" to tag,
                "content_location" to type,
                "content_type" to "Link click",
            ),
        )
    }

    /**
     * logout() runs on the io scheduler with its result ignored, while the basket is cleared right
     * away on the calling thread, so the basket can be empty before logout finishes.
     */
    private fun clearSessionOnLogout() {
        compositeDisposable.add(
            Completable
                .fromAction { authenticationManager.logout() }
                .subscribeOn(Schedulers.io())
                .subscribe(),
        )

        cacheTicketManager.clearBasket()
    }

    /**
     * When the new-navigation flag is true, the requested id is ignored and
     * destinationForId(60021) is used; otherwise the requested id is used unchanged.
     */
    private fun navigateAfterVersionCheck(
        navDestinationId: Int,
        useNewNav: Boolean,
    ) {
        if (useNewNav) {
            navigator.navigateTo(navDestinationMapper.destinationForId(60021))
        } else {
            navigator.navigateTo(navDestinationMapper.destinationForId(navDestinationId))
        }
    }

    /**
     * If the flag lookup fails, the app link still opens the destination it asked for.
     */
    private fun navigateOnVersionError(
        navDestinationId: Int,
        @Suppress("UNUSED_PARAMETER") throwable: Throwable,
    ) {
        navigator.navigateTo(navDestinationMapper.destinationForId(navDestinationId))
    }

    /**
     * Only code 6002 waits on the flag; every other id navigates at once. Example: 6003 goes
     * straight to destinationForId(6003), while 6002 passes through navigateAfterVersionCheck.
     */
    private fun navigateToAppLink(navDestinationId: Int) {
        if (navDestinationId == 6002) {
            compositeDisposable.add(
                featureFlagManager
                    .isNewNavigationEnabled()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { navigateAfterVersionCheck(navDestinationId, it) },
                        { throwable -> navigateOnVersionError(navDestinationId, throwable) },
                    ),
            )
            return
        }
        navigator.navigateTo(navDestinationMapper.destinationForId(navDestinationId))
    }

    /**
     * Not cancelable, so the user must choose; No only dismisses, and Yes runs the given callback.
     */
    private fun showPermissionsDialog(onYesClicked: () -> Unit) =
        AlertDialog
            .Builder(this)
            .setTitle(R.string.system_permissions_dialog_title)
            .setMessage(R.string.system_permissions_dialog_message)
            .setPositiveButton(R.string.yes) { _, _ -> onYesClicked() }
            .setNegativeButton(R.string.no) { _, _ -> }
            .setCancelable(false)
            .create()
            .show()

    /**
     * The flag selects the new or the old journey planner; journey may be null, as the drawer
     * passes, to open it without a favourite.
     */
    private fun navigateToJourneyFavourite(
        journey: FavouriteJourney?,
        flag: Boolean,
    ) {
        if (flag) {
            navigator.navigateToJourneyPlannerNew(journey)
        } else {
            navigator.navigateToJourneyPlanner(journey)
        }
    }

    /**
     * When the flag lookup fails, the old journey planner opens with the same journey.
     */
    private fun navigateToJourneyOnError(
        journey: FavouriteJourney?,
        @Suppress("UNUSED_PARAMETER") throwable: Throwable,
    ) {
        navigator.navigateToJourneyPlanner(journey)
    }

    /**
     * The tutorial wins over every code unless one of the three deep-link params extras is
     * present. Example: showTutorial true and code 6003 with no params gives the tutorial; with
     * ticket params the code is honoured.
     */
    private fun getStartFragmentId(): Pair<Int, Bundle?> {
        if (!intent.hasExtra("ticket_deep_link_params") &&
            !intent.hasExtra("add_to_basket_deep_link_params") &&
            !intent.hasExtra("ticket_for_journey_deep_link_params") &&
            uiPrefs.showTutorial().get()
        ) {
            return R.id.tutorialFragment to bundleOf()
        }
        return resolveStartDestination(intent.getIntExtra("intent_open_fragment", 0))
    }

    /**
     * Requires R.id.fragmentContainer to hold a NavHostFragment; the hard cast throws otherwise.
     */
    private fun setupNavController() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        val navController = navHostFragment.navController
        val navGraph =
            navController
                .navInflater
                .inflate(
                    R.navigation.mobile_navigation,
                )

        // Initialize the navigation graph
        val (startFragmentId, arguments) = getStartFragmentId()
        // The tutorial flag is cleared once the start screen is chosen, so the tutorial is offered at
        // most once per install.
        uiPrefs.showTutorial().put(false)
        navGraph.setStartDestination(startFragmentId)
        // The arguments bundle from the chosen branch becomes the start destination's arguments.
        navController.setGraph(navGraph, arguments)
        // Uses the chosen start id so the email alert isn't raised over the tutorial.
        showEmailAlertIfNeeded(startFragmentId)
        // A payment-success bundle bumps the purchase counter, may ask showAppReviewUseCase to
        // choose one of the two review callbacks, and then opens the success screen above the
        // start destination.
        if (intent.hasExtra("paymentSuccessfulArgs") &&
            intent.getBundleExtra("paymentSuccessfulArgs") != null
        ) {
            val bundle = intent.getBundleExtra("paymentSuccessfulArgs")
            reviewManager.incrementTicketPurchaseCounter()
            if (reviewManager.isTicketPurchaseThresholdReached()) {
                showAppReviewUseCase.showReviewPrompt(
                    ::showNPSReviewDialogAfterTicketPurchase,
                    ::showAppReviewDialogAfterTicketPurchase,
                )
            }
            navigator.navigateToPaymentSuccessful(bundle)
            // Removing the extra keeps this intent object from triggering the success screen and
            // counter again.
            intent.removeExtra("paymentSuccessfulArgs")
        }
    }

    /**
     * Every LoginSuccessEvent refreshes the stored server time; a ForceSocialLoggedOutEvent (a
     * rejected session that can't log in again) logs out. The subscription lives in
     * compositeDisposable for this activity's lifetime.
     */
    private fun subscribeToLoginEvents() {
        compositeDisposable.add(
            SCApplication
                .getInstance()
                .bus
                .subscribe { event ->
                    if (event is LoginSuccessEvent) {
                        fetchServerTime()
                    } else if (event is ForceSocialLoggedOutEvent) {
                        onLogout()
                    }
                },
        )
    }

    private fun requestPermissions() {
        // Passes this activity and request code 10 to PermissionsManager, which carries out the
        // request.
        permissionsManager.requestPermissions(this, 10)
    }

    /**
     * Injection comes before super.onCreate, so the lateinit fields are ready before fragments
     * restored there can reach this activity.
     */
    override fun onCreate(bundle: Bundle?) {
        getActivityComponent().inject(this)
        super.onCreate(bundle)
        setContentView(binding.root)
        // The graph is set asynchronously once the flag arrives, while the drawer and bus
        // subscriptions are set up at once.
        loadFeatureFlagAndSetupNav()
        initNavigationDrawer()
        subscribeToLoginEvents()

        // Back press order: an open drawer closes first; then the current fragment may consume it
        // through OnBackPressedListener; otherwise TabNavigator handles it.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (binding.drawerLayout.isOpen()) {
                        binding.drawerLayout.close()
                        return
                    }
                    val currentFragment = supportFragmentManager.findCurrentFragment()
                    if ((currentFragment as? OnBackPressedListener)?.handleBackPressed() == true) {
                        return
                    }
                    navigator.handleBack()
                }
            },
        )
    }

    /**
     * The use case is disposed separately because its request is not held in compositeDisposable.
     */
    override fun onDestroy() {
        getServerTimeSingleUseCase.dispose()
        compositeDisposable.clear()
        super.onDestroy()
    }

    override fun onLoginClicked() {
        navigator.launchLogin()
    }

    /**
     * Resets the purchase counter straight away, then shows the store review flow 5 seconds later
     * on the main thread.
     */
    fun showAppReviewDialogAfterTicketPurchase() {
        uiPrefs.edit().setTicketPurchaseCounter(0)
        compositeDisposable.add(
            Observable
                .timer(5L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { showAppReviewDialog() },
        )
    }

    /**
     * The flow is launched only when the review request succeeds; a failed request is dropped.
     */
    private fun showAppReviewDialog() {
        val manager = ReviewManagerFactory.create(baseContext)
        manager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                manager.launchReviewFlow(this@TabActivity, task.result)
            }
        }
    }

    /**
     * Same counter reset and 5-second delay, but shows the app's own review dialog tagged
     * TICKET_PURCHASED.
     */
    fun showNPSReviewDialogAfterTicketPurchase() {
        uiPrefs.edit().setTicketPurchaseCounter(0)
        compositeDisposable.add(
            Observable
                .timer(5L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { navigator.showAppReviewDialog(PageLocation.TICKET_PURCHASED) },
        )
    }

    /**
     * Only RESULT_OK with an "App link" extra keeps the activity; any other result, including
     * cancel or missing data, finishes it. Example: RESULT_OK with "App link" = 6002 leads to the
     * flag check in navigateToAppLink.
     */
    private fun onAppLinkResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            val hasAppLink = result.data?.hasExtra("App link") == true
            if (hasAppLink) {
                val navDestinationId =
                    result
                        .data
                        ?.getIntExtra("App link", 0) ?: 0
                navigateToAppLink(navDestinationId)
                return
            }
        }
        finish()
    }

    /**
     * NFC is enabled on every resume and disabled in onPause. On a rooted device the warning
     * dialog is shown on each resume, and the audit and corporate check are skipped.
     */
    override fun onResume() {
        super.onResume()
        appNfcManager.enableNfc(this)
        if (RootDetectionUtil().isDeviceRooted(this)) {
            RootDetectionUtil().createRootWarningDialog(this).show()
        } else {
            scheduleDelayedNotificationAudit()
            checkCorporateStatus()
        }
        // && evaluates consumePermissionsDialogFlag first, so the flag is cleared whenever it was
        // set, even if nothing is missing.
        if (consumePermissionsDialogFlag() && permissionsManager.getMissingPermissions(this).isNotEmpty()) {
            showPermissionsDialog { requestPermissions() }
        }
    }

    /**
     * NFC tag-discovered intents are left alone here. Any other intent becomes the activity's
     * intent so resolveStartDestination reads its extras. The checks are independent, so one
     * intent can trigger several navigations. Code 6002 opens the journey planner directly,
     * without the flag.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (!appNfcManager.isTagDiscoveredIntent(intent)) {
            setIntent(intent)
            if (intent.hasExtra("intent_open_fragment") &&
                intent.getIntExtra(
                    "intent_open_fragment",
                    0,
                ) == 6002
            ) {
                navigator.navigateToJourneyPlanner()
            }
            if (intent.hasExtra("ticket_deep_link_params")) {
                navigator.navigateTo(resolveStartDestination(60031))
            }
            if (intent.hasExtra("add_to_basket_deep_link_params")) {
                navigator.navigateTo(resolveStartDestination(60033))
            }
            if (intent.hasExtra("ticket_for_journey_deep_link_params")) {
                navigator.navigateTo(resolveStartDestination(60032))
            }
        }
    }

    /**
     * Runs only for a logged-in user; the check runs on io, its result is logged at info level,
     * and errors go to Crashlytics.
     */
    private fun checkCorporateStatus() {
        if (!secureUserInfoManager.isLoggedIn) return
        compositeDisposable.add(
            Observable
                .fromCallable { customerAccountManager.checkCorporateStatus() }
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { Timber.i("TabActivity checkCorporateStatus: $it") },
                    { CrashlyticsLogger.logException(it) },
                ),
        )
    }

    /**
     * Balances enableNfc in onResume, so NFC stays enabled only while the activity is in the
     * foreground.
     */
    override fun onPause() {
        super.onPause()
        appNfcManager.disableNfc(this)
    }

    override fun openDrawer() {
        binding.drawerLayout.openDrawer(GravityCompat.START)
    }

    override fun onMyAccountClicked() {
        navigator.navigateToMyAccount()
    }

    /**
     * Records Tickets as the last viewed screen; page is passed to the navigator as given, and may
     * be null.
     */
    fun openTicketsScreen(page: Int? = null) {
        saveLastViewedScreen(Constants.Screen.GET_YOUR_TICKET)
        navigator.navigateToTickets(page)
    }

    /**
     * Each drawer item navigates or shows a dialog, usually updates the last viewed screen, and
     * sends an analytics event; MORE does nothing.
     */
    @Suppress("LongMethod", "CyclomaticComplexMethod")
    override fun onDrawerItemSelected(navItem: NavItem) {
        when (navItem.destination) {
            NavItemDestination.MAP -> {
                clearLastViewedScreen()
                // Also from a start on Tickets, whose graph starts there: popping to the start would stay on Tickets
                navigator.navigateToMap()
                trackMenuSelection(
                    getString(R.string.map),
                    getString(R.string.map),
                    getString(R.string.central_hamburger),
                )
            }

            NavItemDestination.JOURNEY_PLANNER -> {
                saveLastViewedScreen(
                    Constants.Screen.PLAN_A_JOURNEY,
                )
                // Goes through openFavouriteJourney with no journey, so the new-navigation flag
                // chooses the planner.
                openFavouriteJourney(journey = null)
                trackMenuSelection(
                    getString(R.string.plan_a_journey),
                    getString(R.string.journey_planner),
                    getString(R.string.central_hamburger),
                )
            }

            NavItemDestination.TICKETS -> {
                saveLastViewedScreen(Constants.Screen.GET_YOUR_TICKET)
                navigator.navigateToTickets()
                trackMenuSelection(
                    getString(R.string.tickets),
                    getString(R.string.menu_tickets),
                    getString(R.string.central_hamburger),
                )
            }

            NavItemDestination.FAVOURITES -> {
                saveLastViewedScreen(
                    Constants.Screen.SEE_YOUR_FAVOURITES,
                )
                navigator.navigateToFavourites()
                trackMenuSelection(
                    getString(R.string.favourites),
                    getString(R.string.menu_favourites),
                    getString(R.string.central_hamburger),
                )
            }

            NavItemDestination.CONTACT_US -> {
                navigator.navigateToContactUs()
                trackMenuSelection(
                    getString(R.string.contact_us_text),
                    getString(R.string.contact_us_title),
                    getString(R.string.central_hamburger_info),
                )
            }

            NavItemDestination.ABOUT_APP -> {
                navigator.navigateToAboutApp()
                trackMenuSelection(
                    getString(R.string.about_app),
                    getString(R.string.about_text),
                    getString(R.string.central_hamburger_info),
                )
            }

            NavItemDestination.TUTORIALS -> {
                // The Tutorials item calls navigateToTabActivity on the navigator.
                navigator.navigateToTabActivity()
                trackMenuSelection(
                    getString(R.string.tutorials),
                    getString(R.string.tutorials),
                    getString(R.string.central_hamburger_info),
                )
            }

            NavItemDestination.HELP_FAQS -> {
                navigator.navigateToHelp()
                trackMenuSelection(
                    getString(R.string.help_faqs),
                    getString(R.string.help),
                    getString(R.string.central_hamburger_info),
                )
            }

            NavItemDestination.FEEDBACK -> {
                brivivelTagManager.logEvent("mm_store_feedback_native")
                navigator.showFeedbackDialog(supportFragmentManager)
                trackMenuSelection(
                    getString(R.string.feedback),
                    getString(R.string.feedback_header),
                    getString(R.string.central_hamburger_info),
                )
            }

            NavItemDestination.PURCHASE_HISTORY -> {
                navigator.navigateToPurchaseHistory()
                trackMenuSelection(
                    getString(R.string.purchase_history),
                    getString(R.string.your_receipts),
                    getString(R.string.central_hamburger_info),
                )
            }

            NavItemDestination.TERMS_OF_SERVICE -> {
                navigator.navigateToTermsOfUse()
                trackMenuSelection(
                    getString(R.string.terms_of_service),
                    getString(R.string.terms_and_conditions),
                    getString(R.string.central_hamburger_info),
                )
            }

            NavItemDestination.PRIVACY_POLICY -> {
                navigator.navigateToPrivacyPolicy()
                trackMenuSelection(
                    getString(R.string.privacy_policy),
                    getString(R.string.privacy_and_cookies),
                    getString(R.string.central_hamburger_info),
                )
            }

            NavItemDestination.LAST_UPDATES -> {
                navigator.showGenericDialog(
                    getString(R.string.last_updates),
                    getString(R.string.last_updates_text),
                )
                trackMenuSelection(
                    getString(R.string.last_updates_text),
                    getString(R.string.last_updates_text),
                    getString(R.string.central_hamburger_info),
                )
            }

            NavItemDestination.RATE_MY_RIDE -> {
                // customer_id is added only when a UUID exists; otherwise the event is logged with
                // a null bundle.
                val userUuid = secureUserInfoManager.customerUUID
                brivivelTagManager.logEvent(
                    "menu_rate_my_ride_tap",
                    userUuid?.let { bundleOf("customer_id" to it) },
                )
                navigator.openWebViewWithTitle(getString(R.string.feedback_url), getString(R.string.rate_my_ride_title))
            }

            NavItemDestination.MORE -> { // No action needed just here for clarity
            }
        }
    }

    /**
     * Also reached from ForceSocialLoggedOutEvent on the bus. It shows the signed-out
     * confirmation, starts session and basket clearing, forgets the last screen, pops the back
     * stack to the start destination and logs the logout.
     */
    override fun onLogout() {
        OperationSuccessFragment
            .newInstance(getString(R.string.signed_out))
            .show(supportFragmentManager, "OperationSuccessFragment")
        clearSessionOnLogout()
        clearLastViewedScreen()
        navigator.popToStart()
        brivivelTagManager.logEvent(
            "accountLogoutClickEvent",
            bundleOf("value" to "true"),
        )
    }

    override fun onHelpDialogRequested() {
        navigator.showGenericDialog(
            getString(R.string.help_faqs_title),
            getString(R.string.help_faqs),
        )
    }

    /**
     * Public entry for opening the journey planner with a favourite or null; the flag lookup
     * decides which planner, and on error the old one is used.
     */
    fun openFavouriteJourney(journey: FavouriteJourney?) {
        compositeDisposable.add(
            featureFlagManager
                .isNewNavigationEnabled()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { navigateToJourneyFavourite(journey, it) },
                    { throwable -> navigateToJourneyOnError(journey, throwable) },
                ),
        )
    }

    companion object {
        /**
         * Builds the query from R.string.service_query_format using the service's operator code,
         * number, direction name upper-cased in the default locale (null when there is no
         * direction) and id, then starts with code 6001 and int_args 1, which
         * resolveStartDestination reads back.
         */
        fun getStartIntentWithService(
            context: Context,
            service: Service,
        ): Intent {
            val query =
                context.getString(
                    R.string.service_query_format,
                    service.operatorCode,
                    service.serviceNumber,
                    service.direction?.name?.uppercase(Locale.getDefault()),
                    service.serviceId,
                )
            return getStartIntentWithQuery(context, 6001, query, 1)
        }

        /**
         * Sets only the code, so for 6001 the other extras fall back to "", 0 and null in
         * resolveStartDestination.
         */
        fun getStartIntent(
            ctx: Context,
            fragment: Int,
        ): Intent = Intent(ctx, TabActivity::class.java).putExtra("intent_open_fragment", fragment)

        /**
         * The stop is stored as a Serializable extra under "stop_args", which code 6001 reads with
         * a safe cast.
         */
        fun getStartIntentWithStop(
            ctx: Context,
            fragment: Int,
            stop: Stop,
        ): Intent =
            Intent(ctx, TabActivity::class.java)
                .putExtra("intent_open_fragment", fragment)
                .putExtra("stop_args", stop)

        fun getStartIntentWithQuery(
            ctx: Context,
            fragment: Int,
            query: String,
            intArgs: Int,
        ): Intent =
            Intent(ctx, TabActivity::class.java)
                .putExtra("intent_open_fragment", fragment)
                .putExtra("string_args", query)
                .putExtra("int_args", intArgs)

        /**
         * Each deep-link builder sets the code and its params extra together, which is the pairing
         * the requireNotNull checks in resolveStartDestination depend on.
         */
        fun getStartIntentWithAddToBasketDeepLinkParams(
            ctx: Context,
            params: AddToBasketDeepLinkParams,
        ): Intent =
            Intent(ctx, TabActivity::class.java)
                .putExtra("intent_open_fragment", 60033)
                .putExtra("add_to_basket_deep_link_params", params)

        fun getStartIntentWithTicketDeepLinkParams(
            ctx: Context,
            params: TicketDeepLinkParams,
        ): Intent =
            Intent(ctx, TabActivity::class.java)
                .putExtra("intent_open_fragment", 60031)
                .putExtra("ticket_deep_link_params", params)

        fun getStartIntentWithTicketForYourJourneyDeepLinkParams(
            ctx: Context,
            params: TicketForYourJourneyDeepLinkParams,
        ): Intent =
            Intent(ctx, TabActivity::class.java)
                .putExtra("intent_open_fragment", 60032)
                .putExtra("ticket_for_journey_deep_link_params", params)
    }

    /**
     * Implemented by fragments that handle back themselves; returning true stops the activity's
     * back handling, and false lets TabNavigator handle it.
     */
    interface OnBackPressedListener {
        fun handleBackPressed(): Boolean
    }
}
