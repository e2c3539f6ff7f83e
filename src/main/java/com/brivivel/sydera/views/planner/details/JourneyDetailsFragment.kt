/*
 * Shows one journey: a Google map with the selected bus as a live marker, and a sliding panel that
 * hosts a child fragment holding the itinerary and a status banner. The fragment is the view of
 * JourneyDetailsPresenter. onStart asks it to set up payment details, and once the map arrives
 * asynchronously it passes the map over and asks for vehicles; the overridden view methods then
 * move the camera, swap the bus marker, fill the action button or change the banner. The panel's
 * scroll offset and expanded flag are captured in onPause, saved to the state bundle and applied
 * once after the first layout pass. A facilities popup can be overlaid at a tapped position, and
 * accessibility focus is moved into it while it is open.
 */
package com.brivivel.sydera.views.planner.details

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityEvent
import android.widget.FrameLayout

import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.brivivel.sydera.R
import com.brivivel.sydera.model.itinerary.Facility
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.databinding.FragmentJourneyDetailsBinding
import com.brivivel.sydera.logic.mvp.BasePresenterFragment
import com.brivivel.sydera.logic.mvp.EmptyViewState
import com.brivivel.sydera.model.busservice.ServiceData
import com.brivivel.sydera.model.itinerary.Status
import com.brivivel.sydera.navigation.JourneyNavigator
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.base.FragmentHelper
import com.brivivel.sydera.views.common.ToolbarState
import com.brivivel.sydera.views.common.component.SlidingUpPanelLayout
import com.brivivel.sydera.views.core.model.payment.PaymentDetails
import com.brivivel.sydera.views.core.model.payment.TicketPurchaseControl
import com.brivivel.sydera.views.home.BusSelectedIconView
import com.brivivel.sydera.views.home.getLastUpdatedStatus
import com.brivivel.sydera.views.planner.FacilitiesExpandedView
import com.brivivel.sydera.views.planner.JourneyActivityListener
import com.brivivel.sydera.views.planner.JourneyPlannerOutsideAlertFragment
import com.brivivel.sydera.views.planner.ShowAlternativeOnWebsiteDisplayer
import com.brivivel.sydera.views.planner.slidingpanel.JourneyDetailsSlidingFragment

import timber.log.Timber

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

class JourneyDetailsFragment :
    BasePresenterFragment<JourneyDetailsPresenter, JourneyDetailsView, EmptyViewState>(R.layout.fragment_journey_details),
    FacilitiesExpandedView.FacilitiesDisplayer, JourneyDetailsView {

    /**
     * Read only in onResume, to set the toolbar title and state.
     */
    private var activityListener : JourneyActivityListener? = null

    /**
     * Assigned in the getMapAsync callback, so it is null until the map is ready; every map call
     * here uses ?. and is silently skipped before then.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Created anew by addMapFragment on every onViewCreated; setUpMap in onStart then asks it for
     * the map.
     */
    private var mapFragment: SupportMapFragment? = null
    /**
     * Receives every banner message, so banners are dropped while it is null.
     */
    private var slidingFragment: JourneyDetailsSlidingFragment? = null
    /**
     * Both fields are written by onPause and restoreState, saved in onSaveInstanceState and read
     * once in the first global layout callback.
     */
    private var scrollPosition = 0
    private var panelExpanded = false

    private val navArgs by navArgs<JourneyDetailsFragmentArgs>()
    private val binding by FragmentViewBindingDelegate(this, FragmentJourneyDetailsBinding::bind)

    private val navigator by lazy {
        JourneyNavigator(this)
    }

    /**
     * A new factory is built each time this property is read.
     */
    override val presenterFactory: JourneyDetailsPresenterFactory get() = JourneyDetailsPresenterFactory(SCApplication.getInstance())

    /**
     * Stays true until the first showFareInfo call; the fragment instance keeps it, so a recreated
     * view in the same instance animates from its first update.
     */
    private var firstUpdate : Boolean = true

    /**
     * Holds the popup last built; onShowMore removes it from its container but keeps the
     * reference.
     */
    private var facilitiesView: FacilitiesExpandedView? = null

    private fun addMapFragment() {
        // It must be stored before onStart calls setUpMap, or getMapAsync is skipped through the
        // null check.
        mapFragment = SupportMapFragment()
        FragmentHelper.replaceFragmentWithFade(
            mapFragment!!, R.id.mapContainer,
            childFragmentManager, "MAP_FRAGMENT", false, true
        )
    }

    /**
     * The marker bitmap comes from the vehicle's status, its last-updated status and its service
     * number.
     */
    private fun createBusIcon(data: ServiceData): Bitmap {
        val busIconView =
            BusSelectedIconView(
                requireContext(),
                data.status,
                data.getLastUpdatedStatus()
            )
        return busIconView.renderSelectedIcon(data.serviceNumber, data.status)
    }

    private fun fadeIn(marker: Marker?) {
        // A Marker is not a View, so the animator reaches alpha through the marker's setAlpha by
        // property name; the fade runs from 0 to 1 over 300 ms.
        ObjectAnimator.ofFloat(marker, "alpha", 0.0f, 1.0f).setDuration(300).start()
    }

    /**
     * Runs on every onStart, so each return to the foreground fetches the map again and reloads
     * vehicles; a null service or trip id is sent as an empty string.
     */
    private fun setUpMap() {
        mapFragment?.getMapAsync { map ->
            googleMap = map
            map.uiSettings?.setMapToolbarEnabled(false)
            setUpMapFocus()
            presenter.setMap(map)
            presenter.loadServiceVehicles(
                navArgs.service ?: "",
                navArgs.tripId ?: "",
                navArgs.itinerary,
                navArgs.serviceId
            )
        }
    }

    private fun setUpSlidingFragment() {
        // A fragment kept by childFragmentManager under this tag is reused and given the itinerary
        // and this fragment as displayer; otherwise a new one is built from the nav args and
        // placed in R.id.frame.
        slidingFragment =
            childFragmentManager.findFragmentByTag("JourneyDetailsFragment") as? JourneyDetailsSlidingFragment
        if (slidingFragment == null) {
            slidingFragment = JourneyDetailsSlidingFragment.newInstance(
                navArgs.itinerary,
                navArgs.locationFrom,
                navArgs.locationTo
            )
            FragmentHelper.replaceFragmentWithFade(
                slidingFragment!!,
                R.id.frame,
                childFragmentManager,
                "JourneyDetailsFragment",
                false,
                true
            )
            slidingFragment?.setDisplayer(this)
        } else {
            slidingFragment?.setItinerary(
                navArgs.itinerary,
                this,
                navArgs.locationFrom,
                navArgs.locationTo
            )
        }
    }

    //region UI State methods
    private fun showSlidingMessage(messageResId: Int, textColorId: Int, canRetry: Boolean) {
        slidingFragment?.showStatusBanner(messageResId, textColorId, canRetry)
    }

    /**
     * The new marker sits at the vehicle's coordinates, anchored a little above centre (0.5, 0.4),
     * tagged with the vehicle data and faded in; the old marker is removed only afterwards, so a
     * bus stays visible throughout. Null data leaves the map, the old marker and the banner
     * unchanged.
     */
    override fun showServiceDetails(
        selectedVehicleData: ServiceData?,
        newBusMarker: Marker?
    ) {
        selectedVehicleData?.let { data ->
            val latLng = LatLng(data.latitude, data.longitude)
            val icon = createBusIcon(data)
            val options = MarkerOptions()
                .position(latLng)
                .title(data.serviceId)
                .anchor(0.5f, 0.4f)
                .zIndex(0.5f)
                .icon(BitmapDescriptorFactory.fromBitmap(icon))
            val marker = googleMap?.addMarker(options)
            marker?.tag = selectedVehicleData
            fadeIn(marker)
            newBusMarker?.remove()
            presenter.setNewCurrentBusMarker(marker)
            showStatusMessage(selectedVehicleData.status)
        }
    }

    private fun showStatusMessage(status: Status?) {
        // HIGH gives a red warning, MEDIUM a yellow minor-delays note and LOW a green good-service
        // note; any other value, null included, leaves the banner as it is.
        when (status) {
            Status.HIGH -> showSlidingMessage(R.string.journey_details_warning, R.color.red, false)
            Status.MEDIUM -> showSlidingMessage(
                R.string.journey_details_minor_delays,
                R.color.backgroundYellow,
                false
            )
            Status.LOW -> showSlidingMessage(
                R.string.journey_details_good_service,
                R.color.green,
                false
            )
            else -> Unit
        }
    }

    override fun hideServiceDetails() {
        // Uses the size-taking banner variant with 12.0f, unlike the other messages.
        slidingFragment?.showStatusBannerWithTextSize(R.string.no_signal, R.color.mono700, false, 12.0f)
    }

    override fun showNoJourney() {
        showSlidingMessage(
            R.string.no_bus_services_due_today,
            R.color.orange,
            false
        )
    }

    override fun showError() {
        showSlidingMessage(R.string.data_error, R.color.gray, false)
    }

    override fun showJourneyDetails(boundsUpdate: CameraUpdate) {
        googleMap?.animateCamera(boundsUpdate)
    }

    override fun hideProgress() {
        showSlidingMessage(R.string.no_bus_status, R.color.yellow, false)
    }

    override fun showFareInfo(update: CameraUpdate) {
        // The first update jumps the camera so the map opens on the route without a sweep; later
        // updates animate.
        if (firstUpdate) {
            googleMap?.moveCamera(update)
            firstUpdate = false
        } else {
            googleMap?.animateCamera(update)
        }
    }

    override fun clearPurchaseViews() {
        slidingFragment?.showStatusBannerWithTextSize(
            R.string.no_signal_available,
            R.color.mono700,
            false,
            12.0f
        )
    }

    /**
     * Three outcomes: no tickets shows a button to the external ticket site, available or
     * corporate tickets shows the lowest mobile price in the button, and anything else hides it.
     * For the price case, a tap asks the presenter for a favourite check on the from/to pair
     * rather than navigating directly.
     */
    override fun setPurchaseViews(paymentDetails: PaymentDetails) {
        when (paymentDetails.ticketPurchaseControl) {
            TicketPurchaseControl.TICKETS_NOT_AVAILABLE -> {
                binding.actionButton.visibility = View.VISIBLE
                binding.actionButton.setText(R.string.for_all_ticket_options_go_to_web)
                binding.actionButton.setOnClickListener {
                    openBrivivelTickets()
                }
            }
            TicketPurchaseControl.TICKETS_AVAILABLE, TicketPurchaseControl.CORPORATE -> {
                binding.actionButton.visibility = View.VISIBLE
                binding.actionButton.text = getString(
                    R.string.tickets_from_price,
                    paymentDetails.ticketMobileLowestPrice
                )
                binding.actionButton.setOnClickListener {
                    presenter.checkIfFavourite(navArgs.locationFrom, navArgs.locationTo)
                }
            }
            else -> {
                binding.actionButton.visibility = View.GONE
            }
        }
    }

    /**
     * Logs a select-content event and opens the journey tickets screen, passing visible through
     * with the nav args; navArgs.itinerary must be non-null here or the !! throws.
     */
    override fun setFavouriteButtonVisible(visible: Boolean) {
        brivivelTagManager?.logSelectContent("mobileTicketsJourneyDetailsPageClickEvent")
        navigator.navigateToJourneyTickets(
            navArgs.itinerary!!,
            navArgs.locationFrom,
            navArgs.locationTo,
            navArgs.passengerClassFilters,
            navArgs.departureTime,
            navArgs.timeType,
            navArgs.itinerariesCacheId,
            visible,
            null
        )
    }
    //endregion

    private fun initSlidingUpPanelLayout() {
        // The collapsed panel height is 100 dp turned into pixels; on a screen of density 3.0 that
        // is 300 px.
        val dpHeight = 100f
        val height = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dpHeight,
            resources.displayMetrics
        ).toInt()
        binding.slidingPanel.setPanelHeight(height)
        binding.slidingPanel.setEnableDragViewTouchEvents(true)
        binding.slidingPanel.setScrollableView(binding.scrollView, 0)
        binding.slidingPanel.setAnchorPoint(0.55f)
        binding.slidingPanel.setPanelSlideListener(object :
            SlidingUpPanelLayout.PanelSlideListener {
            override fun onPanelSlide(view: View, v: Float) {
                // Nothing
            }

            // Collapsing zooms the map in on the route; expanding zooms out.
            override fun onPanelCollapsed(view: View) {
                presenter.zoomInToRoute()
            }

            override fun onPanelExpanded(view: View) {
                presenter.zoomOutToRoute()
            }

            override fun onPanelAnchored(view: View) {
                // Nothing
            }
        })
        // The listener removes itself on the first layout, so the saved panel state and scroll
        // offset are applied once, after the scroll view has its size.
        binding.slidingPanel.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.slidingPanel.viewTreeObserver.removeOnGlobalLayoutListener(this)
                binding.slidingPanel.showPanel(0)
                // scrollPosition is zero unless restoreState or onPause has set it, so a first opening
                // starts at the top.
                binding.scrollView.scrollY = scrollPosition
                if (panelExpanded) {
                    binding.slidingPanel.expandPanel()
                    binding.scrollView.scrollBy(0, -1)
                } else {
                    binding.slidingPanel.collapsePanel()
                }
            }
        })

        //hide panel on focus change
        binding.slidingPanel.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                binding.slidingPanel.collapsePanel()
            }
        }
        // Lets accessibility focus inside the panel expand it.
        binding.slidingPanel.accessibilityDelegate = MyAccessibilityDelegate()
    }

    private fun setUpMapFocus() {
        // When the map view gains focus, the panel is hidden; if the map fragment has no view yet,
        // nothing is wired.
        mapFragment?.view?.let {
            it.isFocusable = true
            it.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) binding.slidingPanel.hidePanel()
            }
        }
    }

    private fun setUpPaymentDetails() {
        presenter.setUpPaymentDetails(navArgs.itinerary)
    }

    // Redirect to alternative website
    private fun openAlternativeWebsite() {
        // The itineraries are loaded from the presenter's cache by the nav-arg id; a null or empty
        // link opens nothing.
        val deepLinkDisplayer = ShowAlternativeOnWebsiteDisplayer(
            navArgs.departureTime,
            navArgs.passengerClassFilters,
            navArgs.locationTo,
            navArgs.locationFrom,
            presenter.loadItineraries(navArgs.itinerariesCacheId)
        )
        val deepLink = deepLinkDisplayer.buildDeepLink(requireContext())
        if (!deepLink.isNullOrEmpty()) {
            requireContext().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)))
        }
    }

    private fun registerResultListener() {
        // This is the reply from the confirmation screen that openBrivivelTickets opens. The
        // external site opens only when that screen returns result_go_external as true; a missing
        // value counts as false.
        setFragmentResultListener(
            "request_confirm_to_go_external"
        ) { requestKey: String, bundle: Bundle ->
            if (requestKey == "request_confirm_to_go_external"
                && bundle.getBoolean("result_go_external", false)
            ) {
                openAlternativeWebsite()
            }
        }
    }

    private fun restoreState(savedInstanceState: Bundle) {
        // Missing keys give 0 and false, so the panel starts collapsed at the top.
        scrollPosition = savedInstanceState.getInt(SCROLL_Y)
        panelExpanded = savedInstanceState.getBoolean(IS_PANEL_EXPANDED)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Logged on each attach, while logScreenView runs on each resume.
        brivivelTagManager.logEvent("paj_journey_details_opened")

        // The listener is kept only when the host activity implements it. Otherwise toolbar
        // updates are skipped, and onDetach clears the reference.
        if (context is JourneyActivityListener) {
            activityListener = context
        }
    }

    override fun onResume() {
        super.onResume()
        brivivelTagManager.logScreenView(title, JourneyDetailsFragment::class.java.simpleName)
        sendOpenScreenTag()
        activityListener?.setToolbarTitle(getString(R.string.title_journey_planner_details))
        // Back and title are shown; basket and ticket count are hidden with a count of 0.
        activityListener?.setToolbarState(
            ToolbarState(
                isBackVisible = true,
                isTitleVisible = true,
                isBasketVisible = false,
                isTicketsCountVisible = false,
                ticketsCount = 0
            )
        )
    }

    override fun onStart() {
        super.onStart()
        // Both run on every start, after the view and map fragment exist from onViewCreated.
        setUpPaymentDetails()
        setUpMap()
    }

    override fun onPresenterReady(presenter: JourneyDetailsPresenter) {
        // noop
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // State must be restored before initSlidingUpPanelLayout, whose layout callback reads
        // scrollPosition and panelExpanded.
        if (savedInstanceState != null) {
            restoreState(savedInstanceState)
        }
        binding.iconView.setOnClickListener { presenter.refreshBounds() }
        binding.facilitiesPopUpView.setOnClickListener { facilitiesView?.let { onShowMore(it) } }
        // Focus reaching thirdFrame expands the panel and passes focus on to firstFrame.
        binding.thirdFrame.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                binding.slidingPanel.expandPanel()
                binding.firstFrame.requestFocus()
            }
        }
        setUpSlidingFragment()
        initSlidingUpPanelLayout()
        addMapFragment()
        registerResultListener()
        // The values have been copied into fields by now, so emptying the bundle loses nothing
        // here.
        savedInstanceState?.clear()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the values captured in the last onPause, not the live view state.
        outState.putInt(SCROLL_Y, scrollPosition)
        outState.putBoolean(IS_PANEL_EXPANDED, panelExpanded)
    }

    override fun onPause() {
        super.onPause()
        // Captured here while the binding's views still exist.
        scrollPosition = binding.scrollView.scrollY
        panelExpanded = binding.slidingPanel.isExpanded
    }

    override fun onDetach() {
        super.onDetach()
        activityListener = null
    }

    override fun onFacilitiesSelected(
        facilities: List<*>,
        yPosition: Int,
        xPosition: Int,
    ) {
        with(binding) {
            brivivelTagManager.logEvent("paj_journey_details_popover")
            // Any open popup is closed before a new one is built.
            facilitiesView?.let {
                onShowMore(it)
            }
            val h = resources.getDimensionPixelSize(R.dimen.frame_layout_height)
            // The popup is raised one row per facility plus one; with a row height of 40 px, 3
            // facilities and a tap at y 500, the margin is 160 and topMargin is 340. The size
            // counts every list item, though only Facility items are shown.
            val margin = h * (facilities.size + 1)
            facilitiesView = FacilitiesExpandedView(requireContext())
            facilitiesView!!.setUpFacilities(facilities.filterIsInstance<Facility>(), this@JourneyDetailsFragment)
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            params.topMargin = yPosition - margin
            params.leftMargin = xPosition
            facilitiesPopUpView.visibility = View.VISIBLE
            facilitiesPopUpView.addView(facilitiesView, params)
            // Hides firstFrame and its children from accessibility so screen readers reach only
            // the popup; onShowMore sets it back to auto.
            firstFrame.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
            facilitiesPopUpView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            facilitiesPopUpView.requestFocus()
            facilitiesPopUpView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            facilitiesPopUpView.postInvalidate()
            headerLayout.postInvalidate()
        }
    }

    /**
     * The facilitiesV argument is not used; the stored popup is removed, the container hidden and
     * firstFrame made visible to accessibility again.
     */
    override fun onShowMore(facilitiesV: View) {
        binding.facilitiesPopUpView.gone()
        binding.facilitiesPopUpView.removeView(facilitiesView)
        binding.firstFrame.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
    }

    /**
     * Opens the confirmation screen; its reply is handled by the listener from
     * registerResultListener.
     */
    private fun openBrivivelTickets() {
        brivivelTagManager.logSelectContent("allTicketOptionsRoutesPageClickEvent")
        navigator.navigateToGoExternalConfirmation(JourneyPlannerOutsideAlertFragment.DestinationType.BRIVIVEL)
    }

    /**
     * On each child event it reads whether thirdFrame is enabled; for an enabled frame and an
     * accessibility-focus event it expands the panel and hides the map from accessibility, and no
     * code in this class sets the map back.
     */
    private inner class MyAccessibilityDelegate : View.AccessibilityDelegate() {

        override fun onRequestSendAccessibilityEvent(
            host: ViewGroup,
            child: View,
            event: AccessibilityEvent,
        ): Boolean {
            // Builds a fresh node info for thirdFrame on every event just to read its enabled
            // flag.
            val enabled = AccessibilityNodeInfoCompat.obtain(binding.thirdFrame).isEnabled()
            Timber.d("AccessibilityDelegate $enabled event $event")
            if (enabled && event.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                binding.slidingPanel.expandPanel()
                mapFragment?.view?.importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
            }
            // The event is always passed on, whether or not the panel was expanded.
            return super.onRequestSendAccessibilityEvent(host, child, event)
        }
    }

    /**
     * Keys for the saved panel state bundle.
     */
    companion object {
        private const val IS_PANEL_EXPANDED = "isPanelExpanded"
        private const val SCROLL_Y = "scrollY"
    }
}
