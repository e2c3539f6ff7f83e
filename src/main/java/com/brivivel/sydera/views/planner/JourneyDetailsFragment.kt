/*
 * Shows one planned journey as a map with the route drawn on it and a sliding panel of journey
 * details, plus a ticket purchase button and a popup of facilities. onViewCreated restores saved
 * panel state, adds the child details fragment and a map fragment, and sets up the purchase button
 * and the recenter button. When the map is ready, it draws the itinerary and fits the camera. A
 * KML route is then loaded on an IO thread and drawn, and its bounds replace the itinerary bounds.
 * Panel expansion, panel collapse and the recenter button all refit the camera from the shared
 * bounds field. Panel position and scroll offset are saved in onPause and onSaveInstanceState, and
 * are applied again after the first layout pass.
 */
package com.brivivel.sydera.views.planner

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityEvent
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.UiSettings
import com.google.android.gms.maps.model.Marker
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ScreenJourneyDetailsBinding
import com.brivivel.sydera.logic.KmlRepository
import com.brivivel.sydera.logic.TisServiceManager
import com.brivivel.sydera.model.sckml.Kml
import com.brivivel.sydera.navigation.JourneyNavigator
import com.brivivel.sydera.utils.maps.MapsUtils
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.base.BaseFragmentWithTopBar
import com.brivivel.sydera.views.base.FragmentHelper
import com.brivivel.sydera.views.common.ToolbarState
import com.brivivel.sydera.views.common.component.SlidingUpPanelLayout
import com.brivivel.sydera.views.core.model.journey.ticketPurchaseControl
import com.brivivel.sydera.views.core.model.payment.PaymentDetails
import com.brivivel.sydera.views.core.model.payment.TicketPurchaseControl
import com.brivivel.sydera.views.planner.slidingpanel.JourneyDetailsSlidingFragment

import javax.inject.Inject

/**
 * Acts as the facilities displayer for the sliding details fragment, and as the marker click
 * listener for markers drawn from the itinerary.
 */
class JourneyDetailsFragment :
    BaseFragmentWithTopBar(R.layout.screen_journey_details),
    FacilitiesExpandedView.FacilitiesDisplayer,
    GoogleMap.OnMarkerClickListener {

    @Inject
    lateinit var kmlRepository: KmlRepository

    @Inject
    lateinit var tisServiceManager: TisServiceManager

    @Inject
    lateinit var secureUserInfoManager: SecureUserInfoManager

    /**
     * Child fragment holding the journey details; it is looked up by tag so that a copy restored
     * by the child fragment manager is reused.
     */
    private var slidingFragment: JourneyDetailsSlidingFragment? = null
    private var mapFragment: SupportMapFragment? = null
    private var googleMap: GoogleMap? = null
    private var facilitiesView: FacilitiesExpandedView? = null

    /**
     * Bounds of what was last drawn on the map: first the itinerary, then the KML once it loads.
     * Stays null until the map callback runs, so every camera refit checks it first.
     */
    private var bounds: LatLngBounds? = null
    /**
     * Scroll offset and panel state, filled in onPause or restoreState and read once by the global
     * layout listener.
     */
    private var scrollY = 0
    private var isPanelExpanded = false
    /**
     * True until the first panel expansion. That expansion jumps the camera, and later ones
     * animate it.
     */
    private var isCameraPending: Boolean = true

    private var activityListener: JourneyActivityListener? = null

    private val bindingDelegate = FragmentViewBindingDelegate(this, ScreenJourneyDetailsBinding::bind)
    private val binding: ScreenJourneyDetailsBinding by bindingDelegate

    private val argsDelegate = navArgs<JourneyDetailsFragmentArgs>()
    private val safeArgs by argsDelegate
    private val navigator by lazy { JourneyNavigator<JourneyDetailsFragment>(this) }

    /**
     * Blocking repository call; setUpMapIfNeeded runs it on the IO scheduler, not on the main
     * thread.
     */
    private fun loadKml(): Kml = kmlRepository.getKml(safeArgs.itinerary.kml)

    private fun moveCameraToBounds(bounds: LatLngBounds) {
        // The 50 px edge padding is applied on top of the southward extension from paddedBounds.
        val cameraUpdate = CameraUpdateFactory.newLatLngBounds(paddedBounds(bounds), 50)
        // Defers the move until the map has finished loading. This is needed because
        // newLatLngBounds needs the map to have a size. The callback is set twice, once for the
        // itinerary and once for the KML, and each call goes through setOnMapLoadedCallback.
        googleMap?.setOnMapLoadedCallback { googleMap!!.moveCamera(cameraUpdate) }
    }

    private fun showKml(kml: Kml) {
        // Turns on the my-location layer only when fine or coarse location permission is already
        // granted. Enabling it without a permission would throw a SecurityException.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Only reached from the KML subscription, which starts inside the getMapAsync
            // callback, so googleMap is already assigned here.
            googleMap!!.setMyLocationEnabled(true)
        }

        // Replaces the itinerary bounds with the KML bounds, so later refits frame the KML route.
        bounds = MapsUtils.addToMap(context, googleMap, kml, null)

        moveCameraToBounds(bounds!!)
        setUpMapFragmentFocus()
    }

    // Extends the bounds south by their own height
    private fun paddedBounds(bounds: LatLngBounds): LatLngBounds {
        val ne = bounds.northeast
        val sw = bounds.southwest

        val builder = LatLngBounds.Builder()
        // Negative for normal bounds, since the southwest latitude is lower. For example, ne
        // latitude 10 and sw latitude 6 give padding -4, so the new southwest corner sits at
        // latitude 2.
        val padding = (sw.latitude - ne.latitude)
        builder.include(ne)
        builder.include(LatLng(sw.latitude + padding, sw.longitude))

        return builder.build()
    }

    private fun setUpMapFragment() {
        // A new map fragment is created on every view creation, under the tag "MAP_FRAGMENT".
        mapFragment = SupportMapFragment()

        FragmentHelper.addFragment(
            mapFragment!!,
            R.id.mapContainer,
            childFragmentManager,
            "MAP_FRAGMENT",
            false,
            true
        )

        setUpMapIfNeeded()
    }

    private fun setUpSlidingFragment() {
        // Reuse the fragment if it already exists
        slidingFragment = childFragmentManager.findFragmentByTag("JourneyDetailsFragment") as JourneyDetailsSlidingFragment?

        // If it does not exist make a new one
        if (slidingFragment == null) {
            // The details fragment is created with the itinerary and both locations from the
            // navigation arguments.
            slidingFragment = JourneyDetailsSlidingFragment.newInstance(safeArgs.itinerary, safeArgs.locationFrom, safeArgs.locationTo)
            FragmentHelper.addFragment(slidingFragment!!, R.id.fragmentContainer, childFragmentManager, "JourneyDetailsFragment", false, true)
            // The new fragment gets this fragment as its displayer, and so does the reused one
            // through setItinerary, so showFacilities calls arrive here.
            slidingFragment?.setDisplayer(this)
        } else {
            // Otherwise hand it the current itinerary again
            slidingFragment!!.setItinerary(safeArgs.itinerary, this, safeArgs.locationFrom, safeArgs.locationTo)
        }

        // Configures the panel after the child fragment is in place, whichever branch ran.
        initSlidingUpPanelLayout()
    }

    private fun initSlidingUpPanelLayout() {
        // Converts 100 dp to pixels for the collapsed panel height; at a density of 2.0 this gives
        // 200 px.
        val panelHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            100.0f,
            resources.displayMetrics
        ).toInt()

        binding.slidingLayout.setPanelHeight(panelHeight)
        binding.slidingLayout.setEnableDragViewTouchEvents(true)
        binding.slidingLayout.setScrollableView(binding.scrollView, 0)
        // Anchor at 55 % of the slide range.
        binding.slidingLayout.setAnchorPoint(0.55f)

        binding.slidingLayout.setPanelSlideListener(object : SlidingUpPanelLayout.PanelSlideListener {
            override fun onPanelSlide(panel: View, slideOffset: Float) {
            }

            // Fits the southward-extended bounds when the panel is expanded.
            override fun onPanelExpanded(panel: View) {
                if (bounds != null && googleMap != null) {
                    val cameraUpdate =
                        CameraUpdateFactory.newLatLngBounds(paddedBounds(bounds!!), 50)
                    if (isCameraPending) {
                        googleMap!!.moveCamera(cameraUpdate)
                        isCameraPending = false
                    } else {
                        googleMap!!.animateCamera(cameraUpdate)
                    }
                }
            }

            // Fits the plain bounds with a smaller 30 px padding when the panel is collapsed.
            override fun onPanelCollapsed(panel: View) {
                if (bounds != null && googleMap != null) {
                    googleMap!!.animateCamera(
                        CameraUpdateFactory.newLatLngBounds(bounds!!, 30)
                    )
                }
            }

            override fun onPanelAnchored(panel: View) {
            }
        })

        // Panel state can only be applied after the layout has measured, so this listener waits
        // for the first layout pass.
        binding.slidingLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first so the restore runs only once, not on every later layout pass.
                binding.slidingLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)

                binding.slidingLayout.setSlideOffset(0)
                // Puts back the offset saved in onPause or restored from the bundle, which is zero on a
                // first open.
                binding.scrollView.scrollY = scrollY
                if (isPanelExpanded) {
                    binding.slidingLayout.expandPanel()

                    // Moves the scroll view up by one pixel right after expanding.
                    binding.scrollView.scrollBy(0, -1)
                } else {
                    binding.slidingLayout.collapsePanel()
                }
            }
        })

        // Collapses the panel whenever the sliding layout loses focus.
        binding.slidingLayout.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                binding.slidingLayout.collapsePanel()
            }
        }

        // Lets an accessibility focus event from inside the panel expand it; see
        // MyAccessibilityDelegate.
        binding.slidingLayout.accessibilityDelegate = MyAccessibilityDelegate()
    }

    private fun setUpMapFragmentFocus() {
        // Does nothing if the map fragment has no view yet. When the map view gains focus, the
        // panel is minimized so the map is visible.
        mapFragment?.view?.let { it ->
            it.isFocusable = true
            it.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    binding.slidingLayout.minimizePanel()
                }
            }
        }
    }

    /**
     * Backs the recenter button. It does nothing before the map and bounds exist, and it moves at
     * once without waiting for the map load callback.
     */
    private fun refitCamera() {
        if (googleMap != null && bounds != null) {
            val cameraUpdate = CameraUpdateFactory.newLatLngBounds(paddedBounds(bounds!!), 50)
            googleMap!!.moveCamera(cameraUpdate)
        }
    }

    private fun openAlternativeOnWebsite() {
        val displayer = ShowAlternativeOnWebsiteDisplayer(
            safeArgs.departureTime,
            safeArgs.passengerClassFilters,
            safeArgs.locationTo,
            safeArgs.locationFrom,
            tisServiceManager.getCachedItineraries(safeArgs.itinerariesCacheId)
        )
        // A null or empty URL opens nothing; otherwise the URL is handed to any app that handles
        // ACTION_VIEW.
        val url = displayer.getUrl(activity)
        if (!url.isNullOrEmpty()) {
            requireContext().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    private fun observeGoToExternalConfirmation() {
        // Opens the website only when the confirmation result carries "result_go_external" as
        // true; a missing flag counts as false.
        setFragmentResultListener("request_confirm_to_go_external") { requestKey, bundle ->
            if (requestKey == "request_confirm_to_go_external") {
                if (bundle.getBoolean("result_go_external", false)) {
                    openAlternativeOnWebsite()
                }
            }
        }
    }

    private fun onBuyTicketsClicked() {
        getBrivivelTagManager()?.logSelectContent("mobileTicketsJourneyDetailsPageClickEvent")
        // Does nothing when the host activity does not implement JourneyActivityListener.
        activityListener?.openBuyTickets()
    }

    private fun setPurchaseViews(paymentDetails: PaymentDetails) {
        // Available and corporate tickets both get the buy button. Unavailable tickets get a
        // button leading to all ticket options. Any other value hides the button.
        when (paymentDetails.ticketPurchaseControl) {

            TicketPurchaseControl.TICKETS_AVAILABLE, TicketPurchaseControl.CORPORATE -> {
                binding.purchaseButton.visibility = View.VISIBLE
                binding.purchaseButton.setText(R.string.buy_tickets)
                binding.purchaseButton.setOnClickListener { onBuyTicketsClicked() }
            }

            TicketPurchaseControl.TICKETS_NOT_AVAILABLE -> {
                binding.purchaseButton.visibility = View.VISIBLE
                binding.purchaseButton.setText(R.string.all_ticket_options)
                binding.purchaseButton.setOnClickListener { openTicketOptions() }
            }

            else -> binding.purchaseButton.visibility = View.GONE
        }
    }

    private fun setUpMapIfNeeded() {
        if (mapFragment != null) {
            // Runs asynchronously; the callback arrives on the main thread once the map is ready.
            mapFragment!!.getMapAsync { map ->
                googleMap = map
                val settings: UiSettings? = googleMap?.uiSettings
                // Hides the map toolbar, the navigation and directions buttons that show when a
                // marker is tapped.
                settings?.setMapToolbarEnabled(false)

                // Draws the itinerary and sends marker taps to onMarkerClick. The returned bounds
                // are assumed non-null by the next line.
                bounds = MapsUtils.addToMap(context, map, safeArgs.itinerary) { marker -> onMarkerClick(marker) }
                moveCameraToBounds(bounds!!)

                // The KML loads off the main thread and is drawn on the main thread. A failure is
                // logged to Crashlytics and the itinerary drawing stays. The subscription is
                // handed to addDisposable.
                addDisposable(Observable.fromCallable<Kml> { loadKml() }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ kml -> showKml(kml) }) { throwable -> CrashlyticsLogger.logError(throwable) })
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Captured here because the view still exists; onSaveInstanceState then writes these
        // values into the bundle.
        scrollY = binding.scrollView.scrollY
        isPanelExpanded = binding.slidingLayout.isExpanded()
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        bundle.putInt("scrollY", scrollY)
        bundle.putBoolean("isPanelExpanded", isPanelExpanded)
    }

    private fun dismissFacilities() {
        // Reached only by clicking facilitiesContainer, which is visible only after showFacilities
        // has created facilitiesView.
        hideFacilities(facilitiesView!!)
    }

    override fun hideFacilities(facilitiesV: View) {
        binding.facilitiesContainer.visibility = View.GONE
        // Removes the view held in the field, whatever view is passed in, and makes the content
        // readable by accessibility again.
        binding.facilitiesContainer.removeView(facilitiesView)
        binding.contentLayout.importantForAccessibility = ViewGroup.IMPORTANT_FOR_ACCESSIBILITY_AUTO
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (savedInstanceState != null) {
            // Must run before setUpSlidingFragment, because the layout listener added there reads
            // scrollY and isPanelExpanded.
            restoreState(savedInstanceState)
        }

        setUpSlidingFragment()
        setUpMapFragment()

        binding.facilitiesContainer.setOnClickListener { dismissFacilities() }

        // When the panel handle gets focus, the panel expands and focus moves into the panel
        // content.
        binding.panelHandle.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.slidingLayout.expandPanel()
                binding.contentLayout.requestFocus()
            }
        }

        val price = safeArgs.itinerary.ticketLowestPrice
        // Decides which purchase option to show from the itinerary and whether the user has
        // corporate access.
        val pc = ticketPurchaseControl(safeArgs.itinerary, secureUserInfoManager.isCorporateEnabled)
        val mobilePrice = safeArgs.itinerary.ticketMobileLowestPrice
        val details = PaymentDetails(price, pc, mobilePrice)
        setPurchaseViews(details)

        binding.recenterButton.setOnClickListener { refitCamera() }

        observeGoToExternalConfirmation()
    }

    private fun openTicketOptions() {
        getBrivivelTagManager().logSelectContent("allTicketOptionsRoutesPageClickEvent")
        navigator.showOutsideAlert(JourneyPlannerOutsideAlertFragment.DestinationType.BRIVIVEL)
    }

    private fun restoreState(savedInstanceState: Bundle) {
        scrollY = savedInstanceState.getInt("scrollY")
        isPanelExpanded = savedInstanceState.getBoolean("isPanelExpanded")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs first, so the @Inject fields are set before any later lifecycle method
        // uses them.
        getAppComponent().inject(this)
        brivivelTagManager.logEvent("paj_journey_details_opened")

        // The listener is kept only when the host implements JourneyActivityListener, and onDetach
        // clears it.
        if (context is JourneyActivityListener) {
            activityListener = context
        }
    }

    override fun onDetach() {
        activityListener = null
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        brivivelTagManager.logScreenView(title, JourneyDetailsFragment::class.java.simpleName)
        updateTopBar()
        activityListener?.let {
            it.setToolbarTitle(title)
            it.setToolbarState(
                ToolbarState(true, true, false, false, 0)
            )
        }
    }

    override fun getTitle(): String = getString(R.string.recalculate_title)

    override fun showFacilities(facilities: List<String>, y: Int, x: Int) {
        // Only one popup is shown at a time, so any earlier one is removed first.
        facilitiesView?.let { f -> hideFacilities(f) } // hide existing one first
        brivivelTagManager.logEvent("paj_journey_details_popover")

        val height = resources.getDimensionPixelSize(R.dimen.journey_details_save_offer_height)
        // Raises the popup by one row per facility plus one. For example, 3 facilities with a 40
        // px row give 160, so the top margin is y − 160.
        val offset: Int = (facilities.size + 1) * height
        facilitiesView = FacilitiesExpandedView(context, null)
        facilitiesView?.setUpFacilities(facilities, this)

        val lp = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        lp.topMargin = y - offset
        lp.leftMargin = x

        binding.facilitiesContainer.visibility = View.VISIBLE

        binding.facilitiesContainer.addView(facilitiesView, lp)

        // While the popup is open, screen readers see only the popup: the content below is hidden
        // from them and the popup gets accessibility focus.
        binding.contentLayout.importantForAccessibility =
            ViewGroup.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        binding.facilitiesContainer.importantForAccessibility =
            ViewGroup.IMPORTANT_FOR_ACCESSIBILITY_YES

        binding.facilitiesContainer.requestFocus()
        binding.facilitiesContainer.sendAccessibilityEvent(
            AccessibilityEvent.TYPE_VIEW_FOCUSED
        )

        binding.rootLayout.postInvalidate()
        binding.facilitiesContainer.postInvalidate()
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        brivivelTagManager.logEvent("paj_map_alight_or_board_selected")
        // Returning true consumes the tap, so the map does not center on the marker or open its
        // info window.
        return true
    }

    /**
     * Checks events that panel children ask to send. When the panel handle is enabled and an event
     * is an accessibility focus, it expands the panel and hides the map from accessibility.
     */
    inner class MyAccessibilityDelegate : View.AccessibilityDelegate() {
        override fun onRequestSendAccessibilityEvent(
            host: ViewGroup,
            child: View,
            event: AccessibilityEvent,
        ): Boolean {
            val nodeInfo = AccessibilityNodeInfoCompat.obtain(binding.panelHandle)
            val b = nodeInfo.isEnabled()
            Timber.d("AccessibilityDelegate $b event $event")

            if (b && event.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                binding.slidingLayout.expandPanel()
                mapFragment?.view?.importantForAccessibility = ViewGroup.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
            }

            // The event is always passed on to the default handling, whether or not the panel was
            // expanded.
            return super.onRequestSendAccessibilityEvent(host, child, event)
        }
    }

    companion object

}
