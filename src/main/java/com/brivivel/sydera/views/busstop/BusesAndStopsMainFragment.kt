/*
 * Shows a list of nearby bus stops and their live services inside a parent ExploreFragment,
 * loading them through GetNearbyBusStopUseCase at a custom location if one was passed in, else at
 * the current location. onCreateView builds the views, list adapter, loading skeleton and
 * event-bus subscription, and onStart either redraws the cached results or starts a fresh load.
 * onStop releases the loading work. showStops picks one of four screens: the stop list, an empty
 * state, a GPS-disabled panel or an offline loading view. Row callbacks from BusStopDelegate are
 * passed to the parent fragment, and the plan-journey button looks up street names for both
 * locations at once and opens a journey once both have arrived.
 */
package com.brivivel.sydera.views.busstop

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.faltenreich.skeletonlayout.applySkeleton

import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.events.LocationDisabledEvent
import com.brivivel.sydera.events.NetworkConnectEvent
import com.brivivel.sydera.logic.BrivivelTagManager
import com.brivivel.sydera.logic.favourites.FavouritesManager
import com.brivivel.sydera.logic.launchdarkly.FeatureFlagManager
import com.brivivel.sydera.logic.location.MyLocationManager
import com.brivivel.sydera.logic.usecase.livetimes.GetNearbyBusStopUseCase
import com.brivivel.sydera.logic.usecase.livetimes.GetNearbyStopsResults
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteJourney
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteStops
import com.brivivel.sydera.navigation.TabNavigator
import com.brivivel.sydera.utils.isNetworkOnline
import com.brivivel.sydera.utils.centreViewWithinSlidingPanel
import com.brivivel.sydera.utils.distFrom
import com.brivivel.sydera.utils.hasLocationStatePermission
import com.brivivel.sydera.views.base.BaseFragmentWithTopBar
import com.brivivel.sydera.views.busstop.detail.BusWithEventsUIModel
import com.brivivel.sydera.views.busstop.detail.StopUIModel
import com.brivivel.sydera.views.busstop.nearby.BusStopDelegate
import com.brivivel.sydera.views.busstop.nearby.NearbyBusesAdapter
import com.brivivel.sydera.views.common.component.SCTextViewWithUnderlineLink
import com.brivivel.sydera.views.home.ExploreFragment
import com.brivivel.sydera.views.home.TabActivity

import com.faltenreich.skeletonlayout.Skeleton
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

import java.util.ArrayList
import java.util.Date

import javax.inject.Inject

/**
 * Acts as the BusStopDelegate of its own NearbyBusesAdapter, so stop and bus clicks in the list
 * come back to the override methods below.
 */
class BusesAndStopsMainFragment : BaseFragmentWithTopBar(), BusStopDelegate {

    @Inject
    lateinit var myLocationManager: MyLocationManager

    @Inject
    lateinit var favouritesManager: FavouritesManager

    @Inject
    lateinit var getNearbyBusStopUseCase: GetNearbyBusStopUseCase

    @Inject
    lateinit var featureFlagManager: FeatureFlagManager

    @Inject
    lateinit var secureUserInfoManager: SecureUserInfoManager

    private var noServicesText: TextView? = null
    private var contentView: ViewGroup? = null
    private var gpsDisabledView: ViewGroup? = null
    private var emptyLayout: LinearLayout? = null
    private var planJourneyView: TextView? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Last results that carried stops. onStart redraws them without a new request, and they are
     * the fallback when a later result has no new stops or the load fails.
     */
    private var nearbyStopsResults: GetNearbyStopsResults? = null

    private var currentLocation: SCLocation? = null
    /**
     * Takes precedence over currentLocation as the search location. Both must have geocodes for
     * the plan-journey button to work.
     */
    private var customLocation: SCLocation? = null
    /**
     * Created in each onStart and disposed in each onStop, so at most one progress subscription is
     * live while the fragment is started.
     */
    private var progressSubscription: Disposable? = null
    private var underlineLink: SCTextViewWithUnderlineLink? = null
    private var loadingView: View? = null
    /**
     * Built in onStart, so a map-link click before the first onStart does nothing through the safe
     * calls in handleUnderlineLinkClick.
     */
    private var tabNavigator: TabNavigator<*>? = null
    private var skeletonLayout: Skeleton? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val rootView = inflater.inflate(R.layout.fragment_busstop_main, container, false)

        // The keys match those written by newInstance. A key left out, because its location was
        // null, keeps the matching field null.
        arguments?.also { it ->
            if (it.containsKey("key_current_location")) {
                currentLocation =
                    requireArguments().getSerializable("key_current_location") as SCLocation?
            }
            if (it.containsKey("key_custom_location")) {
                customLocation =
                    requireArguments().getSerializable("key_custom_location") as SCLocation?
            }
        }

        noServicesText = rootView.findViewById(R.id.no_services_nearby_text)
        contentView = rootView.findViewById(R.id.content)
        gpsDisabledView = rootView.findViewById(R.id.gps_disabled)
        emptyLayout = rootView.findViewById(R.id.empty_layout)

        recyclerView = rootView.findViewById(R.id.recyclerview)
        loadingView = rootView.findViewById(R.id.loading_layout)

        myMissingTicketsAlertView = rootView.findViewById(R.id.missing_ticket_alert)

        underlineLink = rootView.findViewById(R.id.view_on_the_map)
        underlineLink?.setOnLinkClickListener {
            handleUnderlineLinkClick()
            true // link click handled
        }

        planJourneyView = rootView.findViewById(R.id.tvPlanJourney)
        planJourneyView?.setOnClickListener {
            openPlanJourney()
        }

        // Registered through addDisposable. EventBusConsumer reacts only to NetworkConnectEvent
        // and ignores every other event on the application bus.
        addDisposable(
            SCApplication
                .getInstance()
                .bus
                .subscribe(EventBusConsumer())
        )

        recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Passing this as the delegate routes the adapter's row callbacks to onStopLabelClicked,
        // onBusClicked and the favourite methods here.
        val adapter = NearbyBusesAdapter(this, secureUserInfoManager)
        recyclerView?.adapter = adapter

        emptyLayout?.centreViewWithinSlidingPanel()

        // The skeleton wraps the list and stays null if the RecyclerView is missing. It is shown
        // by the load observer's onStart and hidden through setSkeletonVisible or
        // hideSkeletonIfLoaded.
        skeletonLayout = (recyclerView)?.applySkeleton(R.layout.skeleton_bus_stops, 0)

        return rootView
    }


    override fun hasCustomTitle(): Boolean {
        return true
    }

    override fun getTitle(): String =
        getString(R.string.nearby_bus_stops)

    /**
     * The click is ignored when the fragment is detached or its parent is not an ExploreFragment.
     */
    override fun onStopLabelClicked(currentStop: StopUIModel) {
        activity ?: return
        val parent = parentFragment
        if (parent is ExploreFragment) {
            parent.showStopLocation(
                currentStop.geoCode,
                currentStop.stopLabel, currentStop.name
            )
        }
    }

    override fun onBusClicked(stop: StopUIModel, busWithEvents: BusWithEventsUIModel) {
        activity ?: return
        val fragment = parentFragment
        // Only the first event is read. For events [A, B], tripId becomes A's tripId as a string
        // and the time is A's timeToDisplay. With no events, both stay null.
        var tripId: String? = null
        var timeToDisplay: Date? = null
        val events = busWithEvents?.events
        if (!events.isNullOrEmpty()) {
            val e = events[0]
            if (e.tripId != null) {
                tripId = e.tripId.toString()
            }
            timeToDisplay = e.timeToDisplay
        }
        if (fragment is ExploreFragment) {
            fragment.showServiceForStop(stop, busWithEvents, tripId, timeToDisplay)
        }
    }

    /**
     * The toggle is delegated to the parent, tagged as coming from the nearby-stops view. Outside
     * an ExploreFragment it does nothing.
     */
    override fun onStopFavoriteToggled(item: StopUIModel) {
        val fragment = parentFragment
        if (fragment is ExploreFragment) {
            fragment.toggleFavouriteStop(item, BrivivelTagManager.Companion.FavouriteBusStopViewName.NEARBY_STOPS_VIEW)
        }
    }

    override fun onStopFavoriteRemoved(item: StopUIModel) {
        // The removal runs on the io scheduler and its result is handled on the main thread. A
        // true result shows a toast, a false result shows nothing, and a failure is logged before
        // the error toast.
        addDisposable(
            favouritesManager.removeFavouriteStop(item.stopLabel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { result ->
                    showFavouriteResult(result)
                }, Consumer { throwable ->
                    CrashlyticsLogger.logException(throwable)
                    showToast(R.string.unable_to_unfavourite)
                })
        )
    }

    /**
     * Views are reset to the GPS-enabled state first. Cached stops are redrawn without a request;
     * otherwise a load starts.
     */
    override fun onStart() {
        super.onStart()
        setUpViewWhenGPSEnabled()
        // A cached result whose stopUIModels is null counts as no cache.
        if (nearbyStopsResults != null && nearbyStopsResults!!.stopUIModels != null) {
            showStops(nearbyStopsResults!!.stopUIModels!!)
        } else {
            loadNearbyStops()
        }
        subscribeProgressUpdates()
        tabNavigator = TabNavigator(this)
    }

    /**
     * Both disposals run before super.onStop. onStart sets up the progress subscription and the
     * load again.
     */
    override fun onStop() {
        progressSubscription?.dispose()
        getNearbyBusStopUseCase.dispose()
        super.onStop()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection has to happen here because onCreateView already reads secureUserInfoManager
        // and onStart uses the use case.
        createFragmentComponents().inject(this)
    }

    override fun onPageHidden() {
        // Hiding the page starts a fresh load. loadNearbyStops disposes any load still running
        // first.
        reloadNearbyStops()
    }

    /**
     * A non-empty list is filtered to stops with at least one bus and shown. An empty list leads
     * to an empty state when online with location permission, to the GPS-disabled panel when
     * online without it, and to a visible loading view when offline.
     */
    fun showStops(stops: List<StopUIModel>) {
        if (stops.isNotEmpty()) {
            setUpViewWhenGPSEnabled()
            loadingView!!.visibility = View.GONE
            emptyLayout!!.visibility = View.GONE
            recyclerView!!.visibility = View.VISIBLE
            val nearbyStops: ArrayList<StopUIModel> = ArrayList()

            // The button shows only when both locations have geocodes and lie more than 0.3 apart
            // by distFrom.
            if (hasMovedBeyondThreshold()) {
                planJourneyView!!.visibility = View.VISIBLE
            } else {
                planJourneyView!!.visibility = View.GONE
            }

            // For example, three stops where one has null or empty busWithEvents leave two rows.
            // If every stop is dropped, the adapter gets an empty list while emptyLayout stays
            // hidden.
            for (stop in stops) {
                val busWithEvents = stop.busWithEvents
                if (busWithEvents != null && busWithEvents.isNotEmpty()) {
                    nearbyStops.add(stop)
                }
            }
            showNearbyStops(nearbyStops)
        } else {
            brivivelTagManager.logEvent("map_no_nearby_services_and_stops")
            if (isNetworkOnline(requireContext())) {
                loadingView!!.visibility = View.GONE
                val acct = requireContext()
                if (acct.hasLocationStatePermission()) {
                    underlineLink!!.visibility = View.VISIBLE
                    emptyLayout!!.visibility = View.VISIBLE
                    recyclerView!!.visibility = View.VISIBLE
                    // Clears the adapter so stops from an earlier load do not stay under the empty
                    // state.
                    updateNearbyAdapter(emptyList())
                    noServicesText!!.visibility = View.GONE
                } else {
                    noServicesText!!.visibility = View.GONE
                    planJourneyView!!.visibility = View.GONE
                    // Besides swapping the panels, this posts LocationDisabledEvent on the
                    // application bus.
                    setUpViewWhenGPSDisabled()
                }
            } else {
                loadingView!!.visibility = View.VISIBLE
                recyclerView!!.visibility = View.GONE
                emptyLayout!!.visibility = View.GONE
                setUpViewWhenGPSEnabled()
            }

            // Only this branch hides the skeleton here. The non-empty branch hides it in
            // showNearbyStops' doOnTerminate.
            hideSkeletonIfLoaded()
        }
    }

    private fun showNearbyStops(stops: ArrayList<StopUIModel>) {
        // Because observeOn comes before doOnNext, the favourite check and the change to each
        // StopUIModel's isFavorite run on the main thread. doOnTerminate hides the skeleton on
        // both success and error, and an error shows the list without its favourite marks.
        addDisposable(Observable.fromIterable(stops)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { fav ->
                    fav.isFavorite =
                        favouritesManager.favouriteStops.stream().anyMatch({ it: FavouriteStops ->
                            it.busStop.stopLabel == fav.stopLabel
                        })
                } // mark fav status
                .doOnTerminate { hideLoadingIndicator() } // complete - hide loading view
                .toList()
                .subscribe(
                    Consumer { result -> updateNearbyAdapter(result) },
                    Consumer { throwable -> onNearbyStopsError(throwable, stops) })
        )
    }

    private fun hideLoadingIndicator() {
        setSkeletonVisible(false)
    }

    private fun updateNearbyAdapter(result: List<StopUIModel>) {
        // Looks up the RecyclerView from the current view, so a call after the view is gone
        // changes nothing.
        val recyclerView = view?.findViewById<RecyclerView>(R.id.recyclerview)
        (recyclerView?.adapter as? NearbyBusesAdapter)?.items = result
    }

    private fun onNearbyStopsError(throwable: Throwable, stops: ArrayList<StopUIModel>) {
        CrashlyticsLogger.logException(throwable)
        updateNearbyAdapter(stops)
    }

    private fun loadNearbyStops() {
        // Disposing first means only one observer receives results, even when the page is reloaded
        // while a load is running.
        getNearbyBusStopUseCase.dispose()

        getNearbyBusStopUseCase.execute(
            object : DisposableObserver<GetNearbyStopsResults>() {

                override fun onStart() {
                    super.onStart()
                    setSkeletonVisible(true)
                }

                override fun onNext(results: GetNearbyStopsResults) {
                    // Result types other than 1 to 4 are ignored. For types 1 and 2, null
                    // stopUIModels still replace the cache but nothing is drawn, so the skeleton
                    // stays up.
                    when (results.ressultType) {
                        // new results: keep them and show their stops
                        1, 2 -> {
                            nearbyStopsResults = results
                            results.stopUIModels?.apply { showStops(this) }
                        }
                        // no new stops: show the last known ones
                        3, 4 -> {
                            showStops(nearbyStopsResults?.stopUIModels ?: emptyList())
                            hideSkeletonIfLoaded()
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    Timber.e(e, "error")
                    // With no cached stops this passes an empty list, which leads to the empty,
                    // GPS-disabled or offline screen in showStops.
                    showStops(nearbyStopsResults?.stopUIModels ?: emptyList())
                    hideSkeletonIfLoaded()
                }

                override fun onComplete() {
                    Timber.d("onComplete")
                }
            },
            GetNearbyBusStopUseCase.GetNearbyBusStopParams
                .newBuilder()
                .setShouldBeSorted(true)
                .setAutoRefresh(true)
                .setLocation(customLocation ?: currentLocation)
                .build()
        )
    }

    fun setSkeletonVisible(visible: Boolean) {
        skeletonLayout?.apply {
            // true calls showSkeleton() and false calls showOriginal() on the skeleton; nothing happens before
            // onCreateView has built it.
            if (visible) showSkeleton() else showOriginal()
        }
    }

    fun hideSkeletonIfLoaded() {
        // The skeleton is hidden only when isSkeleton() reports true.
        if (skeletonLayout?.isSkeleton() == true) {
            setSkeletonVisible(false)
        }
    }

    private fun openPlanJourney() {
        // When the host is not a TabActivity, the button is hidden and nothing is logged or
        // opened.
        if (activity == null || activity !is TabActivity) {
            planJourneyView!!.visibility = View.GONE
            return
        }

        val tagManager = brivivelTagManager
        tagManager.logEvent("map_plan_a_journey")
        tagManager.logEvent("map_place_selected")

        // Both lookup callbacks fill in this one object on the main thread, so each can check
        // whether the other side is already set. If either side is never filled, no journey opens.
        val favouriteJourney = FavouriteJourney()

        currentLocation?.also {
            val originLocation = SCLocation()
            val origin = it.geocode
            if (origin != null) {
                // The street name lookup runs on the Schedulers.io() scheduler and the result is
                // applied on the AndroidSchedulers.mainThread() scheduler; when the lookup gives no street, the text falls
                // back to the "current location" label.
                addDisposable(Single.fromCallable {
                    val originAddress = myLocationManager.getStreetFromLatLon(origin.latitude, origin.longitude)
                    return@fromCallable originAddress
                }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        origin.apply {
                            originLocation.geocode = this
                            originLocation.fullText = it.ifEmpty { getString(R.string.current_location) }
                            originLocation.isCurrentLocation = true
                            favouriteJourney.originLocation = originLocation
                        }
                        if (favouriteJourney.destinationLocation != null) (activity as TabActivity).openFavouriteJourney(favouriteJourney)
                    })
            }
        }

        customLocation?.also {
            val destinationLocation = SCLocation()
            val dest = it.geocode
            if (dest != null) {
                // Same lookup as for the origin, but an empty street name falls back to the dropped
                // pin label and the location is marked as not current.
                addDisposable(Single.fromCallable {
                    val destinationAddress = myLocationManager.getStreetFromLatLon(dest.latitude, dest.longitude)
                    return@fromCallable destinationAddress
                }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        dest.apply {
                            destinationLocation.geocode = this
                            destinationLocation.isCurrentLocation = false
                            destinationLocation.fullText = it.ifEmpty { getString(R.string.dropped_pin) }
                            favouriteJourney.destinationLocation = destinationLocation
                        }
                        if (favouriteJourney.originLocation != null) (activity as TabActivity).openFavouriteJourney(favouriteJourney)
                    })
            }
        }

        // The two address lookups above finish asynchronously; the later one to answer opens the
        // journey. Without an origin or a destination to look up, the button is hidden.
        if (currentLocation?.geocode == null || customLocation?.geocode == null) {
            planJourneyView!!.visibility = View.GONE
        }
    }

    private fun subscribeProgressUpdates() {
        if (getNearbyBusStopUseCase == null) {
            return
        }
        // Each boolean from the use case's progress subject is handled on the main thread: true
        // hides the basket icon and false shows it.
        progressSubscription = getNearbyBusStopUseCase.progressUpdateSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { updateLoadingState(it) }
    }

    private fun updateLoadingState(isLoading: Boolean) {
        if (isLoading) {
            hideBasketIcon()
        } else {
            showBasketIcon()
        }
    }

    /**
     * The skeleton is hidden here too, so placeholders never show behind the GPS-disabled panel.
     */
    private fun setUpViewWhenGPSDisabled() {
        contentView!!.visibility = View.GONE
        gpsDisabledView!!.visibility = View.VISIBLE
        setSkeletonVisible(false)
        emptyLayout!!.visibility = View.GONE
        SCApplication.getInstance().bus.post(LocationDisabledEvent())

    }

    /**
     * Only the content, GPS and empty panels change here. The list and loading view keep their
     * state.
     */
    private fun setUpViewWhenGPSEnabled() {
        contentView!!.visibility = View.VISIBLE
        gpsDisabledView!!.visibility = View.GONE
        emptyLayout!!.visibility = View.GONE
    }

    private fun showFavouriteResult(result: Boolean) {
        if (result) {
            Toast.makeText(requireContext(), getString(R.string.favourite_stop_removed), Toast.LENGTH_SHORT).show()
        }
    }

    // Navigates according to the feature flag; falls back to the default screen on error
    private fun handleUnderlineLinkClick() {
        // The flag is read on the io scheduler. Any error falls back to the older journey planner,
        // and a null tabNavigator makes the click a no-op.
        addDisposable(
            featureFlagManager.otpJourneyPlannerEnabled()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { enabled ->
                    if (enabled) {
                        tabNavigator?.navigateToJourneyPlannerNew(null)
                    } else {
                        tabNavigator?.navigateToJourneyPlanner(null)
                    }
                }, Consumer {
                    tabNavigator?.navigateToJourneyPlanner(null)
                })
        )
    }

    private inner class EventBusConsumer : Consumer<Any> {
        override fun accept(event: Any) {
            if (event is NetworkConnectEvent) {
                if (!event.isConnected) {
                    // Offline shows the explore no-network message, and reconnecting hides the
                    // alert. The stop list is not reloaded here.
                    showNoNetworkMessage(getStringResource(R.string.no_network_message_explore))
                } else {
                    hideNoNetworkAlert()
                }
            }
        }
    }

    private fun reloadNearbyStops() {
        // Calls loadNearbyStops, which disposes the previous run before starting a new one.
        loadNearbyStops()
    }

    private fun hasMovedBeyondThreshold(): Boolean {
        if (currentLocation != null && customLocation != null) {
            // A location passed in without a geocode returns false here.
            val currentGeoCode = currentLocation!!.geocode ?: return false
            val customGeoCode = customLocation!!.geocode ?: return false
            val distanceBetween = distFrom(
                currentGeoCode.latitude, currentGeoCode.longitude,
                customGeoCode.latitude, customGeoCode.longitude
            )
            // For example, a distance of 0.5 returns true, while exactly 0.3 returns false because
            // the comparison is strict.
            return distanceBetween > 0.3
        }
        return false
    }


    companion object {
        /**
         * Null locations are left out of the bundle, so onCreateView's containsKey checks leave
         * the matching fields null.
         */
        fun newInstance(
            currentLocation: SCLocation?,
            customLocation: SCLocation?
        ): BusesAndStopsMainFragment {
            val bundle = Bundle().apply {
                currentLocation?.run {
                    putSerializable("key_current_location", this)
                }
                customLocation?.run {
                    putSerializable("key_custom_location", this)
                }
            }
            return BusesAndStopsMainFragment().apply {
                arguments = bundle
            }
        }
    }

}
