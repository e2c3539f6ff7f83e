/*
 * Drives a map screen for one fixed service: live vehicle markers refreshed by the presenter, stop
 * and route details in a bottom sheet, an optional followed bus, and a pulsing user-location
 * marker. Navigation arguments read in onCreateView set viewOptions. Once the map is ready,
 * onMapReady uses it to open a service route, a stop code or a stop model, then starts the
 * presenter's countdown, which keeps calling back into showBusRoutes, setRouteOnMap,
 * showStopDetails and similar methods. Those callbacks and the marker click handler share the
 * markers list, selectedMarker, busRoute, busRouteVisible and followedBus. Which view is the
 * bottom sheet's first child decides whether bus or stop mode is active. onResume restarts
 * location observation and the countdown; onPause cancels the countdown, the pulse timer and child
 * fragments.
 */
package com.brivivel.sydera.views.home

import android.Manifest
import android.animation.Animator
import android.animation.IntEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.transition.TransitionManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.GroundOverlay
import com.google.android.gms.maps.model.GroundOverlayOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.databinding.FragmentExploreOxtubeBinding
import com.brivivel.sydera.events.AskForReviewForFavouriteEvent
import com.brivivel.sydera.logic.RatingManager
import com.brivivel.sydera.logic.BrivivelTagManager
import com.brivivel.sydera.logic.favourites.FavouritesManager
import com.brivivel.sydera.logic.location.LocationLiveData
import com.brivivel.sydera.logic.location.MyLocationManager
import com.brivivel.sydera.logic.mvp.BasePresenterFragment
import com.brivivel.sydera.logic.mvp.EmptyViewState
import com.brivivel.sydera.logic.mvp.PresenterFactory
import com.brivivel.sydera.model.busservice.FollowedBusModel
import com.brivivel.sydera.model.busservice.ServiceData
import com.brivivel.sydera.model.common.GeoCode
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteJourney
import com.brivivel.sydera.model.itinerary.Status
import com.brivivel.sydera.model.preferences.UIPrefs
import com.brivivel.sydera.model.sckml.Kml
import com.brivivel.sydera.model.stopevent.Stop
import com.brivivel.sydera.model.stopevent.StopResponse
import com.brivivel.sydera.navigation.TabNavigator
import com.brivivel.sydera.navigation.observeNavigationResult
import com.brivivel.sydera.utils.LatLngInterpolator
import com.brivivel.sydera.utils.cutBitmapTop
import com.brivivel.sydera.utils.dpToPx
import com.brivivel.sydera.utils.isNetworkOnline
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.hasLocationStatePermission
import com.brivivel.sydera.utils.maps.MapsUtils
import com.brivivel.sydera.utils.maps.TimetableInfoWindowAdapter
import com.brivivel.sydera.utils.maps.TimetableResultUtils
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.views.alert.BlackInfoAlertView
import com.brivivel.sydera.views.base.blurry.Blurry
import com.brivivel.sydera.views.busstop.busroute.BusRouteUIModel
import com.brivivel.sydera.views.busstop.busroute.timeline.BusRouteTimelineFragment
import com.brivivel.sydera.views.busstop.detail.BusWithEventsUIModel
import com.brivivel.sydera.views.busstop.detail.StopUIModel
import com.brivivel.sydera.views.drawer.DrawerFragment
import com.brivivel.sydera.views.home.bottomMapViews.BusDetailsView
import com.brivivel.sydera.views.home.bottomMapViews.LocationDisabledView
import com.brivivel.sydera.views.home.bottomMapViews.StopDetailsView
import com.brivivel.sydera.views.home.presenter.ExploreOxtubePresenter
import com.brivivel.sydera.views.home.whatsnew.CoronavirusFragment
import android.widget.Toast
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.lang.ref.WeakReference
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ExploreOxtubeFragment : BasePresenterFragment<ExploreOxtubePresenter, ExploreOxtubeView, EmptyViewState>(), ExploreOxtubeView,
    OnMapReadyCallback, TabActivity.OnBackPressedListener {

    /**
     * Filled by fragmentComponents in onAttach, so none of these injected fields may be read
     * before the fragment is attached.
     */
    @Inject lateinit var locationLiveData: LocationLiveData
    @Inject lateinit var myLocationManager: MyLocationManager
    @Inject lateinit var favouritesManager: FavouritesManager
    @Inject lateinit var ratingManager: RatingManager
    @Inject lateinit var uiPrefs: UIPrefs
    @Inject lateinit var secureUserInfoManager: SecureUserInfoManager
    /**
     * Assigned in onCreateView; hideToastRunnable and most view callbacks read it, so they must
     * not run before the view is inflated.
     */
    private lateinit var binding: FragmentExploreOxtubeBinding
    private val navigator by lazy { TabNavigator(this) }
    /**
     * Set from the navigation arguments in onCreateView and read once in onMapReady. 1 opens a
     * route from busServiceQuery, 2 loads a stop from pendingStopCode and 3 centres on
     * pendingStop. Any other value, including the default 0, falls back to clearBusSelection.
     */
    private var viewOptions = 0
    /**
     * Last camera zoom seen by onCameraZoomUpdated. The next zoom is compared against it: stored
     * 15.5 and a new zoom of 12 set zoomedOut to true.
     */
    private var zoomLevel = 15.5f
    private var mapView: MapView? = null
    private var googleMap: GoogleMap? = null
    private var alertView: BlackInfoAlertView? = null
    private lateinit var reviewManager: ReviewManager
    private var reviewInfo: ReviewInfo? = null
    /**
     * Latest fix taken from locationLiveData. getLocationUpdates compares it by reference, so a
     * repeated delivery of the same Location object does not redraw the location marker.
     */
    private var currentLocation: Location? = null
    private var userLocationModel: SCLocation? = null
    /**
     * Saved map centre, written only through updateMapCentre and addBusMarker. resetMapState and
     * centreOnUserLabelOrDefault branch on whether it is still null.
     */
    private var mapCentreLocation: SCLocation? = null
    private var secondaryMarker: Marker? = null
    /**
     * The highlighted marker. It is either a bus marker tagged with ServiceData, a stop marker
     * tagged with StopResponse.ServiceData, or an untagged stop marker made by setMarkerOptions.
     * setDefaultIconForClickedMarker needs it still set to restore its icon, so callers reset the
     * icon before nulling it.
     */
    private var selectedMarker: Marker? = null
    /**
     * Carries the delayed progress-bar hides and the posted pulse-animator starts and reverses.
     * cancelPendingRefresh drops every message queued on it at once.
     */
    private val mainHandler = Handler()
    /**
     * Used only for hideToastRunnable, so cancelPendingRefresh leaves the toast timer untouched.
     */
    private val zoomToastHandler = Handler()
    /**
     * Bus markers currently on the map. Every entry is added by addBusMarker, the bus branch of
     * handleMarkerClick or updateMarkerPositions, so its tag is always a ServiceData; the casts
     * elsewhere rely on that.
     */
    private val markers = ArrayList<Marker>()
    /**
     * Removed from the map by handleScrollableDataLoaded and emptied by clearMap and clearMarkers.
     */
    private val staleMarkers = ArrayList<Marker>()
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var bottomSheetContainer: FrameLayout? = null
    /**
     * Route shown in bus mode. handleMarkerClick copies it with the tapped bus's data. A null
     * value tells the click handler to show the bare bus view instead.
     */
    private var busRoute: BusRouteUIModel? = null
    private var stopDetailsView: StopDetailsView? = null
    private var busDetailsView: BusDetailsView? = null
    /**
     * Stop to centre on once setRouteOnMap has drawn the route for a tapped stop arrival; it is
     * cleared after a single use.
     */
    private var initialStop: StopUIModel? = null
    private var pendingStop: Stop? = null
    private var pendingStopCode: String? = null
    private var busServiceQuery: String? = null
    /**
     * True when centring on the user was requested but no fix existed yet; the next onResume then
     * runs a user-requested reset.
     */
    private var awaitingLocationFix = false
    private var locationButton: ImageView? = null
    /**
     * Whether the map is in route mode. It gates zoom toasts, saving the map centre, KML drawing
     * and how vehicles are requested in updateLocationForUser.
     */
    private var busRouteVisible = false
    /**
     * Fleet number of the bus picked in route mode. addBusMarker and updateMarkerPositions draw
     * that bus with the selected icon, and showStops reloads its timetable.
     */
    private var selectedFleetNumber: Int? = null
    private var pendingAtcoCode: String? = null
    private var locationRequestPending = false
    /**
     * Chooses between the outbound and inbound service id and the direction text used by
     * getOTServiceNumber.
     */
    private var outboundDirection = true
    private var defaultMarkerIcon: BitmapDescriptor? = null
    private var stopMarkerIcon: BitmapDescriptor? = null
    private var busMarkerIcon: BitmapDescriptor? = null
    private var zoomedOut = false
    /**
     * Enlarged circle drawn over the location, animated by startMarkerPulse. Clicks on it are
     * ignored by handleMarkerClick, and removeLocationMarkers tears everything down only when it
     * is set.
     */
    private var pulseMarker: Marker? = null
    private var currentLocationMarker: Marker? = null
    /**
     * Posted with a 2 second delay by showZoomToast to hide the blurred zoom hint again.
     */
    private val hideToastRunnable = Runnable {
        binding.textToastView.visibility = View.GONE
    }
    private var markerScaleAnimator: ValueAnimator? = null
    private var overlayPulseAnimator: ValueAnimator? = null
    /**
     * Holds the interval subscription that restarts the marker pulse every few seconds. Disposing
     * it in onPause and removeLocationMarkers stops further pulses.
     */
    private var refreshDisposable: Disposable? = null
    private var groundOverlay: GroundOverlay? = null
    /**
     * Counts completed shrink-and-grow cycles of the location marker; on reaching 2 it is reset
     * and the ground-overlay ripple is started.
     */
    private var pulseCount = 0
    /**
     * Pixel size of the pulse marker, computed lazily because requireContext needs an attached
     * fragment.
     */
    private val USER_MARKER_BLUE_ICON_SIZE by lazy {
        18f.dpToPx(requireContext())
    }
    /**
     * Non-null while a bus is followed. isCenteredOnMap turns false when the user pans or presses
     * recentre, which shows recenterButton and stops moveCameraToFollowedBus from moving the
     * camera unless forced.
     */
    private var followedBus: FollowedBusModel? = null
    /**
     * Deferred request for the follow-bus bubble, set when the bottom sheet was not open enough.
     * The sheet callback consumes it once the sheet reaches expanded or half-expanded.
     */
    private var showFollowWalkthrough = false

    override fun onPresenterReady(presenter: ExploreOxtubePresenter) {
        // no-op
    }

    /**
     * Mode is inferred from the sheet's first child: showBusDetailsView puts busDetailsView there
     * and the stop paths put stopDetailsView there.
     */
    private fun isBusMode(): Boolean {
        return bottomSheetContainer?.getChildAt(0) is BusDetailsView
    }

    /**
     * The null check keeps an empty container from matching when stopDetailsView is also null;
     * otherwise it is an identity match with the single stop view instance.
     */
    private fun isStopDetailsView(): Boolean {
        return bottomSheetContainer?.getChildAt(0) != null && bottomSheetContainer?.getChildAt(0) == stopDetailsView
    }

    /**
     * The icon reset must run while selectedMarker is still set. clearBusSelection then returns to
     * the service view and reloads data for the current direction.
     */
    fun clearBusMode() {
        if (selectedMarker != null) {
            setDefaultIconForClickedMarker()
            selectedMarker = null
            selectedFleetNumber = null
        }
        clearBusSelection()
    }

    private fun onStopBackClicked(view: View) {
        // Clearing bus mode swaps the bus view into the sheet, so after it the stop-view branch
        // below no longer matches.
        if (isBusMode()) {
            clearBusMode()
        }
        if (isStopDetailsView()) {
            Timber.d("Back button on stop view was clicked, lastClickedBusFleetNumber: %s", selectedFleetNumber)
            val fleetNumber = selectedFleetNumber
            // A bus was picked from the stop view, so only its fleet updates are stopped and the
            // stop details remain on screen.
            if (fleetNumber != null) {
                presenter.stopFleetUpdates(fleetNumber)
                return
            }
            clearBusSelection()
        }
    }

    private fun onFollowBusRecentreClicked(view: View) {
        // forceCentre is true so the camera moves even though the user panned away. The null
        // coordinates make moveCameraToFollowedBus use the bus's last stored position.
        if (followedBus != null) {
            moveCameraToFollowedBus(null, null, true)
            brivivelTagManager.logEvent("recentre_follow_bus", bundleOf(
                    "service" to followedBus?.serviceName,
                    "service_id" to followedBus?.serviceData?.serviceId,
                    "fleet_no" to followedBus?.serviceData?.fleetNumber,
                    "op_co" to followedBus?.serviceData?.shortOpco,
                    "origin_stop" to followedBus?.serviceData?.originStopName
            ))
        }
    }

    private fun onMenuClicked(view: View) {
        // Does nothing when the host activity does not implement the drawer listener.
        if (activity is DrawerFragment.FragmentDrawerListener) {
            (activity as DrawerFragment.FragmentDrawerListener).openDrawer()
        }
    }

    private fun onTabClicked(view: View) {
        if (activity is TabActivity) {
            (activity as TabActivity).openTicketsScreen()
        }
    }

    private fun onNavigatorBackClicked(view: View) {
        navigator.navigateToBasket()
    }

    private fun onTicketClicked(view: View) {
        (requireActivity() as TabActivity).openTicketsScreen(1)
    }

    // Switches between the outbound and inbound direction of the route
    private fun onLocationToggleClicked(view: View) {
        // The flip must come before clearBusSelection, which reloads through getOTServiceNumber
        // and getOTServiceId and so reads the new direction. busRoute is dropped so the old
        // direction's route is not reused on marker taps.
        outboundDirection = !outboundDirection
        if (selectedMarker != null) {
            setDefaultIconForClickedMarker()
            selectedMarker = null
            selectedFleetNumber = null
        }
        busRoute = null
        clearBusSelection()
    }

    private fun onRecentreClicked(view: View) {
        // Marks the followed bus as no longer centred and shows the recentre button, so the follow
        // camera stops tracking until it is pressed again.
        if (followedBus != null) {
            followedBus = followedBus?.copy(isCenteredOnMap = false)
            binding.recenterButton.visibility = View.VISIBLE
        }
        // The presenter decides what to do from the location permission state, the route flag and
        // the key and id of the current direction.
        presenter.onServiceSelected(requireContext().hasLocationStatePermission(), busRouteVisible, getOTServiceNumber(), getOTServiceId())
    }

    private fun onNextArrivalsRequested(geoCode: GeoCode, name: String, label: String) {
        // Builds a journey with only an origin, filled from the stop's geocode, name and label,
        // and lets the presenter decide whether and how to open it.
        val journey = FavouriteJourney()
        val location = SCLocation()
        location.geocode = geoCode
        location.fullText = name
        location.stopData = SCLocation.StopData(label)
        journey.originLocation = location
        presenter.checkFollowForJourney(journey)
    }

    /**
     * Creates a new factory with the current context on every read.
     */
    override val presenterFactory: PresenterFactory<ExploreOxtubePresenter> get() {
        val context = requireContext()
        return ExploreOxtubePresenterFactory(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            menuButton.setOnClickListener(::onMenuClicked)
            tabButton.setOnClickListener(::onTabClicked)
            navigatorBackImage.setOnClickListener(::onNavigatorBackClicked)
            // The zoom_map view is used as the direction toggle, not as a zoom control;
            // toggleLocationButtonVisibility hides it in stop mode.
            locationButton = root.findViewById(R.id.zoom_map)
            locationButton?.visible()
            locationButton?.setOnClickListener(::onLocationToggleClicked)
            locateButton.setOnClickListener { onRecentreClicked(it) }

            val stopView = StopDetailsView(requireContext())
            // The first callback removes the stop from favourites through the presenter; the
            // second adds it through onFavouriteStopClicked.
            stopView.setFavouriteManager(
                    secureUserInfoManager,
                    { stop: StopUIModel ->
                        presenter.removeStopFromFavourites(stop)
                    },
                    { stopFavourite: StopUIModel ->
                        onFavouriteStopClicked(
                                stopFavourite,
                                BrivivelTagManager.Companion.FavouriteBusStopViewName.BUS_STOP_VIEW
                        )
                    })
            stopView.setupViews()
            stopView.setOnTicketClickListener(::onTicketClicked)

            stopView.setOnBusClickLister(object : StopDetailsView.OnBusClickListener {
                // Shows or hides only the bus markers whose tag's serviceNumber equals the given
                // name. An empty or null name changes nothing.
                private fun setMarkersVisibleForService(serviceName: String?, isVisible: Boolean) {
                    if (!TextUtils.isEmpty(serviceName)) {
                        markers.forEach {
                            val serviceModel = it.tag as ServiceData?
                            if (serviceModel?.serviceNumber != null && serviceModel.serviceNumber == serviceName) {
                                it.isVisible = isVisible
                            }
                        }
                    }
                }

                override fun onBusClicked(stop: StopUIModel?, selectedBus: BusWithEventsUIModel, tripId: String?, scheduledArrivalTime: Date) {
                    // Ignores the click unless both the stop and the trip id are present.
                    if (stop != null && selectedBus != null && tripId != null) {
                        showStopDetailsForBus(stop, selectedBus, tripId, scheduledArrivalTime)
                    }
                }

                override fun onBusesCleared() {
                    // Hides every bus marker without removing it, so onBusSelected can show the
                    // matching ones again.
                    markers.forEach {
                        it.isVisible = false
                    }
                }

                override fun onBusSelected(serviceName: String?) {
                    setMarkersVisibleForService(serviceName, true)
                }
            })
            stopDetailsView = stopView

            busDetailsView = BusDetailsView(requireContext())
            closeDetailsButton.setOnClickListener(::onStopBackClicked)
            // The behaviour belongs to the included sheet layout, while bottomSheetContainer below
            // is the frame whose child sets bus or stop mode.
            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet.root)
            bottomSheetContainer = root.findViewById(R.id.bottomSheetContainer)

            bottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Shows the bubble that showBusDetails postponed, at most once per request,
                    // because the flag is cleared first.
                    if (showFollowWalkthrough &&
                            (newState == BottomSheetBehavior.STATE_EXPANDED || newState == BottomSheetBehavior.STATE_HALF_EXPANDED)) {
                        showFollowWalkthrough = false
                        showFollowBusWalkthrough()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })

            recenterButton.setOnClickListener(::onFollowBusRecentreClicked)

            // Clears the first-visit flag; nothing else on this screen reacts to it.
            if (uiPrefs.isFirstTimeAccessToMap().get()) {
                uiPrefs.isFirstTimeAccessToMap().put(false)
            }

            // Shows the dialog once after an app update and then clears the flag so it does not
            // return.
            if (uiPrefs.isUpdatedApp().get()) {
                showCoronavirusFragment()
                uiPrefs.isUpdatedApp().put(false)
            }
        }

        // Registered after the view setup so the stop view already exists.
        stopDetailsView?.setOnSeeNextArrivalsClickListener { geoCode, name, label ->
            onNextArrivalsRequested(geoCode, name, label)
        }
    }

    override fun onMapReady(map: GoogleMap) {
        // Map setup starts from the fixed default view at zoom 6.5 before any stop, route or
        // location moves the camera.
        MapsInitializer.initialize(requireActivity())
        googleMap = map

        zoomToDefault()
        googleMap?.let { googleMap ->
            val uiSettings = googleMap.uiSettings
            uiSettings.isMapToolbarEnabled = false
            uiSettings.isMyLocationButtonEnabled = false
            uiSettings.isCompassEnabled = false

            googleMap.setOnMarkerClickListener { marker ->
                handleMarkerClick(marker)
            }
            // Only gestures count: the programmatic animateCamera in moveCameraToFollowedBus must
            // not mark the followed bus as off-centre.
            googleMap.setOnCameraMoveStartedListener { reason ->
                // the user has moved the map, so it is no longer centred on the followed bus
                if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                    val followed = followedBus
                    if (followed != null) {
                        followedBus = followed.copy(isCenteredOnMap = false)
                        binding.recenterButton.visibility = View.VISIBLE
                    }
                }
            }
        }

        when (viewOptions) {
            1 -> {
                // An empty query skips the route load, but the sheet is still half-expanded below.
                if (!busServiceQuery.isNullOrEmpty()) {
                    setBusRouteVisibleFlag(true)
                    cancelPendingRefresh()
                    if (currentLocation != null) {
                        moveCameraToUserLocation()
                    }
                    showBusDetailsView()
                    scheduleRefresh()
                    // Only the text before the first colon is sent as the second argument: "A:B"
                    // gives "A". A query without a colon passes through whole.
                    val serviceNumberSegment = busServiceQuery?.split(":")?.firstOrNull() ?: ""
                    presenter.loadServicesKmlAndTimetables(busServiceQuery ?: "", serviceNumberSegment)
                }
                collapseBottomSheet()
            }
            2 -> {
                cancelPendingRefresh()
                val atcoCode = pendingStopCode
                // Stop details are loaded by code alone, with no location; the response arrives in
                // showStopDetails.
                if (!atcoCode.isNullOrEmpty()) {
                    presenter.loadBusStopDetails(null, pendingStopCode)
                }
            }
            3 -> {
                cancelPendingRefresh()
                // Opens the stop through the same path as a timetable stop tap, and only when both
                // geocode and label are present.
                pendingStop?.let {
                    val geoCode = it.geoCode
                    val stopLabel = it.stopLabel
                    if (geoCode != null && stopLabel != null) {
                        onMarkerPositionChanged(geoCode, stopLabel, it.name)
                    }
                }
            }
            else -> {
                clearBusSelection()
            }
        }
        // Every branch ends by starting the presenter's countdown, which drives the periodic data
        // reloads.
        scheduleRefresh()
    }

    fun onMarkerPositionChanged(geoCode: GeoCode?, stopCode: String?, name: String?) {
        // Switches to stop mode: the direction toggle is hidden and route mode is turned off
        // before the stop is shown.
        toggleLocationButtonVisibility(false)
        setBusRouteVisibleFlag(false)

        val location = SCLocation()
        location.geocode = geoCode
        location.fullText = name

        // A missing geocode falls back to 0.0, 0.0 for both the marker and the camera.
        val latitude = geoCode?.latitude ?: 0.0
        val longitude = geoCode?.longitude ?: 0.0
        val options = MarkerOptions().position(LatLng(latitude, longitude))
        options.icon(stopMarkerIcon)
        // setMarkerOptions removes the previous highlighted marker first, so only one stop
        // highlight exists.
        setMarkerOptions(options)

        pendingStopCode = stopCode

        val camPosition = CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), 15.5f)
        googleMap?.moveCamera(camPosition)

        // The stop view must be in the sheet before clearMap runs; clearMap then re-creates the
        // highlighted marker with the stop icon at the top z-index.
        if (!isStopDetailsView()) {
            bottomSheetContainer?.removeAllViews()
            bottomSheetContainer?.addView(stopDetailsView)
            collapseBottomSheet()
            stopDetailsView?.scrollToTop()
            if (googleMap != null) {
                clearMap()
            }
        }
        // Nearby buses are requested for the new camera area, and then the stop's own details are
        // loaded.
        requestBusesAndRefresh()
        presenter.loadBusStopDetails(location, stopCode)
    }

    override fun showBusRoute(route: BusRouteUIModel?) {
        // Drops the route once the fragment is detached or the bus container is not attached to a
        // window, so no child fragments or map work run on a dead view.
        if (activity == null) return

        val busDetailsContainer = busDetailsView?.busDetailsContainer
        if (busDetailsContainer == null || !busDetailsContainer.isAttachedToWindow) return

        // A route is drawn only with a ready map and at least one row. Otherwise the bus info
        // panel, any details and the default place are shown instead.
        if (googleMap != null && route != null) {
            val routeRows = route.routeRows
            if (routeRows != null && routeRows.isNotEmpty()) {
                setBusRouteVisibleFlag(true)
                busRoute = route

                showBusDetails(route, activity)
                // Adds the route's stop markers without clearing the map first, unlike
                // setRouteOnMap.
                addRouteMarkers(route)

                val adapter = TimetableInfoWindowAdapter(requireContext(), route)
                googleMap?.setInfoWindowAdapter(adapter)
                googleMap?.setOnInfoWindowClickListener(adapter)

                // Posting defers the KML step until after the current view work. busRouteVisible
                // is read again when it runs, so a mode change in between skips the drawing.
                mapView?.post {
                    val oxfordKml = SCApplication.oxfordKml
                    if (oxfordKml == null) {
                        // No cached KML yet: the presenter loads it and replies through
                        // showLoadedKmlRoute, which caches it.
                        presenter.loadKmlForRoute(route)
                    } else if (busRouteVisible) {
                        MapsUtils().showKLMLatLngBounds(
                                googleMap,
                                MapsUtils().addToMap(requireContext(), googleMap, oxfordKml, route.status, null),
                                true
                        )
                    }
                }
                return
            }
        }
        busDetailsView?.showBusInfo()

        if (route != null)
            showBusDetails(route, activity)

        googleMap?.let {
            MapsUtils().showDefaultPlace(requireActivity(), it)
        }
    }

    /**
     * Like showBusRoute, but it clears the map, adds the timetable markers itself, and also
     * requests vehicles inside the route's area.
     */
    override fun setRouteOnMap(route: BusRouteUIModel?) {
        val activity = activity ?: return

        val busDetailsContainer = busDetailsView?.busDetailsContainer
        if (busDetailsContainer == null || !busDetailsContainer.isAttachedToWindow) return

        if (googleMap != null && route != null) {
            val routeRows = route.routeRows
            if (routeRows != null && routeRows.isNotEmpty()) {
                // Only the details are updated while a route is already shown
                if (busRouteVisible && busRoute != null) {
                    showBusDetails(route, activity)
                    busRoute = route.copy(route = busRoute?.route)
                    return
                }
                // Clearing first removes bus markers and any earlier route drawing before the new
                // route is added.
                clearMap()

                setBusRouteVisibleFlag(true)
                showBusDetails(route, activity)
                busRoute = route

                val markerOptions = TimetableResultUtils.getMarkerOptions(requireContext(), route)
                MapsUtils().addMarkerOptionsToMap(googleMap, markerOptions)

                val adapter = TimetableInfoWindowAdapter(requireContext(), route)
                googleMap?.setInfoWindowAdapter(adapter)
                googleMap?.setOnInfoWindowClickListener(adapter)

                mapView?.post {
                    val oxfordKml = SCApplication.oxfordKml
                    if (oxfordKml == null) {
                        presenter.loadKmlForRoute(route)
                    } else {
                        // When a bus is followed the route is cached without fitting the camera,
                        // so the camera stays on the bus.
                        showLoadedKmlRoute(oxfordKml, route.status, followedBus != null)
                    }
                    val visibleArea = MapsUtils().getVisibleAreaForRoad(requireContext(), route)
                    // The direction enum name is upper-cased with the device's default locale
                    // before it goes into the timetable key.
                    val direction = route.service?.direction?.name?.uppercase(Locale.getDefault())
                    // The key is built from the same format string as getOTServiceNumber, filled
                    // with this route's operator code, service number, direction and service id.
                    val timetableKey = String.format(
                            getString(R.string.timetable_key_format),
                            route.service?.operatorCode,
                            route.serviceNumber,
                            direction,
                            route.service?.serviceId
                    )
                    // Vehicles are requested for the box spanned by the route's southwest and
                    // northeast corners, together with the timetable key.
                    presenter.loadVehiclesInArea(
                            visibleArea.southwest.latitude,
                            visibleArea.southwest.longitude,
                            visibleArea.northeast.latitude,
                            visibleArea.northeast.longitude,
                            timetableKey
                    )
                }

                // This second post runs after the KML work above, so the stop centring wins over
                // any bounds fit made there.
                mapView?.post {
                    if (initialStop != null) {
                        val camPosition = CameraUpdateFactory.newLatLngZoom(
                                LatLng(
                                        initialStop!!.geoCode.latitude,
                                        initialStop!!.geoCode.longitude
                                ), 15.5f
                        )
                        googleMap?.moveCamera(camPosition)
                        initialStop = null
                    }
                }
                return
            }
        }
        busDetailsView?.showBusInfo()

        if (route != null)
            showBusDetails(route, activity)

        googleMap?.let {
            MapsUtils().showDefaultPlace(activity, it)
        }
    }

    override fun showLoadedKmlRoute(route: Kml?, status: Status?, centerCameraOnFollowedService: Boolean) {
        // Caching the KML in SCApplication lets later showBusRoute and setRouteOnMap calls draw it
        // without asking the presenter again.
        SCApplication.oxfordKml = route
        // The route is drawn and the camera fitted to it only in route mode and when the camera is
        // not meant to stay on a followed bus.
        if (busRouteVisible && !centerCameraOnFollowedService) {
            MapsUtils().showKLMLatLngBounds(
                    googleMap,
                    MapsUtils().addToMap(requireContext(), googleMap, route, status, null),
                    true
            )
        }
    }

    override fun recentreOnUserLocation(zoom: Float) {
        // Does nothing while no location is known. Otherwise it logs the event, moves the camera
        // without animation and redraws the location marker.
        val currentUserLocation = locationLiveData.currentUserLocation
        if (currentUserLocation != null) {
            brivivelTagManager.logEvent("map_user_recenters_their_loc")
            moveCamera(currentUserLocation, zoom)
            enableUserLocationMarker()
        }
    }

    override fun showBusRoutes(services: List<ServiceData>) {
        // Gathers matching buses for animated movement when the presenter enables smooth movement.
        val serviceListToAdd = ArrayList<ServiceData>()
        // Without smooth movement all bus markers are removed and rebuilt from this list on every
        // update.
        if (!presenter.isSmoothBusMovementEnabled) {
            clearMarkersList()
        }
        var isBusFound = false
        for (serviceData in services) {
            // Only entries whose service number is "TUBE" are drawn; all other services in the
            // list are ignored.
            if (!TextUtils.isEmpty(serviceData.serviceNumber) && "TUBE" == serviceData.serviceNumber) {
                if (serviceData.isTheSameBusAs(followedBus?.serviceData)) isBusFound = true
                if (!presenter.isSmoothBusMovementEnabled) {
                    addBusMarker(serviceData)
                } else {
                    serviceListToAdd.add(serviceData)
                }
                // The camera tracks the followed bus only when this entry can still be followed
                // and matches its service id and trip id.
                if (serviceData.canBeFollowed() && followedBus?.serviceData?.serviceId == serviceData.serviceId &&
                        followedBus?.serviceData?.tripId == serviceData.tripId) {
                    moveCameraToFollowedBus(serviceData.latitude, serviceData.longitude)
                }
            }
        }
        if (presenter.isSmoothBusMovementEnabled) {
            updateMarkerPositions(serviceListToAdd)
        }
        val followedServiceData = followedBus?.serviceData
        // A followed bus that can no longer be followed ends follow mode and skips the lookup
        // below.
        if (followedServiceData != null && !followedServiceData.canBeFollowed()) {
            onFollowBusEnded()
            return
        }
        // The followed bus was missing from this batch, so the presenter is asked to load that
        // service's vehicles.
        if (followedBus != null && !isBusFound) {
            presenter.loadVehiclesForService(followedBus?.serviceData, false)
        }
    }

    override fun showStops(services: List<ServiceData>) {
        // Only in route mode with a picked fleet number: that bus's timetable is reloaded, unless
        // the visible timeline fragment says no refresh is needed.
        for (serviceData in services) {
            if (!TextUtils.isEmpty(serviceData.serviceNumber) && busRouteVisible && selectedFleetNumber != null) {
                if (serviceData.fleetNumber == selectedFleetNumber && busRoute != null && isTimetableRefreshNeeded()) {
                    showSelectedBus(serviceData)
                }
            }
        }
    }

    private fun showCoronavirusFragment() {
        CoronavirusFragment.newInstance().show(childFragmentManager, "CoronavirusFragment")
    }

    private fun setMarkerOptions(options: MarkerOptions) {
        // The previous highlighted marker is removed from the map before the new one takes its
        // place.
        selectedMarker?.remove()
        selectedMarker = googleMap?.addMarker(options)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must happen before onCreateView, which reads uiPrefs and other injected
        // fields.
        fragmentComponents?.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, state: Bundle?): View {
        // The binding is inflated without attaching; the returned root is attached by the
        // framework.
        super.onCreateView(inflater, parent, state)
        binding = FragmentExploreOxtubeBinding.inflate(inflater, parent, false)

        binding.centerAdvisoryView.gone()
        mapView = binding.mapView
        // The MapView needs the fragment's lifecycle calls forwarded. getMapAsync later calls
        // onMapReady, where the real map setup happens.
        mapView?.let {
            it.onCreate(state)
            it.getMapAsync(this)
        }

        reviewManager = ReviewManagerFactory.create(requireActivity().applicationContext)
        // The review info is fetched up front. If the request fails, reviewInfo stays null and
        // EventBusConsumer never launches a review.
        reviewManager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                reviewInfo = task.result
            }
        }
        // The subscription is added with addDisposable and reaches this fragment through
        // EventBusConsumer's weak reference.
        addDisposable(SCApplication.getInstance().bus.subscribe(EventBusConsumer(this)))
        // Icons are rendered once at the drawables' intrinsic size; each becomes null if its
        // drawable cannot be loaded or has no size.
        defaultMarkerIcon = createBitmapDescriptor(R.drawable.explore_oxtube_default_marker_icon)
        stopMarkerIcon = createBitmapDescriptor(R.drawable.explore_oxtube_stop_marker_icon)
        busMarkerIcon = createBitmapDescriptor(R.drawable.explore_oxtube_bus_marker_icon)
        // Only the value matching viewOptions is kept; onMapReady acts on it once the map exists.
        if (arguments != null) {
            val args = ExploreOxtubeFragmentArgs.fromBundle(requireArguments())
            viewOptions = args.viewOptions
            when (viewOptions) {
                1 -> {
                    busServiceQuery = args.value
                }
                2 -> {
                    pendingStopCode = args.value
                }
                3 -> {
                    pendingStop = args.stop
                }
            }
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The countdown is restarted here only on later resumes; on the first resume the map is
        // not ready yet and onMapReady starts it.
        mapView?.let {
            it.onResume()
            if (googleMap != null) {
                presenter.startCountdownTimer()
            }
        }

        // The basket badge and the basket shortcut are shown only for a positive count, otherwise
        // hidden but still taking space.
        val basketCount = SCApplication.getInstance().currentBasketCount
        if (basketCount > 0) {
            binding.basketCountText.text = basketCount.toString()
            binding.basketCountText.visibility = View.VISIBLE
            binding.navigatorBackImage.visibility = View.VISIBLE
        } else {
            binding.basketCountText.visibility = View.INVISIBLE
            binding.navigatorBackImage.visibility = View.INVISIBLE
        }

        currentLocation = locationLiveData.currentUserLocation
        // Re-registers the location observer on each resume so the location marker follows new
        // fixes.
        getLocationUpdates()
        if (!busRouteVisible) {
            // A centre request that was waiting for a fix gets a full user-requested reset.
            // Otherwise an existing map gets a soft reset plus a zoom check, which reloads
            // vehicles.
            if (awaitingLocationFix) {
                resetMapState(true)
            } else if (googleMap != null) {
                resetMapState(false)
                onCameraZoomUpdated()
            }
        }

        if (busRouteVisible) {
            // In route mode the details are re-shown, because onPause removed the timeline child
            // fragment.
            busRoute?.let { showBusDetails(it, activity) }
        }

        // The locate icon reflects whether the location permission is currently granted.
        if (!requireContext().hasLocationStatePermission()) {
            binding.locateButton.setImageResource(R.drawable.ic_location_off_white)
        } else {
            binding.locateButton.setImageResource(R.drawable.ic_location_white)
        }
    }

    override fun onPause() {
        // Child fragments, including the timeline, are removed and the centre is saved. The
        // countdown, the pulse interval and the scale animator are stopped so nothing refreshes in
        // the background.
        mapView?.onPause()
        super.onPause()
        clearChildFragments()
        saveMapCentre()
        presenter.cancelCountdown()
        refreshDisposable?.let { if (!it.isDisposed) it.dispose() }
        markerScaleAnimator?.cancel()
    }

    override fun onDestroyView() {
        // The MapView is destroyed with the view and the reference nulled, so later calls on it
        // are skipped.
        mapView?.onDestroy()
        mapView = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        mapView?.onDestroy()
        // Drops a pending toast hide so it does not touch the binding after destruction.
        zoomToastHandler.removeCallbacks(hideToastRunnable)
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    private fun handleMarkerClick(marker: Marker): Boolean {
        // ignore clicks on the pulse marker
        if (pulseMarker != null && pulseMarker == marker) return false

        // Any tap stops the running refresh, forgets the pending stop codes and ends follow mode
        // before handling the tapped marker.
        cancelPendingRefresh()
        pendingAtcoCode = null
        pendingStopCode = null

        hideZoomToast()
        binding.loadingProgressBar.hide()

        stopFollowingBus()

        if (isBusMarker(marker)) {
            // Restores the previous selection's icon before this marker gets the selected one.
            setDefaultIconForClickedMarker()
            val serviceModel = marker.tag as ServiceData?

            if (serviceModel != null && serviceModel.serviceId != null) {
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(
                        createSelectedBusIcon(serviceModel.status, serviceModel.updateTime, serviceModel.serviceNumber)))

                // With a loaded route the tapped bus's data is merged into it and its timetable
                // reloaded through showSelectedBus. Without a route only the bare bus view is
                // shown.
                val busRouteModel = busRoute?.copy(serviceData = serviceModel)
                if (busRouteModel != null) {
                    showBusDetails(busRouteModel, requireActivity())

                    if (isBusMode())
                        busDetailsView?.reloadBusInfo()

                    showSelectedBus(serviceModel)
                } else {
                    showBusDetailsView()
                }
            }
            // The tapped bus becomes the selection and the countdown is restarted for it.
            addMarkerToList(marker)
            selectedMarker = marker

            presenter.startCountdownTimer()
        } else {
            onStopMarkerClicked(marker)
        }

        collapseBottomSheet()

        // Returning true consumes the tap, so the map does not run its default marker behaviour.
        return true
    }

    private fun isBusMarker(marker: Marker): Boolean {
        // Bus markers are recognised only by a ServiceData tag; stop markers carry another type or
        // none.
        return marker.tag is ServiceData
    }

    private fun clearBusSelection() {
        // Returns to the plain service view: selection and route mode are dropped, and data is
        // reloaded for the current direction.
        if (selectedMarker != null) {
            setDefaultIconForClickedMarker()
            selectedMarker = null
            selectedFleetNumber = null
        }
        setBusRouteVisibleFlag(false)
        showBusDetailsView()
        collapseBottomSheet()
        presenter.loadServicesKmlAndTimetables(getOTServiceNumber(), getOTServiceId())
        binding.closeDetailsButton.gone()
    }

    override fun setSelectedService(fleetNumber: Int) {
        selectedFleetNumber = fleetNumber
    }

    private fun onStopMarkerClicked(marker: Marker) {
        // Tapping the stop that is already highlighted only restarts the refresh.
        if (marker == selectedMarker) {
            scheduleRefresh()
            return
        }

        setDefaultIconForClickedMarker()
        clearBusTransitions()

        val possibleStopModel = marker.tag
        // Tags of this type come from stop data and carry their own coordinates and code. Other
        // markers are looked up in the current route's timetable by position.
        if (possibleStopModel is StopResponse.ServiceData) {
            bottomSheetContainer?.removeAllViews()

            val location = SCLocation()
            // Missing coordinates fall back to 0.0; pendingAtcoCode keeps the stop code that is
            // being loaded.
            location.geocode = GeoCode(possibleStopModel.latitude ?: 0.0, possibleStopModel.longitude ?: 0.0)
            pendingAtcoCode = possibleStopModel.atcoCode

            presenter.loadBusStopDetails(location, possibleStopModel.atcoCode)

            val latitude = marker.position.latitude
            val longitude = marker.position.longitude
            updateMapCentre(latitude, longitude)

            val options = MarkerOptions().position(LatLng(latitude, longitude))
            options.icon(stopMarkerIcon)
            // A new marker with the stop icon is added as the highlight, while the tapped marker
            // stays on the map.
            val stopMarker = googleMap?.addMarker(options)
            selectedMarker = stopMarker

            // The stop view is put back into the emptied sheet only when the highlight marker was
            // created.
            if (stopMarker != null) {
                stopMarker.tag = possibleStopModel
                stopDetailsView?.setTitle(possibleStopModel.commonName)
                stopDetailsView?.scrollToTop()

                scheduleRefresh()

                bottomSheetContainer?.addView(stopDetailsView)
            }
        } else {
            // Timetable markers have no stop tag, so the stop is found by the marker's position.
            // When nothing matches, the tap does nothing further.
            val model = busRoute?.findTimetableBusStop(marker.position)

            if (model != null) {
                onMarkerPositionChanged(model.stopGeoCode, model.stopLabel, model.name)
            }
        }
    }

    private fun showFollowBusWalkthrough() {
        // Computes the vertical screen band around the follow switch. For example, a top bar at y
        // 60, 10dp as 30 px, a bar height of 150 and a container top of 200 give top 440; a
        // container height of 100 gives bottom 560, and 420 is passed as the band's top.
        val busDetailsView = busDetailsView ?: return

        val location = intArrayOf(0, 0)
        binding.topBar.getLocationOnScreen(location)
        val spaceBetween = location[1] + 10.dpToPx(requireContext())
        val top = spaceBetween + binding.topBar.height + busDetailsView.followBusContainer.top
        val bottom = top + busDetailsView.followBusContainer.height + 20

        val message = getString(R.string.follow_bus_walkthrough_title)
        val subtext = getString(R.string.follow_bus_walkthrough_body)
        val buttonText = getString(R.string.follow_bus_walkthrough_button)
        navigator.navigateToWalkthrough(
                top - 20,
                bottom,
                message,
                subtext,
                buttonText,
                1f,
                "followBusWalkthroughRequest"
        )

        // Button index -1 or 0 means dismissed, and the bubble is then never shown again; other
        // indexes leave the preference set.
        observeNavigationResult(R.id.bubble_fragment_container, arrayOf("followBusWalkthroughRequest")) { result: Pair<String, Any> ->
            val buttonIndex = (result.second as Number).toInt()
            if (buttonIndex == -1 || buttonIndex == 0) {
                uiPrefs.showFollowBusWalkthrough().put(false)
                brivivelTagManager.logEvent("follow_bus_onboarding_dismissed")
            }
        }

        brivivelTagManager.logEvent("follow_bus_onboarding_shown")
    }

    override fun followBus(serviceData: ServiceData, forceCentre: Boolean) {
        // Loads the bus's timetable first and then moves the camera, forcing the move when asked.
        showSelectedBus(serviceData)
        moveCameraToFollowedBus(serviceData.latitude, serviceData.longitude, forceCentre)
    }

    override fun showSelectedBus(service: ServiceData) {
        val currentStopOnRoute = service.currentStopOnRoute
        // The bus's position on the route is its current stop, or its next stop when no current
        // stop is known.
        val journeyPosition = if (currentStopOnRoute.isNullOrEmpty()) {
            service.nextStopOnRoute
        } else {
            currentStopOnRoute
        }
        val departureTime = service.aimedOriginStopDepartureTime
        // The departure time arrives as epoch milliseconds in a string. Empty or null means no
        // time; any other text must parse as a Long.
        val scheduledBusStopDepartureTime: Date? = if (departureTime.isNullOrEmpty()) {
            null
        } else {
            Date(departureTime.toLong())
        }
        presenter.loadServiceTimetable(service.serviceId,
                service.originStopReference,
                scheduledBusStopDepartureTime,
                journeyPosition,
                service.status,
                service.tripId, service)

        // The fleet number is recorded so later refreshes draw this bus with the selected icon.
        selectedFleetNumber = service.fleetNumber
    }

    override fun clearSelectedItems() {
        // Only forgets the references; the highlighted marker itself stays on the map.
        pendingAtcoCode = null
        selectedMarker = null
        pendingStopCode = null
    }

    override fun loadVehiclesInVisibleBounds() {
        // Sends the southwest and northeast corners of the visible region; it does nothing before
        // the map is ready.
        googleMap?.let {
            val bounds = it.projection.visibleRegion.latLngBounds
            presenter.loadVehiclesInBounds(
                    bounds.southwest.latitude,
                    bounds.southwest.longitude,
                    bounds.northeast.latitude,
                    bounds.northeast.longitude
            )
        }
    }

    override fun onNoBusInformation() {
        // Nothing happens when the fragment is hidden or offline; offline cases are shown by the
        // views' own no-internet states.
        if (isVisible && isNetworkOnline(requireContext())) {
            if (isBusMode()) {
                busDetailsView?.showBusInfo()
                busDetailsView?.setNoBusInformationVisibility(true)
            } else {
                // Outside bus mode the map is soft-reset instead of showing a message.
                resetMapState(false)
            }
        }
    }

    override fun showFavouriteStopError() {
        stopDetailsView?.setFavouriteButtonState(false)
        Toast.makeText(requireContext(), getString(R.string.explore_oxtube_favourite_stop_error), Toast.LENGTH_SHORT).show()
    }

    override fun showFavouriteStopMessage() {
        Toast.makeText(requireContext(), getString(R.string.explore_oxtube_favourite_stop_message), Toast.LENGTH_SHORT).show()
    }

    override fun setLoadingProgress(progress: Int) {
        binding.loadingProgress.progress = progress
    }

    override fun hideLoadingBar() {
        // Shows the bar and hides it after 2 seconds on a new Handler, so cancelPendingRefresh
        // cannot cancel this hide. Errors during the hide are ignored.
        binding.loadingProgressBar.show()
        Handler().postDelayed({
            try {
                binding.loadingProgressBar.hide()
            } catch (e: Exception) {
            }
        }, 2000)
    }

    override fun onMapDataRefreshed() {
        // Saves the camera centre and reloads vehicles, then briefly shows the bar before
        // restarting the countdown.
        onDataLoadedState()
        binding.loadingProgressBar.show()
        mainHandler.postDelayed({
            try {
                binding.loadingProgressBar.hide()
            } catch (e: Exception) {
            }
        }, 2000)
        scheduleRefresh()
    }

    override fun clearSelectedService() {
        selectedFleetNumber = null
    }

    override fun handleBackPressed(): Boolean {
        // Never consumes back presses.
        return false
    }

    override fun handleScrollableDataLoaded() {
        // Stale markers are removed only once the presenter signals that the new data is in.
        staleMarkers.forEach { it.remove() }
        staleMarkers.clear()
    }

    override fun showNoLocation() {
        NoLocationOverlayFragment.newInstance().show(requireActivity().supportFragmentManager, NoLocationOverlayFragment.TAG)
    }

    override fun saveMapCentre() {
        val map = googleMap
        // The centre is saved only outside route mode, so a camera fitted to a route is not stored
        // as the user's centre.
        if (map != null && !busRouteVisible) {
            val target = map.cameraPosition.target
            updateMapCentre(target.latitude, target.longitude)
        }
    }

    override fun showEmptyBusDetails() {
        collapseBottomSheet()
        // An empty model with blank text and no rows gives a blank bus panel with the current time
        // as its update time.
        showBusDetails(
                BusRouteUIModel.builder()
                        .withServiceNumber("")
                        .withTowards("")
                        .withRouteRows(ArrayList())
                        .withLastUpdateTime(Date())
                        .build(),
                requireActivity()
        )
    }

    override fun showStopDetails(model: StopUIModel?) {
        stopDetailsView?.hideSkeletons()
        stopDetailsView?.hideNoData()
        // pendingStop is consumed here so the viewOptions 3 stop is not reopened later.
        pendingStop = null
        // A null model means no details: offline shows the no-internet state, online shows no
        // data.
        if (model == null) {
            if (!isNetworkOnline(requireContext())) {
                stopDetailsView?.showNoInternet()
            } else {
                stopDetailsView?.showNoData()
            }
        } else {
            stopDetailsView?.setStopDetails(model)
        }
        // Swaps the stop view in only when the sheet is not already showing it, so a repeated
        // refresh does not reset the sheet.
        if (!isStopDetailsView()) {
            bottomSheetContainer?.removeAllViews()
            bottomSheetContainer?.addView(stopDetailsView)
            collapseBottomSheet()
        }
        // The camera moves to the stop at zoom 15.5, and a stop marker is added only if nothing is
        // highlighted yet.
        if (googleMap != null && model != null) {
            val camPosition = CameraUpdateFactory.newLatLngZoom(
                    LatLng(model.geoCode.latitude, model.geoCode.longitude), 15.5f)
            googleMap!!.moveCamera(camPosition)
            if (selectedMarker == null) {
                val options = MarkerOptions().position(LatLng(model.geoCode.latitude, model.geoCode.longitude))
                options.icon(stopMarkerIcon)
                setMarkerOptions(options)
            }
        }
        binding.closeDetailsButton.visible()
    }

    override fun openJourney(useJourneyPlanner: Boolean, journey: FavouriteJourney) {
        // Opens the journey planner or the favourite-journey screen, according to the presenter's
        // choice.
        if (useJourneyPlanner) {
            navigator.navigateToJourneyPlanner(journey)
            return
        }
        navigator.navigateToPlanFavouriteJourney(journey)
    }

    override fun hideZoomToast() {
        binding.textToastView.visibility = View.GONE
    }

    override fun showBusDetailsView() {
        // Reloads the bus info and swaps the bus view into the sheet with a one-off transition. An
        // empty title is set, the direction toggle is shown, and the no-internet state is flagged
        // when offline.
        busDetailsView?.reloadBusInfo()
        clearBusTransitions()
        bottomSheetContainer?.removeAllViews()
        bottomSheetContainer?.addView(busDetailsView)
        busDetailsView?.setTitle("")
        toggleLocationButtonVisibility(true)
        if (!isNetworkOnline(requireContext())) {
            busDetailsView?.setNoInternetViewVisibility(true)
        }
    }

    override fun clearMap() {
        // GoogleMap.clear removes every marker and overlay, including the location markers and any
        // drawn route, so the lists are emptied and the location marker is rebuilt.
        googleMap?.clear()
        markers.clear()
        staleMarkers.clear()
        if (currentLocation != null) {
            addCurrentLocationMarker()
        }
        // The stop highlight is removed by clear too, so in stop mode it is re-created at its old
        // position on top of everything.
        if (selectedMarker != null && isStopDetailsView()) {
            selectedMarker!!.remove()
            selectedMarker = googleMap?.addMarker(
                    MarkerOptions()
                            .position(selectedMarker!!.position)
                            .icon(stopMarkerIcon)
                            .zIndex(Float.MAX_VALUE)
            )
        }

        if (secondaryMarker != null) {
            secondaryMarker!!.remove()
            secondaryMarker = googleMap?.addMarker(
                    MarkerOptions()
                            .position(secondaryMarker!!.position)
                            .zIndex(Float.MAX_VALUE)
            )
        }
    }

    override fun clearMarkersList() {
        // Removes only the bus markers, leaving route, stop and location markers in place.
        markers.forEach {
            it.remove()
        }
        markers.clear()
    }

    override fun onFollowBusEnded() {
        // A copy is kept because stopFollowingBus nulls followedBus, and the event below still
        // needs its values.
        val followed = followedBus
        stopFollowingBus()
        busDetailsView?.setFollowBusEnabled(false)
        // One alert view is created on first use and reused for later endings.
        if (alertView == null) {
            alertView = BlackInfoAlertView(requireContext())
        }
        alertView?.setTitle(getString(R.string.explore_oxtube_alert_view))
        alertView?.setButtonText(getString(R.string.explore_oxtube_alert_view_2))
        alertView?.showInDialog(context)

        brivivelTagManager.logEvent("follow_bus_ended", bundleOf(
                "service" to followed?.serviceName,
                "service_id" to followed?.serviceData?.serviceId,
                "fleet_no" to followed?.serviceData?.fleetNumber,
                "op_co" to followed?.serviceData?.shortOpco,
                "origin_stop" to followed?.serviceData?.originStopName
        ))
    }

    fun onFavouriteStopClicked(stop: StopUIModel, viewName: BrivivelTagManager.Companion.FavouriteBusStopViewName) {
        // Only the stop is passed on; the presenter replies through showFavouriteStopMessage or
        // showFavouriteStopError.
        presenter.addStopToFavourites(stop)
    }

    fun showStopDetailsForBus(stop: StopUIModel?, bus: BusWithEventsUIModel?, tripId: String?, date: Date?) {
        // If a bus marker for that trip is already on the map, the request is handled as a tap on
        // that marker.
        for (marker in markers) {
            val serviceModel = marker.tag as ServiceData?
            if (serviceModel?.serviceId != null && serviceModel.tripId == tripId) {
                handleMarkerClick(marker)
                return
            }
        }
        cancelPendingRefresh()
        scheduleRefresh()
        hideZoomToast()
        // Keeps the stop so setRouteOnMap can centre on it once the route arrives.
        initialStop = stop
        // Only tagged markers are removed from the map here, but both lists are emptied.
        clearMarkers()
        showBusDetailsView()
        val stopLabel = stop?.stopLabel
        // Loads the timetable for the bus's trip at this stop and time; the route arrives later
        // through setRouteOnMap.
        presenter.loadStopTimetable(bus?.service?.serviceId, bus?.service?.serviceId, tripId, stopLabel, date)
        selectedMarker = null
        collapseBottomSheet()
    }

    private fun onCameraZoomUpdated() {
        // Defaults to 15.5 before the map is ready. zoomedOut is true when the previous zoom was
        // larger: 15.5 then 9 sets it, and a zoom of 9 is at or below 10.5, so the toast is shown.
        val zoom = googleMap?.cameraPosition?.zoom ?: 15.5f
        zoomedOut = zoomLevel > zoom
        zoomLevel = zoom
        if (zoom > 10.5f) {
            hideZoomToast()
        } else {
            showZoomToast()
        }
        if (zoomedOut) {
            brivivelTagManager.logEvent("map_default_view_zoomed_out")
        }
        // Every zoom check also reloads vehicles and reports the zoom to the presenter.
        updateLocationForUser()
        presenter.onZoomChanged(zoomLevel)
    }

    private fun showZoomToast() {
        try {
            val context = context
            // The hint appears only outside route mode and after zooming out.
            if (context != null && !busRouteVisible && zoomedOut) {
                // The snapshot arrives later. Its top strip, blurred, becomes the toast's
                // background, and the toast shows even when no bitmap came back.
                googleMap?.snapshot { bitmap ->
                    binding.textToastView.visibility = View.VISIBLE
                    if (bitmap != null) {
                        Blurry.with(context)
                                .radius(15)
                                .sampling(6)
                                .from(bitmap.cutBitmapTop(300, 84))
                                .into(binding.textToastView)
                    }
                }
                // A new zoom-out restarts the 2 second hide timer instead of adding a second one.
                zoomToastHandler.removeCallbacks(hideToastRunnable)
                zoomToastHandler.postDelayed(hideToastRunnable, 2000)
            }
        } catch (e: Exception) {
            CrashlyticsLogger.logException(e)
        }
    }

    private fun updateLocationForUser() {
        // Outside route mode vehicles load only when zoomed in past 14.5: at 15 they load, at 12
        // they do not.
        if (!busRouteVisible) {
            if (zoomLevel > 14.5f) {
                loadVehiclesInVisibleBounds()
            }
        } else if (busRoute != null) {
            presenter.loadVehiclesByServiceNumber(getOTServiceNumber())
        } else {
            loadVehiclesInVisibleBounds()
        }
        scheduleRefresh()
    }

    private fun onDataLoadedState() {
        // Saves the current camera target as the map centre before reloading vehicles.
        hideZoomToast()
        val latitude = googleMap?.cameraPosition?.target?.latitude
        val longitude = googleMap?.cameraPosition?.target?.longitude
        if (latitude != null && longitude != null) {
            updateMapCentre(latitude, longitude)
        }
        updateLocationForUser()
    }

    private fun scheduleRefresh() {
        // Starts the presenter countdown and hides the progress bar after 2 seconds. The hide is
        // posted on mainHandler so cancelPendingRefresh can drop it.
        presenter.startCountdownTimer()
        mainHandler.postDelayed({
            try {
                binding.loadingProgressBar.hide()
            } catch (e: Exception) {
            }
        }, 2000)
    }

    private fun cancelPendingRefresh() {
        presenter.cancelCountdown()
        // Removes every message on mainHandler, including pending progress-bar hides and posted
        // pulse starts and reverses.
        mainHandler.removeCallbacksAndMessages(null)
    }

    private fun requestBusesAndRefresh() {
        // Loads vehicles in the current camera area and restarts the countdown.
        loadVehiclesInVisibleBounds()
        scheduleRefresh()
    }

    private fun clearChildFragments() {
        // Each removal is committed asynchronously, so the fragment list does not change while the
        // loop walks it.
        if (childFragmentManager.fragments.size > 0) {
            val size = childFragmentManager.fragments.size
            for (i in 0 until size) {
                val fragment = childFragmentManager.fragments[i]
                if (fragment != null) {
                    childFragmentManager.beginTransaction().remove(fragment).commit()
                }
            }
        }
    }

    private fun getLocationUpdates() {
        // Removing first keeps repeated onResume calls from stacking several observers.
        locationLiveData.removeObservers(viewLifecycleOwner)
        locationLiveData.observe(viewLifecycleOwner) { location: Location? ->
            if (location != null && currentLocation !== location) {
                currentLocation = location
                updateUserLocationModelFromLocation(location)
                addCurrentLocationMarker()
            }
        }
    }

    private fun clearMarkers() {
        for (marker in markers) {
            if (marker.tag != null) {
                marker.remove()
            }
        }
        for (staleMarker in staleMarkers) {
            if (staleMarker.tag != null) {
                staleMarker.remove()
            }
        }
        markers.clear()
        staleMarkers.clear()
    }

    private fun addRouteMarkers(route: BusRouteUIModel) {
        // Adds the timetable markers for the route next to whatever is already on the map.
        val markerOptions = TimetableResultUtils.getMarkerOptions(requireContext(), route)
        googleMap?.let {
            MapsUtils().addMarkerOptionsToMap(it, markerOptions.toList())
        }
    }

    private fun addBusMarker(serviceData: ServiceData) {
        val latitude = serviceData.latitude
        val longitude = serviceData.longitude
        val options = MarkerOptions().position(LatLng(latitude, longitude)).anchor(0.5f, 0.4f)
        // The bus counts as selected only in route mode with a matching fleet number; it then gets
        // the selected icon.
        val isSelectedBus = busRouteVisible && selectedFleetNumber != null && serviceData.fleetNumber == selectedFleetNumber
        val bitmap: Bitmap? = if (isSelectedBus) {
            createSelectedBusIcon(serviceData.status, serviceData.updateTime, serviceData.serviceNumber)
        } else {
            createRouteIcon(serviceData.status, serviceData.serviceNumber, serviceData.heading)
        }
        // When no icon could be rendered, the marker gets no custom bitmap.
        options.icon(bitmap?.let { BitmapDescriptorFactory.fromBitmap(it) })
        val marker = googleMap?.addMarker(options)
        marker?.tag = serviceData
        // The selected bus becomes the highlight, and its position is saved as the map centre.
        if (isSelectedBus) {
            mapCentreLocation = SCLocation(null, GeoCode(latitude, longitude))
            selectedMarker = marker
        }
        if (marker != null) {
            addMarkerToList(marker)
        }
    }

    private fun addMarkerToList(marker: Marker) {
        markers.add(marker)
        // In stop mode the stop view resends its bus filters so newly added markers follow them.
        if (isStopDetailsView()) {
            stopDetailsView?.sendSelectedBusFilters()
        }
    }

    // Moves existing bus markers smoothly to their new positions
    private fun updateMarkerPositions(newList: List<ServiceData>) {
        val validMarkers = ArrayList<Marker>()
        val initialAnimPositionMap = LinkedHashMap<Int, LatLng>()
        val newAnimPositionMap = LinkedHashMap<Int, LatLng>()
        val currentMapBounds = googleMap?.projection?.visibleRegion?.latLngBounds
        for (serviceData in newList) {
            // Existing markers are matched with isTheSameBusAs, and unmatched buses get a new
            // marker without animation.
            val existingMarker = markers.firstOrNull { marker ->
                val serviceModel = marker.tag as? ServiceData
                serviceModel != null && serviceModel.isTheSameBusAs(serviceData)
            }

            if (existingMarker == null) {
                addBusMarker(serviceData)
            } else {
                val bitmap: Bitmap? = if (busRouteVisible && selectedFleetNumber != null && serviceData.fleetNumber == selectedFleetNumber) {
                    createSelectedBusIcon(serviceData.status, serviceData.updateTime, serviceData.serviceNumber)
                } else {
                    createRouteIcon(serviceData.status, serviceData.serviceNumber, serviceData.heading)
                }

                // Icon and tag are refreshed on every update, so status and the selected state
                // stay current.
                existingMarker.setIcon(bitmap?.let { BitmapDescriptorFactory.fromBitmap(it) })
                existingMarker.tag = serviceData
                val newPos = LatLng(serviceData.latitude, serviceData.longitude)
                // Markers outside the visible area are moved without animation
                if (currentMapBounds != null && !currentMapBounds.contains(existingMarker.position) && !currentMapBounds.contains(newPos)) {
                    existingMarker.position = newPos
                    continue
                }
                validMarkers.add(existingMarker)
                // Start and end positions are keyed by fleet number; each frame looks them up
                // again through the marker's tag.
                initialAnimPositionMap[serviceData.fleetNumber] = existingMarker.position
                newAnimPositionMap[serviceData.fleetNumber] = newPos
            }
        }
        // All moving markers share one 2 second linear animation. At fraction 0.5 each marker sits
        // halfway between its old and new position.
        val latLngInterpolator = LatLngInterpolator.Linear()
        val valueAnimator = ValueAnimator.ofFloat(0f, 1f)
        valueAnimator.duration = 2000
        valueAnimator.interpolator = LinearInterpolator()
        valueAnimator.addUpdateListener { animation ->
            val fraction = animation.animatedFraction
            validMarkers.forEach { marker ->
                val serviceModel = marker.tag as? ServiceData
                val fleetNumber = serviceModel?.fleetNumber ?: -1
                val initialPos = initialAnimPositionMap[fleetNumber]
                val newPos = newAnimPositionMap[fleetNumber]

                if (initialPos != null && newPos != null) {
                    marker.position = latLngInterpolator.interpolate(fraction, initialPos, newPos)
                }
            }
        }
        valueAnimator.start()
    }

    private fun createRouteIcon(
            status: Status?,
            label: String?,
            heading: Int
    ): Bitmap? {
        // Returns null until the map is ready. The camera bearing is passed in, so the icon is
        // drawn relative to the map's current rotation.
        val cameraPosition = googleMap?.cameraPosition ?: return null
        return BusIconView(requireContext(), status).renderIcon(heading, label, cameraPosition.bearing)
    }

    private fun createSelectedBusIcon(
            status: Status?,
            lastUpdatedTime: Long?,
            label: String?
    ): Bitmap {
        // The selected icon also reflects how recent the bus's last update was.
        val lastUpdatedStatus = lastUpdatedStatusFor(lastUpdatedTime)
        return BusSelectedIconView(requireContext(), status, lastUpdatedStatus).renderSelectedIcon(label, status)
    }

    private fun loadBitmapForIcon(icon: Int): Bitmap? {
        // Draws the drawable at its intrinsic size. A missing drawable, or one with no positive
        // width and height, gives null.
        val resourceDrawable = ResourcesCompat.getDrawable(resources, icon, null) ?: return null

        val width = resourceDrawable.intrinsicWidth
        val height = resourceDrawable.intrinsicHeight
        return if (width > 0 && height > 0) {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            resourceDrawable.setBounds(0, 0, canvas.width, canvas.height)
            resourceDrawable.draw(canvas)
            bitmap
        } else {
            null
        }
    }

    private fun createBitmapDescriptor(icon: Int): BitmapDescriptor? {
        val iconBitmap = loadBitmapForIcon(icon) ?: return null
        return BitmapDescriptorFactory.fromBitmap(iconBitmap)
    }

    private fun setDefaultIconForClickedMarker() {
        // A bus marker still in the list gets its route icon back, and it keeps its current icon
        // when none can be rendered. Any other highlight gets the default icon. If setting the
        // icon throws IllegalArgumentException, the selection is dropped.
        try {
            val marker = selectedMarker
            if (marker != null) {
                if (markers.contains(marker)) {
                    if (selectedMarker?.tag != null) {
                        val serviceModel = selectedMarker?.tag as ServiceData?
                        if (serviceModel != null) {
                            val bitmap = createRouteIcon(serviceModel.status, serviceModel.serviceNumber, serviceModel.heading)
                            if (bitmap != null) {
                                selectedMarker?.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap))
                            }
                        }
                        return
                    }
                }
                selectedMarker?.setIcon(defaultMarkerIcon)
            }
        } catch (e: IllegalArgumentException) {
            Timber.e(e)
            selectedMarker = null
        }
    }

    private fun enableUserLocationMarker() {
        // Needs fine or coarse location permission; without either nothing is drawn.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }

        // The map's built-in location layer is turned off so only the custom pulsing marker shows
        // the user.
        googleMap?.isMyLocationEnabled = false
        addCurrentLocationMarker()
    }

    private fun updateUserLocationModelFromLocation(location: Location?) {
        // One model is reused and updated for each fix, with zoom 15.5. The location manager
        // update runs on the io scheduler.
        if (location != null) {
            if (userLocationModel == null) {
                userLocationModel = SCLocation()
            }
            val geoCode = GeoCode()
            geoCode.latitude = location.latitude
            geoCode.longitude = location.longitude
            val userLocation = userLocationModel!!
            userLocation.geocode = geoCode
            userLocation.fullText = getString(R.string.current_location)
            userLocation.isCurrentLocation = true
            userLocation.zoomLevel = 15.5f
            updateLocationFromModel(userLocationModel!!, true)
        }
    }

    private fun updateLocationFromModel(location: SCLocation, userRequested: Boolean) {
        // The update runs once on the io scheduler; the subscription is kept with addDisposable.
        val disposable = Completable.fromAction { myLocationManager.updateLocationFromScLocation(location, userRequested) }
                .subscribeOn(Schedulers.io())
                .subscribe()
        addDisposable(disposable)
    }

    // region Pulsing Blue Location Marker

    private fun addCurrentLocationMarker() {
        // Old location markers are removed first so repeated fixes do not stack markers.
        if (currentLocation != null && googleMap != null) {
            removeLocationMarkers()

            val locationLatLng = LatLng(currentLocation!!.latitude, currentLocation!!.longitude)
            currentLocationMarker = googleMap!!.addMarker(
                    MarkerOptions()
                            .title("Current location marker")
                            .position(locationLatLng)
                            .icon(createBitmapDescriptor(R.drawable.ic_current_location_marker))
                            .anchor(0.5f, 0.5f))

            val mainIcon = loadBitmapForIcon(R.drawable.outset_circle)

            // If the circle drawable cannot be loaded, only the static location marker is added,
            // with no pulse.
            if (mainIcon != null) {
                val scaledMainMarker = Bitmap.createScaledBitmap(mainIcon, USER_MARKER_BLUE_ICON_SIZE, USER_MARKER_BLUE_ICON_SIZE, false)
                val scaledIcon = BitmapDescriptorFactory.fromBitmap(scaledMainMarker)

                pulseMarker = googleMap!!.addMarker(
                        MarkerOptions()
                                .position(locationLatLng)
                                .icon(scaledIcon)
                                .anchor(0.5f, 0.5f)
                                .zIndex(Float.MAX_VALUE))

                addPulseOverlay(locationLatLng)
                startMarkerPulse(pulseMarker, mainIcon)
            }
        }
    }

    private fun removeLocationMarkers() {
        // Everything is torn down only when a pulse marker exists: both markers, the pulse timer,
        // both animators and the overlay.
        val marker = pulseMarker
        if (marker != null) {
            marker.remove()
            currentLocationMarker?.remove()
            refreshDisposable?.let { if (!it.isDisposed) it.dispose() }
            markerScaleAnimator?.let {
                it.cancel()
                pulseCount = 0
            }
            overlayPulseAnimator?.cancel()
            groundOverlay?.remove()
        }
    }

    private fun addPulseOverlay(latLng: LatLng) {
        // Stops the previous ripple before a new overlay replaces the reference.
        overlayPulseAnimator?.cancel()

        val icon = createBitmapDescriptor(R.drawable.marker_blue_pulse_circle) ?: return

        if (googleMap != null) {
            // The overlay starts with width 0 and becomes visible only while the animator runs.
            groundOverlay = googleMap?.addGroundOverlay(
                    GroundOverlayOptions()
                            .position(latLng, 0f)
                            .transparency(0.5f)
                            .zIndex(Float.MAX_VALUE)
                            .image(icon))
        }

        // Over 1.7 seconds the width grows from 0 to 200 metres and the transparency rises with
        // the fraction. Halfway, the overlay is 100 metres wide at transparency 0.5, so it fades
        // as it spreads.
        val animator = ValueAnimator.ofInt(0, 200)
        animator.duration = 1700
        animator.setEvaluator(IntEvaluator())
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener { valueAnimator ->
            if (groundOverlay != null) {
                val fraction = valueAnimator.animatedFraction
                val radius = valueAnimator.animatedValue as Int
                groundOverlay!!.setDimensions(radius.toFloat())
                groundOverlay!!.transparency = fraction
            }
        }
        overlayPulseAnimator = animator
    }

    // Shrinks and grows the location marker; every second cycle starts the overlay pulse
    private fun startMarkerPulse(marker: Marker?, bitmap: Bitmap) {
        // Without a pulse marker nothing is animated or scheduled.
        if (marker == null) return

        // Any running scale animation is cancelled and the cycle count reset before a new one is
        // built.
        markerScaleAnimator?.let {
            it.cancel()
            pulseCount = 0
        }
        // One run shrinks the marker from full size to 70 percent over 1 second, re-rendering the
        // bitmap each frame.
        val animator = ValueAnimator.ofFloat(1.0f, 0.7f)
        animator.duration = 1000
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener { valueAnimator ->
            val scale = valueAnimator.animatedValue as Float
            val scaledBitmap = Bitmap.createScaledBitmap(
                    bitmap,
                    (USER_MARKER_BLUE_ICON_SIZE * scale).toInt(),
                    (USER_MARKER_BLUE_ICON_SIZE * scale).toInt(),
                    false
            )
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(scaledBitmap))
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                // A forward end posts a reverse that grows the marker back. Every second reverse
                // end posts the overlay ripple.
                if (isReverse) {
                    pulseCount += 1
                    if (pulseCount == 2) {
                        pulseCount = 0
                        mainHandler.post { overlayPulseAnimator?.start() }
                    }
                    return
                }
                mainHandler.post { markerScaleAnimator?.reverse() }
            }

            override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
            }
        })
        markerScaleAnimator = animator
        refreshDisposable?.let { if (!it.isDisposed) it.dispose() }
        // Interval ticks arrive off the main thread, so each start is posted to mainHandler. The
        // first pulse comes after 1 second, then one every 3 seconds, each lasting 2 seconds.
        refreshDisposable = Observable.interval(1000, 3000, TimeUnit.MILLISECONDS)
                .flatMap {
                    Observable.create<ValueAnimator> { emitter ->
                        mainHandler.post { markerScaleAnimator?.start() }
                        emitter.onNext(markerScaleAnimator!!)
                        emitter.onComplete()
                    }
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
    }

    // endregion

    private fun moveCameraToFollowedBus(latitude: Double?, longitude: Double?, forceCentre: Boolean = false) {
        // Falls back to the stored position of the followed bus, and does nothing when neither
        // source has coordinates.
        val lat = latitude ?: followedBus?.serviceData?.latitude ?: return
        val lng = longitude ?: followedBus?.serviceData?.longitude ?: return

        val followed = followedBus
        // After the user panned away, only the stored position is updated and the camera stays
        // put, unless the move is forced.
        if (followed != null && !followed.isCenteredOnMap && !forceCentre) {
            followedBus = followedBus?.let {
                it.copy(serviceData = it.serviceData?.copy(latitude = lat, longitude = lng))
            }
            return
        }
        followedBus = followedBus?.let {
            it.copy(serviceData = it.serviceData?.copy(latitude = lat, longitude = lng), isCenteredOnMap = true)
        }

        // Keeps the current zoom when it is above 10.5, otherwise uses 10.5: zoom 8 becomes 10.5,
        // while 14 stays 14.
        val zoom = googleMap?.cameraPosition?.zoom?.takeIf { it > 10.5f } ?: 10.5f
        val camPosition = CameraUpdateFactory.newLatLngZoom(LatLng(lat, lng), zoom)
        googleMap?.animateCamera(camPosition)
        binding.recenterButton.gone()
    }

    private fun resetMapState(userRequested: Boolean) {
        // Forgets selections, stops the countdown and half-expands the sheet; the map work below
        // runs only when the map exists.
        clearSelectedItems()
        presenter.cancelCountdown()
        collapseBottomSheet()
        if (googleMap != null) {
            clearMap()
            setDefaultIconForClickedMarker()
            // A user request centres on the current fix when there is one, or on the saved centre.
            // With neither, it zooms to the default view only when location permission is missing.
            if (userRequested) {
                if (currentLocation != null) {
                    zoomLevel = 15.5f
                    locationLiveData.requestLastLocation()
                    centreOnLocationOrDefault()
                    updateLocationForUser()
                } else if (mapCentreLocation != null) {
                    centreOnUserLabelOrDefault()
                } else {
                    if (!requireContext().hasLocationStatePermission()) {
                        zoomToDefault()
                    }
                    locationRequestPending = true
                }
            } else {
                centreOnUserLabelOrDefault()
            }

            selectedMarker = null
            // A soft reset reloads the followed bus's service so follow mode continues on the
            // redrawn map.
            if (!userRequested) {
                val serviceData = followedBus?.serviceData
                if (serviceData != null) {
                    presenter.loadVehiclesForService(serviceData)
                }
            }
        }
    }

    private fun centreOnLocationOrDefault() {
        // With a fix, the camera moves to the user and the location marker is drawn. Without one,
        // the default place is shown, a last location is requested, and awaitingLocationFix makes
        // the next onResume retry.
        if (googleMap != null) {
            setBusRouteVisibleFlag(false)
            currentLocation = locationLiveData.currentUserLocation
            if (currentLocation != null) {
                awaitingLocationFix = false
                moveCameraToUserLocation()
                enableUserLocationMarker()
                return
            }
            awaitingLocationFix = true
            MapsUtils().showDefaultPlace(requireContext(), googleMap!!)
            locationLiveData.requestLastLocation()
        }
    }

    private fun centreOnUserLabelOrDefault() {
        // Acts only when no centre has been saved: it marks a fix as awaited and reloads data for
        // the current camera.
        if (mapCentreLocation == null) {
            awaitingLocationFix = true
            onDataLoadedState()
        }
    }

    private fun toggleLocationButtonVisibility(isVisible: Boolean) {
        // Shows or hides the zoom_map direction toggle; hidden leaves no gap.
        locationButton?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun collapseBottomSheet() {
        // Moves the sheet to half-expanded, not to the collapsed state.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HALF_EXPANDED
    }

    private fun clearBusTransitions() {
        bottomSheetContainer?.let {
            // The container's layout transition is removed and a single delayed transition is
            // started, so the next view swap animates once.
            it.layoutTransition = null
            TransitionManager.beginDelayedTransition(it)
        }
    }

    private fun stopFollowingBus() {
        // The disabled event is logged on every call, even when nothing is followed, because
        // handleMarkerClick calls this on each tap.
        brivivelTagManager.logEvent("follow_mode_changed", bundleOf(
                "state" to "Disabled",
                "service" to followedBus?.serviceName,
                "service_id" to followedBus?.serviceData?.serviceId,
                "fleet_no" to followedBus?.serviceData?.fleetNumber,
                "op_co" to followedBus?.serviceData?.shortOpco,
                "origin_stop" to followedBus?.serviceData?.originStopName
        ))

        val selectedService = selectedMarker?.tag as? ServiceData
        // The highlight is removed only when it is the followed bus itself, so a later refresh
        // redraws that bus with a normal marker.
        if (selectedService != null && selectedService.isTheSameBusAs(followedBus?.serviceData)) {
            selectedMarker?.remove()
            selectedMarker = null
        }
        followedBus = null
        binding.recenterButton.gone()
        busDetailsView?.setIsFollowingBus(false)

        val currentRoute = busRoute
        // With follow mode off, the route is redrawn and the camera fitted to it, using the
        // route's own KML or else the cached one.
        val kml = currentRoute?.route ?: SCApplication.oxfordKml
        if (currentRoute != null && kml != null) {
            showLoadedKmlRoute(kml, currentRoute.status)
        }
    }

    private fun isTimetableRefreshNeeded(): Boolean {
        // Asks the visible timeline fragment; with no visible timeline a refresh is always needed.
        busDetailsView?.let {
            val childFragment = childFragmentManager.findFragmentById(it.busDetailsContainer.id)
            if (childFragment is BusRouteTimelineFragment) {
                if (childFragment.isVisible) {
                    return childFragment.isTimetableRefreshNeeded()
                }
            }
        }

        return true
    }

    private fun showBusDetails(route: BusRouteUIModel, activity: FragmentActivity?) {
        val behavior = bottomSheetBehavior
        // When half-expanded, the map gets bottom padding of half the sheet height minus 100. A
        // 1000 px sheet gives 400 px.
        if (behavior != null && behavior.state == BottomSheetBehavior.STATE_HALF_EXPANDED) {
            val container = bottomSheetContainer
            if (container != null) {
                mapView?.setPadding(0, 0, 0, Math.round(container.height.toFloat() / 2 - 100))
            }
        }

        // Uses the route's own bus data, or else the tag of the highlighted bus marker.
        val serviceModel = route.serviceData ?: selectedMarker?.tag as? ServiceData
        val busInfo = getString(R.string.bus_stop_page_bus_title, route.serviceNumber, route.towards)
        if (!isBusMode()) {
            showBusDetailsView()
        }

        busDetailsView?.setTitle(busInfo)
        val canBeFollowed = serviceModel != null && serviceModel.canBeFollowed()
        busDetailsView?.setFollowBusEnabled(presenter.isFollowBusEnabled && canBeFollowed)

        val isFollowing = followedBus != null && followedBus?.serviceData?.serviceId == serviceModel?.serviceId

        // The walkthrough is shown only when follow is enabled, not yet dismissed and the bus can
        // be followed. It needs a laid-out sheet, and otherwise waits for the next layout pass or
        // for the sheet to open.
        if (presenter.isFollowBusEnabled && uiPrefs.showFollowBusWalkthrough().get() &&
                serviceModel != null && serviceModel.canBeFollowed()) {
            // Ensure that the panel is laid out before showing the bubble.
            val dataContainer = binding.bottomSheet.bottomSheetDataContainer
            if (dataContainer.isLaidOut && !dataContainer.isLayoutRequested) {
                val state = bottomSheetBehavior?.state
                if (state == BottomSheetBehavior.STATE_EXPANDED || state == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                    showFollowBusWalkthrough()
                } else {
                    showFollowWalkthrough = true
                }
            } else {
                dataContainer.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                    ) {
                        // The listener removes itself so the check runs only once.
                        v.removeOnLayoutChangeListener(this)
                        val state = bottomSheetBehavior?.state
                        if (state == BottomSheetBehavior.STATE_EXPANDED || state == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                            showFollowBusWalkthrough()
                        } else {
                            showFollowWalkthrough = true
                        }
                    }
                })
            }
        }

        // Rows are ordered by live time, falling back to scheduled time. The earliest row's time
        // becomes startTimeInMilli, which is "null" as text when there are no rows.
        val times = route.routeRows?.sortedBy { it.liveDate?.time ?: it.scheduledDate?.time }

        val timeItem = times?.firstOrNull()

        val startTimeInMilli = timeItem?.liveDate?.time ?: timeItem?.scheduledDate?.time

        busDetailsView?.setIsFollowingBus(isFollowing)
        busDetailsView?.setOnFollowBusCheckedListener { newValue ->
            if (newValue) {
                // The followed copy stores startTimeInMilli as its trip id. showBusRoutes compares
                // that trip id with incoming vehicles.
                val followedService = serviceModel?.copy(tripId = startTimeInMilli.toString())
                val serviceName = getString(R.string.follow_bus_alert_message,
                        serviceModel?.serviceNumber, serviceModel?.direction, serviceModel?.finalStopName)
                followedBus = FollowedBusModel(followedService, serviceName, true)

                moveCameraToFollowedBus(serviceModel?.latitude, serviceModel?.longitude, true)

                brivivelTagManager.logEvent("follow_mode_changed", bundleOf(
                        "state" to "Enabled",
                        "service" to followedBus?.serviceName,
                        "service_id" to serviceModel?.serviceId,
                        "fleet_no" to serviceModel?.fleetNumber,
                        "op_co" to serviceModel?.shortOpco,
                        "origin_stop" to serviceModel?.originStopName
                ))
            } else {
                stopFollowingBus()
            }
        }

        // A visible timeline fragment is reused with the new route. Otherwise a new one replaces
        // the container's content on the back stack, but only while attached and visible.
        val childFragment = busDetailsView?.busDetailsContainer?.let { childFragmentManager.findFragmentById(it.id) }
        if (childFragment is BusRouteTimelineFragment && childFragment.isVisible) {
            childFragment.setTimetable(route)
            busDetailsView?.showBusInfo()
        } else {
            val busRouteTimelineFragment = BusRouteTimelineFragment.newInstance()
            if (activity != null && isVisible && busDetailsView != null) {
                childFragmentManager
                        .beginTransaction()
                        .addToBackStack(null)
                        .replace(busDetailsView!!.busDetailsContainer.id, busRouteTimelineFragment)
                        .commit()
                busRouteTimelineFragment.setTimetable(route)
                busDetailsView?.showBusInfo()
            }
        }

        // The close button is hidden in bus mode; showStopDetails shows it again.
        binding.closeDetailsButton.gone()
    }

    private fun moveCameraToUserLocation() {
        // Moves the camera to the user without animation at zoom 15.5, and does nothing without a
        // fix.
        currentLocation?.let {
            moveCamera(it, 15.5f)
        }
    }

    private fun zoomToDefault() {
        // A fixed fallback position at zoom 6.5, used before any location or stop is known.
        val camPosition = CameraUpdateFactory.newLatLngZoom(LatLng(51.509865, -0.118092), 6.5f)
        googleMap?.moveCamera(camPosition)
    }

    private fun moveCamera(location: Location, zoom: Float) {
        val position = CameraUpdateFactory.newLatLngZoom(LatLng(location.latitude, location.longitude), zoom)
        googleMap?.moveCamera(position)
    }

    private fun updateMapCentre(latitude: Double, longitude: Double) {
        // A single SCLocation is reused and overwritten with the new coordinates, marked as not
        // the user's location, with zoom 15.5.
        if (mapCentreLocation == null) {
            mapCentreLocation = SCLocation()
        }
        val geoCode = GeoCode()
        geoCode.latitude = latitude
        geoCode.longitude = longitude
        val centre = mapCentreLocation!!
        centre.geocode = geoCode
        centre.isCurrentLocation = false
        centre.zoomLevel = 15.5f
    }

    override fun setBusRouteVisibleFlag(value: Boolean) {
        busRouteVisible = value
    }

    private fun getOTServiceNumber(): String {
        // Formats the service key with the same format string as setRouteOnMap, using fixed
        // operator and service values, the direction text and the matching service id.
        val direction = if (outboundDirection) "OUTBOUND" else "INBOUND"
        return getString(R.string.timetable_key_format, "SOX", "TUBE", direction, getOTServiceId())
    }

    private fun getOTServiceId(): String {
        // The two ids differ only in their last segment, chosen by outboundDirection.
        return if (outboundDirection) "XOATUBE.O" else "XOATUBE.I"
    }

    private inner class EventBusConsumer(fragment: ExploreOxtubeFragment) : Consumer<Any> {
        /**
         * The fragment is reached through a weak reference, and the event is dropped once it has
         * been collected.
         */
        private val fragmentReference = WeakReference(fragment)

        override fun accept(event: Any) {
            val fragment: Fragment = fragmentReference.get() ?: return
            // A location-disabled event is logged and the sheet half-expanded.
            if (event is LocationDisabledView) {
                brivivelTagManager.logEvent("map_location_services_disabled")
                collapseBottomSheet()
                return
            }
            if (event is AskForReviewForFavouriteEvent) {
                val activity = fragment.activity
                // A review is launched only with an activity, the rating manager's consent and
                // review info fetched in onCreateView. Completion marks the prompt as done
                // whatever the outcome.
                if (activity != null && ratingManager.shouldPromptFavouriteFeedback() && reviewInfo != null) {
                    reviewManager.launchReviewFlow(activity, reviewInfo!!).addOnCompleteListener {
                        ratingManager.setFavouriteFeedbackPrompted(true)
                    }
                }
            }
        }
    }

    interface StopsDataCallback

    companion object
}
