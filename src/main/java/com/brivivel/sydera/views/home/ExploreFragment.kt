/*
 * Runs the app's start map, a MapView above a bottom sheet, and puts into action the view side of
 * the map's presenter. The presenter loads buses, stops, routes and timetables, and the view
 * callbacks below draw markers and KML on the map and swap the child fragment in the sheet between
 * the nearby list, a stop's details and a route timeline. The flag busRouteVisible decides which
 * mode the screen is in: it picks what camera-idle reloads, how back behaves and whether taps and
 * location fixes rebuild the nearby list. onCreate keeps the opening arguments, onViewCreated
 * binds views and asks for the map, and onMapReady sets the map listeners, runs the pending
 * opening once and starts the refresh timer. onPause cancels that timer, and onResume restarts it
 * once the map exists.
 */
package com.brivivel.sydera.views.home

import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.play.core.review.ReviewManagerFactory
import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.FragmentExploreBinding
import com.brivivel.sydera.logic.BrivivelTagManager.Companion.FavouriteBusStopViewName
import com.brivivel.sydera.logic.RatingManager
import com.brivivel.sydera.logic.favourites.FavouritesManager
import com.brivivel.sydera.logic.location.LocationLiveData
import com.brivivel.sydera.logic.location.MyLocationManager
import com.brivivel.sydera.logic.mvp.BasePresenter
import com.brivivel.sydera.logic.mvp.BasePresenterFragment
import com.brivivel.sydera.logic.mvp.EmptyViewState
import com.brivivel.sydera.logic.mvp.PresenterFactory
import com.brivivel.sydera.model.busservice.ServiceData
import com.brivivel.sydera.model.common.GeoCode
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteJourney
import com.brivivel.sydera.model.itinerary.Service
import com.brivivel.sydera.model.itinerary.Status
import com.brivivel.sydera.model.preferences.UIPrefs
import com.brivivel.sydera.model.sckml.Kml
import com.brivivel.sydera.model.stopevent.StopResponse
import com.brivivel.sydera.navigation.TabNavigator
import com.brivivel.sydera.navigation.observeNavigationResult
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.maps.MapsUtils
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.utils.visibleOrGone
import com.brivivel.sydera.views.alert.EmailAlertSignUpDialog
import com.brivivel.sydera.views.busstop.BusesAndStopsMainFragment
import com.brivivel.sydera.views.busstop.busroute.BusRouteRowUIModel
import com.brivivel.sydera.views.busstop.busroute.BusRouteUIModel
import com.brivivel.sydera.views.busstop.busroute.timeline.BusRouteTimelineFragment
import com.brivivel.sydera.views.busstop.detail.BusWithEventsUIModel
import com.brivivel.sydera.views.busstop.detail.StopUIModel
import com.brivivel.sydera.views.dialog.PageLocation
import com.brivivel.sydera.views.drawer.DrawerFragment
import com.brivivel.sydera.views.home.presenter.ExplorePresenter
import java.util.Date
import javax.inject.Inject

/**
 * The map screen the app starts on: buses and stops in the visible area, a service's route with
 * its timetable, and a stop's details, with the bottom sheet holding the nearby list or the route.
 */
class ExploreFragment : BasePresenterFragment<ExplorePresenter, ExploreView, EmptyViewState>(R.layout.fragment_explore),
    ExploreView, OnMapReadyCallback, TabActivity.OnBackPressedListener {

    /**
     * These are filled by the injection in onAttach; being lateinit, any of them read before that,
     * or when fragmentComponents is null, throws.
     */
    @Inject lateinit var favouritesManager: FavouritesManager
    @Inject lateinit var geocoder: Geocoder
    @Inject lateinit var locationLiveData: LocationLiveData
    @Inject lateinit var myLocationManager: MyLocationManager
    @Inject lateinit var ratingManager: RatingManager
    @Inject lateinit var secureUserInfoManager: SecureUserInfoManager
    @Inject lateinit var uiPrefs: UIPrefs

    /**
     * This is assigned in onViewCreated; the lifecycle overrides below reach binding.mapView, so
     * they rely on the view having been created.
     */
    private lateinit var binding: FragmentExploreBinding
    /**
     * This is lazy, so the navigator is built on first use, after the fragment is attached.
     */
    private val navigator by lazy { TabNavigator(this) }
    private val mapsUtils = MapsUtils()

    /**
     * The map is null until onMapReady and again after onDestroyView; every use goes through a
     * null check, so map work asked for outside that window is dropped.
     */
    private var googleMap: GoogleMap? = null
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * These hold the markers this screen added, so that a redraw can remove the old ones; clearMap
     * only empties them, because GoogleMap.clear has already removed the markers.
     */
    private val busMarkers = ArrayList<Marker>()
    private val stopMarkers = ArrayList<Marker>()
    /**
     * This holds at most one marker for the chosen stop; showStopDetails replaces it and a map tap
     * removes it.
     */
    private var selectedStopMarker: Marker? = null
    /**
     * The route on show; setRouteOnMap and hideBusRouteInfo set and clear it together with
     * presenter.busRouteUIModel, while updateRoute changes only this copy.
     */
    private var busRoute: BusRouteUIModel? = null
    /**
     * This is true in route mode, and already while a route loads (showRouteLoading), when
     * busRoute can still be null.
     */
    private var busRouteVisible = false
    /**
     * This is handed to every later nearby list as its second place, so a location picked with
     * setCustomLocation survives rebuilds of the sheet.
     */
    private var customLocation: SCLocation? = null
    /**
     * The user location as of the last showNearby; null means the sheet was built without a fix,
     * which the location observer uses to rebuild it once.
     */
    private var currentLocation: Location? = null
    /**
     * 0 means nothing to open; 1, 2 and 3 are read in onMapReady and then reset.
     */
    private var viewOptions = 0
    private var pendingValue: String? = null
    private var pendingStop: com.brivivel.sydera.model.stopevent.Stop? = null
    private var busMarkerIcon: BitmapDescriptor? = null
    private var stopMarkerIcon: BitmapDescriptor? = null
    /**
     * Only the latest alert set-up callback is kept; the navigation-result observer reads this
     * field when an answer comes.
     */
    private var onAlertSetupOk: (() -> Unit)? = null

    /**
     * Each read builds a new factory from the current activity.
     */
    override val presenterFactory: PresenterFactory<ExplorePresenter>
        get() = ExploreFragmentPresenterFactory(activity)

    override fun onPresenterReady(presenter: ExplorePresenter) {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If fragmentComponents is null, nothing is injected.
        fragmentComponents?.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The value argument is read as a service query or a stop code, and stop as a given stop,
        // according to viewOptions; any other option ignores them.
        val args = ExploreFragmentArgs.fromBundle(arguments ?: Bundle())
        // The arguments are only stored here; they are acted on in onMapReady, because opening a
        // service or stop needs the map.
        viewOptions = args.viewOptions
        pendingValue = args.value
        pendingStop = args.stop
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentExploreBinding.bind(view)
        with(binding) {
            // MapView needs its lifecycle forwarded by hand: onCreate here, then onResume,
            // onPause, onDestroy and onLowMemory in the overrides below; getMapAsync calls
            // onMapReady later.
            mapView.onCreate(savedInstanceState)
            mapView.getMapAsync(this@ExploreFragment)
            // The drawer opens only when the activity implements the listener; otherwise the tap
            // does nothing.
            primaryImage.setOnClickListener { (activity as? DrawerFragment.FragmentDrawerListener)?.openDrawer() }
            secondaryImage.setOnClickListener { moveCameraToUserLocation() }
            actionButton.setOnClickListener { findNavController().navigate(ExploreFragmentDirections.navigateToPlanJourney()) }
            // The button's selected state comes from setBusIsInFavourites: when selected, a tap
            // removes the route; otherwise it adds the current route, and with no route it does
            // nothing.
            quaternaryImage.setOnClickListener { if (it.isSelected) presenter.removeRouteFromFavourites() else busRoute?.let { route -> presenter.addRouteToFavourites(route) } }
            // Values from setRefreshProgress are drawn against this maximum of 100.
            progressPie.setMax(100)
            // The hint and message texts start hidden, and are shown only by the advisory and
            // error callbacks.
            labelText.gone()
            titleText.gone()
            linkText.gone()
        }
        // Each sheet state change goes to the presenter; onSlide is not used.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet.root).apply {
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    presenter.onBottomSheetStateChanged(newState)
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
        // The first nearby list can be built before the map is ready or a location fix exists.
        showNearby()
        // The observer is tied to the view lifecycle, so it stops with the view.
        locationLiveData.observe(viewLifecycleOwner) { location: Location? ->
            // A sheet built before the first fix lists the stops near it once it arrives.
            if (location != null && currentLocation == null && !busRouteVisible) showNearby()
        }
    }

    override fun onMapReady(map: GoogleMap) {
        // The maps library is initialised before the marker icons are built just below.
        MapsInitializer.initialize(requireActivity())
        googleMap = map
        busMarkerIcon = mapsUtils.getBitmapDescriptor(requireContext(), R.drawable.ic_bus)
        stopMarkerIcon = mapsUtils.getBitmapDescriptor(requireContext(), R.drawable.ic_map_marker_stop)
        with(map.uiSettings) {
            isMapToolbarEnabled = false
            isMyLocationButtonEnabled = false
            isCompassEnabled = false
        }
        // Marker taps are routed by the marker's tag in onMarkerClicked.
        map.setOnMarkerClickListener { marker -> onMarkerClicked(marker) }
        map.setOnMapClickListener { latLng -> onMapClick(latLng) }
        // Fires on each camera move, reporting zoom, whether the sheet is collapsed or hidden, and
        // the visible bounds.
        map.setOnCameraMoveListener {
            presenter.onCameraMoved(map.cameraPosition.zoom, isExpandedMap(), map.projection.visibleRegion.latLngBounds)
        }
        // When the camera settles, buses and stops are loaded for the new bounds.
        map.setOnCameraIdleListener { onMapCameraIdle() }

        // The camera starts on the user's last known fix, or on a default place when there is
        // none.
        val userLocation = locationLiveData.currentUserLocation
        if (userLocation != null) {
            moveCamera(userLocation)
        } else {
            mapsUtils.showDefaultPlace(requireContext(), map)
        }

        // viewOptions: 1 opens a bus service query, 2 a stop by code, 3 a given stop.
        when (viewOptions) {
            // Only the part before the first colon is used: "42:x" loads "42", and "42" alone
            // passes whole; an empty or null value opens nothing.
            1 -> pendingValue?.takeIf { it.isNotEmpty() }?.let { query ->
                presenter.loadBusesForTrip(query.split(":").firstOrNull())
            }
            // The stop is looked up by its code alone, with no place.
            2 -> pendingValue?.takeIf { it.isNotEmpty() }?.let { stopCode ->
                presenter.loadStopDetails(null, stopCode)
            }
            // The stop opens only when both its geo code and its label are present; otherwise the
            // map stays where it was.
            3 -> pendingStop?.let { stop ->
                val geoCode = stop.geoCode
                val stopLabel = stop.stopLabel
                if (geoCode != null && stopLabel != null) {
                    showStopLocation(geoCode, stopLabel, stop.name.orEmpty())
                }
            }
        }
        // Reset so that the opening runs once: when the view is rebuilt, onMapReady runs again but
        // finds 0.
        viewOptions = 0
        // The timer's end calls onRefreshTimerFinished, which reloads and restarts it, so the loop
        // runs until onPause cancels it.
        presenter.restartRefreshTimer()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
        // On the first resume the map is usually not ready yet, so onMapReady starts the timer
        // instead.
        if (googleMap != null) {
            presenter.restartRefreshTimer()
        }
    }

    override fun onPause() {
        binding.mapView.onPause()
        // The timer and the presenter's updates both stop while paused; only the timer is
        // restarted, in onResume.
        presenter.cancelRefreshTimer()
        presenter.stopUpdates()
        super.onPause()
    }

    override fun onDestroyView() {
        binding.mapView.onDestroy()
        // Nulled so that callbacks coming after the view is gone do no map work.
        googleMap = null
        super.onDestroyView()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    /**
     * Back first leaves a shown route, then collapses an expanded sheet; only then is it left to
     * the activity.
     */
    override fun handleBackPressed(): Boolean {
        // Each branch returns true to consume the press, so a single back press does only one
        // step.
        if (busRouteVisible) {
            hideBusRouteInfo()
            return true
        }
        if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            return true
        }
        return false
    }

    //region calls from the map and the child screens
    fun onMapClick(latLng: LatLng) {
        // A tap on empty map drops the chosen stop marker; in route mode the route's sheet is
        // kept, and otherwise the nearby list is rebuilt.
        selectedStopMarker?.remove()
        selectedStopMarker = null
        if (!busRouteVisible) {
            showNearby()
        }
    }

    fun onMapCameraIdle() {
        // Nothing is loaded until the map is ready.
        val map = googleMap ?: return
        val bounds = map.projection.visibleRegion.latLngBounds
        if (busRouteVisible) {
            // In route mode only the route's buses are loaded; while the route is still loading
            // busRoute is null, and the elvis return leaves the method before the call.
            presenter.loadBusesForRoute(bounds.southwest.latitude, bounds.southwest.longitude,
                bounds.northeast.latitude, bounds.northeast.longitude, busRoute?.serviceNumber, busRoute ?: return)
        } else {
            // In nearby mode, buses and stops are both loaded for the same visible bounds.
            presenter.loadBusesInBounds(bounds.southwest.latitude, bounds.southwest.longitude, bounds.northeast.latitude, bounds.northeast.longitude)
            presenter.loadStopsInBounds(bounds.southwest.latitude, bounds.southwest.longitude, bounds.northeast.latitude, bounds.northeast.longitude)
        }
    }

    fun showStopLocation(geoCode: GeoCode, stopLabel: String, name: String) {
        val place = SCLocation(geocode = geoCode, fullText = name)
        // The camera animates to STOP_ZOOM (17) on the stop while its details load.
        googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(geoCode.latitude, geoCode.longitude), STOP_ZOOM))
        presenter.loadStopDetails(place, stopLabel)
    }

    /**
     * The route is found from the trip id and the bus's service id; showing loading first puts the
     * screen in route mode.
     */
    fun showServiceForStop(stop: StopUIModel?, busWithEvents: BusWithEventsUIModel?, tripId: String?, timeToDisplay: Date?) {
        showRouteLoading()
        presenter.findRouteForTrip(tripId, busWithEvents?.service?.serviceId)
    }

    fun toggleFavouriteStop(item: StopUIModel, viewName: FavouriteBusStopViewName) {
        // The stop's current isFavorite picks between removing and adding it.
        if (item.isFavorite) {
            presenter.removeStopFromFavourites(item)
        } else {
            presenter.addStopToFavourites(item, viewName)
        }
    }

    fun showService(service: Service) {
        showRouteLoading()
        // The service is loaded by its service number alone.
        presenter.loadBusesForTrip(service.serviceNumber)
    }

    fun onStopSelected(rowUIModel: BusRouteRowUIModel) {
        // Rows lacking a geo code or a stop label are ignored.
        val geoCode = rowUIModel.stopGeoCode ?: return
        val stopLabel = rowUIModel.stopLabel ?: return
        showStopLocation(geoCode, stopLabel, rowUIModel.name.orEmpty())
    }

    fun setCustomLocation(location: SCLocation) {
        // The place is kept for later nearby lists, and the camera moves to it at DEFAULT_ZOOM
        // (15.5) when it has a geo code.
        customLocation = location
        location.geocode?.let { geoCode ->
            googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(geoCode.latitude, geoCode.longitude), DEFAULT_ZOOM))
        }
        showNearby()
    }

    fun clearSearch() {
        // This only collapses the sheet; the custom location is left set.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    }
    //endregion

    //region ExploreView
    override fun hideLoading() = hideProgress()

    override fun showBusRouteInfo(busRoute: BusRouteUIModel) = showRoute(busRoute)

    override fun hideBusRouteInfo() {
        // The flag is cleared before clearRouteOnMap, so its camera-idle reload takes the nearby
        // branch; e.g. leaving a route reloads the buses and stops of the visible area.
        busRouteVisible = false
        busRoute = null
        presenter.busRouteUIModel = null
        clearRouteOnMap()
        showNearby()
    }

    override fun highlightBusRoute(busRoute: BusRouteUIModel) = setRouteOnMap(busRoute)

    /**
     * The timeline replaces the sheet's content.
     */
    override fun showRouteSchedule(busRoute: BusRouteUIModel) {
        val timeline = BusRouteTimelineFragment.newInstance()
        // commitNow attaches the timeline before setTimetable is called on it.
        childFragmentManager.beginTransaction().replace(binding.bottomSheet.content.id, timeline).commitNow()
        timeline.setTimetable(busRoute)
    }

    /**
     * This shows the nearby list but leaves busRouteVisible and the drawn route as they are.
     */
    override fun hideRouteSchedule() = showNearby()

    override fun showStopInfo(stopInfo: StopUIModel) = showStopDetails(stopInfo, false)

    override fun showRouteSummary(busRoutes: BusRouteUIModel) = showRouteSchedule(busRoutes)

    /**
     * Replaces the chosen-stop marker, then puts a nearby fragment for the stop in the sheet;
     * withScroll also expands the sheet.
     */
    override fun showStopDetails(stop: StopUIModel, withScroll: Boolean) {
        hideFavouriteButton()
        val geoCode = stop.geoCode
        selectedStopMarker?.remove()
        selectedStopMarker = googleMap?.addMarker(MarkerOptions().position(LatLng(geoCode.latitude, geoCode.longitude)).title(stop.name).icon(stopMarkerIcon))
        val place = SCLocation(geocode = geoCode, fullText = stop.name)
        // The user location, when known, is passed flagged as the current location, with the stop
        // as the place.
        val nearby = BusesAndStopsMainFragment.newInstance(locationLiveData.currentUserLocation?.let { toSCLocation(it) }, place)
        // committed at once so that showStops reaches an attached fragment.
        childFragmentManager.beginTransaction().replace(binding.bottomSheet.content.id, nearby).commitNow()
        nearby.showStops(listOf(stop))
        if (withScroll) {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun setFavourite(favorite: Boolean, favouriteJourney: FavouriteJourney) = setBusIsInFavourites(favorite)

    override fun showRouteOverview() {
        // Redraws the current route, and does nothing when there is none.
        busRoute?.let { drawRoute(it) }
    }

    override fun hideFavouriteButton() = binding.quaternaryImage.gone()

    override fun showFavouriteButton() = binding.quaternaryImage.visible()

    override fun showServiceDetails(serviceData: ServiceData, animate: Boolean) {
        val latLng = LatLng(serviceData.latitude, serviceData.longitude)
        // animate picks a smooth camera move over a jump to the bus.
        if (animate) googleMap?.animateCamera(CameraUpdateFactory.newLatLng(latLng)) else googleMap?.moveCamera(CameraUpdateFactory.newLatLng(latLng))
    }

    override fun hideSheet() {
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    override fun showProgress() = binding.progressPie.visible()

    override fun hideProgress() = binding.progressPie.gone()

    override fun setRefreshing(isRefreshing: Boolean) = binding.progressPie.visibleOrGone(isRefreshing)

    override fun showNoLocation() = binding.secondaryImage.setImageResource(R.drawable.ic_location_off_white)

    override fun hideNoLocation() = binding.secondaryImage.setImageResource(R.drawable.ic_location_white)

    /**
     * This lets the presenter switch modes without drawing anything.
     */
    override fun setBusRouteVisible(isVisible: Boolean) {
        busRouteVisible = isVisible
    }

    override fun setRouteOnMap(busRoute: BusRouteUIModel) {
        // Both copies of the route are set together, and the screen enters route mode.
        this.busRoute = busRoute
        presenter.busRouteUIModel = busRoute
        busRouteVisible = true
        showFavouriteButton()
        drawRoute(busRoute)
    }

    override fun setBusIsInFavourites(isAlreadyInFavorite: Boolean) {
        binding.quaternaryImage.isSelected = isAlreadyInFavorite
    }

    override fun showFavouriteSavedConfirmation(isAlreadySaved: Boolean) {
        // isAlreadySaved true shows the not-added message, and false shows the added message.
        showToast(if (isAlreadySaved) R.string.favourite_not_added else R.string.favourite_added)
    }

    override fun hideLoadingIndicator() = hideProgress()

    override fun showLoadingIndicator() = showProgress()

    override fun setSelectedTab(tabId: Int) {}

    override fun showNetworkError() {
        // This message stays until onDataLoaded or hideMapMessages hides it.
        binding.titleText.text = getString(R.string.no_network_message_explore)
        binding.titleText.visible()
    }

    override fun onDataLoaded() {
        binding.titleText.gone()
        hideProgress()
    }

    override fun showError() = showToast(R.string.alert_general_error_message)

    /**
     * Removes bus and stop markers only; the chosen-stop marker and any drawn route stay.
     */
    override fun showEmptyState() = clearMarkers()

    override fun showLoadedKmlRoute(kml: Kml, status: Status, animate: Boolean) = drawKml(kml, status)

    override fun showBusRoutes(busRoutes: List<BusRouteUIModel>) {
        // Only the first route is shown, and an empty list shows nothing.
        busRoutes.firstOrNull()?.let { showRoute(it) }
    }

    override fun showStops(stopInfo: List<StopResponse.ServiceData>) {
        // Old stop markers are removed even when the map is null, before the early return.
        stopMarkers.forEach { it.remove() }
        stopMarkers.clear()
        val map = googleMap ?: return
        stopInfo.forEach { stop ->
            val latitude = stop.latitude ?: return@forEach
            // Stops lacking a latitude or a longitude get no marker.
            val longitude = stop.longitude ?: return@forEach
            map.addMarker(MarkerOptions().position(LatLng(latitude, longitude)).title(stop.commonName).icon(stopMarkerIcon))?.let { marker ->
                marker.tag = stop
                stopMarkers.add(marker)
            }
        }
    }

    override fun clearMap() {
        // GoogleMap.clear removes every marker and drawing, so the lists below only need emptying.
        googleMap?.clear()
        busMarkers.clear()
        stopMarkers.clear()
        selectedStopMarker = null
    }

    override fun clearRouteOnMap() {
        // Clearing is followed by a reload for the current bounds through onRouteCleared.
        clearMap()
        onRouteCleared()
    }

    override fun onRouteCleared() {
        onMapCameraIdle()
    }

    override fun showMapLoading() = showProgress()

    override fun hideMapLoading() = hideProgress()

    override fun showServices(serviceDetails: List<ServiceData>) = showBuses(serviceDetails)

    override fun clearMarkers() {
        // Unlike clearMap, this removes only the tracked markers, and leaves route drawings in
        // place.
        busMarkers.forEach { it.remove() }
        busMarkers.clear()
        stopMarkers.forEach { it.remove() }
        stopMarkers.clear()
    }

    override fun setRefreshProgress(progress: Int) = binding.progressPie.setProgress(progress)

    override fun onRefreshTimerFinished() {
        // Reloads the current bounds, then restarts the timer to keep the refresh loop going.
        onMapCameraIdle()
        presenter.restartRefreshTimer()
    }

    override fun showNpsReviewDialog() {
        navigator.showAppReviewDialog(PageLocation.EXPLORE_VISITED)
    }

    override fun showInAppReview() {
        val manager = ReviewManagerFactory.create(requireContext())
        // The review flow is launched only if the request succeeds; a failed request is ignored.
        manager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) {
                manager.launchReviewFlow(requireActivity(), request.result)
            }
        }
    }

    override fun showBuses(services: List<ServiceData>) {
        // Same pattern as showStops: old markers go first, and a missing map returns with none
        // drawn.
        busMarkers.forEach { it.remove() }
        busMarkers.clear()
        val map = googleMap ?: return
        services.forEach { service ->
            map.addMarker(MarkerOptions().position(LatLng(service.latitude, service.longitude)).title(service.serviceNumber).icon(busMarkerIcon))?.let { marker ->
                marker.tag = service
                busMarkers.add(marker)
            }
        }
    }

    override fun showTripBuses(services: List<ServiceData>) = showBuses(services)

    override fun hideMapHints() = binding.labelText.gone()

    override fun hideMapMessages() = binding.titleText.gone()

    override fun showFavouriteAlertError() = showToast(R.string.alert_general_error_message)

    override fun showAlertSetResult(isSet: Boolean) = showToast(if (isSet) R.string.favourite_added else R.string.alert_general_error_message)

    override fun showEmailNotVerifiedError() = showToast(R.string.alert_general_error_message)

    override fun showRouteLoading() {
        showProgress()
        // The route flag is set before busRoute exists, which is the case onMapCameraIdle's elvis
        // return covers.
        busRouteVisible = true
    }

    override fun showRoute(busRoute: BusRouteUIModel) {
        // Order: set and draw the route, put its timeline in the sheet, then have the presenter
        // load the KML and the favourite state.
        hideProgress()
        setRouteOnMap(busRoute)
        showRouteSchedule(busRoute)
        presenter.loadKml(busRoute)
        presenter.updateBusFavouriteState()
    }

    override fun updateRoute(busRoute: BusRouteUIModel) {
        // Only this copy is updated; the presenter's busRouteUIModel keeps the route set earlier.
        this.busRoute = busRoute
        (childFragmentManager.findFragmentById(binding.bottomSheet.content.id) as? BusRouteTimelineFragment)?.setTimetable(busRoute)
            ?: showRouteSchedule(busRoute)
    }

    override fun showRouteError() {
        hideProgress()
        // Route mode stays only if a route was already shown; e.g. a failed load from the nearby
        // list sets the flag back to false.
        busRouteVisible = busRoute != null
        showToast(R.string.alert_general_error_message)
    }

    override fun showNotRealTimeRoute(busRoute: BusRouteUIModel) = showRoute(busRoute)

    override fun showNotRealTimeMessage() {
        binding.labelText.text = getString(R.string.explore_oxtube_alert_view)
        binding.labelText.visible()
    }

    override fun drawKml(kml: Kml, status: Status?) {
        val map = googleMap ?: return
        // The KML layer is added and the camera is fitted to its bounds.
        mapsUtils.showKLMLatLngBounds(map, mapsUtils.addToMap(requireContext(), map, kml, status, null), true)
    }

    override fun onStopAddedToFavourites() = showToast(R.string.favourite_added)

    override fun onStopRemovedFromFavourites() = showToast(R.string.favourite_stop_removed)

    override fun onRouteRemovedFromFavourites() = showToast(R.string.favourite_removed)

    override fun showRemoveFavouriteError() = showToast(R.string.error_occurred_remove_favourite_route)

    override fun showRouteAlertSetup(busRoute: BusRouteUIModel) {
        // The callback is registered before navigating, so an OK from the dialog can be delivered
        // to it.
        observeAlertSetup { presenter.onRouteAlertClicked() }
        navigator.navigateToEmailAlertSignUp(getString(R.string.route_x, busRoute.serviceNumber.orEmpty()))
    }

    override fun showStopAlertSetup(stop: StopUIModel) {
        // When no stop favourite data is saved, OK does nothing.
        observeAlertSetup { presenter.savedStopFavouriteData?.let { (item, viewName) -> presenter.onStopAlertClicked(item, viewName) } }
        navigator.navigateToEmailAlertSignUp(stop.name)
    }

    override fun showFavouriteSaved() = showFavouriteSavedConfirmation(false)

    override fun showJourneyFavourite(isEnabled: Boolean, favouriteJourney: FavouriteJourney?) {
        // Navigation happens only when enabled and a journey is given.
        if (isEnabled && favouriteJourney != null) {
            findNavController().navigate(ExploreFragmentDirections.navigateToPlanJourney().setFavouriteJourney(favouriteJourney))
        }
    }

    override fun onVerificationEmailSent() = showToast(R.string.email_sent_pleeh)

    override fun onVerificationEmailFailed() = showToast(R.string.alert_general_error_message)

    override fun onVehicleFound(service: ServiceData, afterLogin: Boolean) {
        // The camera animates to the bus before its timetable is looked up.
        showServiceDetails(service, true)
        presenter.findTimetableAndRegisterForUpdate(service.serviceId, service.operatingCompany,
            service.aimedOriginStopDepartureTime?.toLongOrNull()?.let { Date(it) }, service.originStopReference, service.status, service)
    }

    override fun onVehicleNotFound() = showToast(R.string.alert_general_error_message)

    override fun onCameraIdle() {
        // Unlike onMapCameraIdle, this loads services near the camera's centre point rather than
        // within its bounds.
        val target = googleMap?.cameraPosition?.target ?: return
        presenter.loadNearbyServices(target.latitude, target.longitude)
    }

    override fun onCameraMoveStarted() {}

    /**
     * Zooming out removes bus and stop markers through clearMarkers.
     */
    override fun onMapZoomedOut() = clearMarkers()

    override fun onServicesAvailable(advisoryShown: Boolean) {
        // The label is hidden only when an advisory was shown.
        if (advisoryShown) binding.labelText.gone()
    }

    override fun onNoServicesAvailable(advisoryShown: Boolean) {
        if (advisoryShown) binding.labelText.gone()
    }

    override fun showPressAndHoldAdvisory() {
        binding.labelText.text = getString(R.string.favourite_location_tooltip)
        binding.labelText.visible()
    }

    override fun showNoServicesAdvisory() {
        binding.labelText.text = getString(R.string.no_network_message_explore)
        binding.labelText.visible()
    }

    override fun showLoginForRouteAlert() = navigator.launchLogin()

    override fun showLoginForStopAlert() = navigator.launchLogin()
    //endregion

    private fun onMarkerClicked(marker: Marker): Boolean {
        // Returning true consumes the tap, so the map's default marker behaviour does not run;
        // false lets it run.
        when (val tag = marker.tag) {
            is ServiceData -> presenter.findVehicle(tag)
            is StopResponse.ServiceData -> {
                // The ATCO code is preferred over the NaPTAN code; a stop with neither is not
                // handled.
                val stopLabel = tag.atcoCode ?: tag.naptanCode ?: return false
                // Only showStops sets this tag, and it skips stops without coordinates, so the 0.0
                // defaults are not reached through it.
                showStopLocation(GeoCode(tag.latitude ?: 0.0, tag.longitude ?: 0.0), stopLabel, tag.commonName.orEmpty())
            }
            else -> return false
        }
        return true
    }

    /**
     * OK on the alert set-up runs [onOk], that of the set-up shown last: one left with back answers
     * nothing, and the observer it leaves takes the next answer.
     */
    private fun observeAlertSetup(onOk: () -> Unit) {
        // The field is replaced before observing, so an OK runs whatever set-up was shown last.
        onAlertSetupOk = onOk
        // With no current destination, nothing is observed, though the callback has already been
        // replaced.
        observeNavigationResult<String>(findNavController().currentDestination?.id ?: return, EmailAlertSignUpDialog.RESULT_KEY) { (_, result) ->
            if (result == EmailAlertSignUpDialog.RESULT_OK) onAlertSetupOk?.invoke()
        }
    }

    private fun drawRoute(busRoute: BusRouteUIModel) {
        val map = googleMap ?: return
        // A route with KML is drawn with it; otherwise the camera is fitted to an area from
        // mapsUtils, with no padding.
        busRoute.route?.let { kml -> drawKml(kml, busRoute.status) }
            ?: map.animateCamera(CameraUpdateFactory.newLatLngBounds(mapsUtils.getVisibleAreaForRoad(requireContext(), busRoute), 0))
    }

    private fun showNearby() {
        // Guarded because the location observer and map taps can call this when the fragment is
        // not added.
        if (!isAdded) return
        hideFavouriteButton()
        currentLocation = locationLiveData.currentUserLocation
        val current = currentLocation?.let { toSCLocation(it) }
        childFragmentManager.beginTransaction()
            .replace(binding.bottomSheet.content.id, BusesAndStopsMainFragment.newInstance(current, customLocation))
            .commitNowAllowingStateLoss()
    }

    private fun moveCameraToUserLocation() {
        val location = locationLiveData.currentUserLocation
        if (location != null) {
            moveCamera(location)
        } else {
            // With no fix, a last location is asked for; the location observer then rebuilds the
            // list, but the camera does not move.
            locationLiveData.requestLastLocation()
        }
    }

    private fun moveCamera(location: Location) {
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(location.latitude, location.longitude), DEFAULT_ZOOM))
    }

    /**
     * The map counts as expanded when the sheet is collapsed or hidden.
     */
    private fun isExpandedMap(): Boolean = bottomSheetBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED ||
            bottomSheetBehavior?.state == BottomSheetBehavior.STATE_HIDDEN

    private fun toSCLocation(location: Location) = SCLocation(geocode = GeoCode(location.latitude, location.longitude)).apply {
        // Marked so that the nearby list can tell the user's own position from a chosen place.
        isCurrentLocation = true
    }

    /**
     * Receives the stops of a fixed service loaded outside this screen.
     */
    interface StopsDataCallback {
        fun onStopsLoaded(stops: List<StopResponse.ServiceData>)
    }

    companion object {
        /**
         * DEFAULT_ZOOM is used for the user and for custom locations, STOP_ZOOM for a single stop.
         */
        private const val DEFAULT_ZOOM = 15.5f
        private const val STOP_ZOOM = 17f
    }
}
