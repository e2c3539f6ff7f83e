/*
 * Shows one planned journey, picked from the presenter by the itineraryIndex navigation argument,
 * inside a dialog whose bottom sheet lies over a Google map. onViewCreated fills the sheet right
 * away with one row per leg, a destination row, the duration, the predicted savings text and the
 * buy-tickets card. It then starts live tracking for the first leg flagged isBrivivelLeg. The map
 * is sized and created only after layout. Once onMapReady stores googleMap, the presenter is asked
 * to show the itinerary, so drawing callbacks such as showLegGeometry and showRouteBounds can
 * reach the map; any map call made while googleMap is null is skipped by its safe call. busMarker
 * is the one live-vehicle marker, which showVehicle creates and moves and updateNextBrivivelLeg
 * removes, and the fragment's lifecycle callbacks are forwarded to the MapView.
 */
package com.brivivel.sydera.views.plannernew.details

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.brivivel.core.utils.DateUtils
import com.brivivel.sydera.R
import com.brivivel.sydera.basemvp.BaseDialog
import com.brivivel.sydera.databinding.FragmentJourneyDetailsNewBinding
import com.brivivel.sydera.model.busservice.ServiceData
import com.brivivel.sydera.model.itinerary.Status
import com.brivivel.sydera.model.planner.Mode
import com.brivivel.sydera.navigation.TabNavigator
import com.brivivel.sydera.navigation.observeNavigationResult
import com.brivivel.sydera.navigation.setNavigationResult
import com.brivivel.sydera.utils.LatLngInterpolator
import com.brivivel.sydera.utils.applyWindowInsets
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.stringToDate
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.views.home.BusSelectedIconView
import com.brivivel.sydera.views.plannernew.details.JourneyDetailsNewPresenter.LegType
import com.brivivel.sydera.views.plannernew.details.view.JourneyBusLegView
import com.brivivel.sydera.views.plannernew.details.view.JourneyWalkLegView
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

class JourneyDetailsNewFragment :
    BaseDialog<JourneyDetailsNewView, JourneyDetailsNewPresenter>(R.layout.fragment_journey_details_new), JourneyDetailsNewView,
    OnMapReadyCallback {

    /**
     * The single live-vehicle marker; it stays null until showVehicle runs with data while the map
     * is ready.
     */
    private var busMarker: Marker? = null
    /**
     * Null until onMapReady, so every use goes through a safe call and does nothing before then.
     */
    private var googleMap: GoogleMap? = null
    private val navigator by lazy { TabNavigator<JourneyDetailsNewFragment>(this) }
    private val viewBinding by FragmentViewBindingDelegate(this, FragmentJourneyDetailsNewBinding::bind)
    /**
     * Its itineraryIndex selects the itinerary in every presenter lookup in this class.
     */
    private val safeArgs: JourneyDetailsNewFragmentArgs by navArgs()

    /**
     * Reads the following leg's interlineWithPreviousLeg flag, so for the last leg getOrNull
     * returns null and the result is false; for example, index 2 of three legs looks up index 3
     * and gets false.
     */
    private fun isInterlinedWithNextLeg(legIndex: Int): Boolean {
        return presenter.getItinerary(safeArgs.itineraryIndex)?.legs?.getOrNull(legIndex + 1)?.interlineWithPreviousLeg == true
    }

    /**
     * Leg 0 has no predecessor and is always false; a missing itinerary or missing leg also gives
     * false.
     */
    private fun isPreviousLegCancelled(legIndex: Int) =
        (legIndex != 0) && presenter.getItinerary(safeArgs.itineraryIndex)?.legs?.getOrNull(legIndex - 1)?.isCancelled() == true

    /**
     * Same lookup as isPreviousLegCancelled, but it tests the previous leg's isBrivivelLeg flag.
     */
    private fun isPreviousLegBrivivel(legIndex: Int) =
        (legIndex != 0) && presenter.getItinerary(safeArgs.itineraryIndex)?.legs?.getOrNull(legIndex - 1)?.isBrivivelLeg == true

    /**
     * Work is posted so it runs after layout, when coordinatorLayout.height has been measured and
     * is no longer 0. For a 2000 px layout the map gets 1200 px and the sheet peeks at 900 px, so
     * the two overlap. The map is created only after this sizing.
     */
    private fun postScreenSetup(savedInstanceState: Bundle?) = with(viewBinding) {
        coordinatorLayout.post {
            val height = coordinatorLayout.height

            val layoutParams = mapView.layoutParams
            layoutParams.height = (height * 0.6f).toInt()
            mapView.requestLayout()

            val bottomSheetBehavior = BottomSheetBehavior.from(scrollView)
            bottomSheetBehavior.peekHeight = (height * 0.45f).toInt()

            initMap(savedInstanceState)
        }
    }

    /**
     * Logs the analytics event before navigating to leg details for this itinerary and the tapped
     * leg index.
     */
    private fun showMapForLeg(leg: Int) {
        presenter.brivivelTagManager.logEvent(
            "otp_results_view_map"
        )
        navigator.navigateToLegDetails(this.safeArgs.itineraryIndex, leg)
    }

    /**
     * The result listener is registered after navigating, so a favourite change made further on
     * comes back here through setFavouriteRefreshListener.
     */
    private fun buyAllTickets() {
        presenter.brivivelTagManager.logEvent(
            "otp_journey_details_buy_all_tickets"
        )
        navigator.navigateToTicketForYourJourney(this.safeArgs.itineraryIndex)
        setFavouriteRefreshListener()
    }

    /**
     * Animates the marker's alpha property by name from transparent to opaque over 300 ms.
     */
    private fun fadeInMarker(marker: Marker?) {
        ObjectAnimator.ofFloat(marker, "alpha", 0f, 1f).apply {
            this.duration = 300
        }.start()
    }

    /**
     * Moves busMarker in a straight line from start to target over 2 s at constant speed. Each
     * frame writes to the field, not to a captured marker, so it always moves whatever marker
     * busMarker holds at that moment.
     */
    private fun animateMarkerMove(startPosition: LatLng, targetPosition: LatLng) {
        val latLngInterpolator = LatLngInterpolator.Linear()
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 2000
            interpolator = LinearInterpolator() // Uniform movement.
            addUpdateListener {
                val animatedFraction = animatedFraction
                val interpolatedPosition = latLngInterpolator.interpolate(
                    animatedFraction,
                    startPosition, targetPosition
                )
                busMarker?.setPosition(interpolatedPosition)
            }
            start()
        }
    }

    /**
     * Map markers take bitmaps, so the drawable is drawn at its intrinsic size onto an ARGB
     * canvas. A drawable that can't be loaded gives null, and callers then skip their markers.
     */
    private fun createMarkerIcon(drawableRes: Int): BitmapDescriptor? {
        val vectorDrawable = ContextCompat.getDrawable(this.requireContext(), drawableRes) ?: return null
        vectorDrawable.setBounds(
            0, 0, vectorDrawable.intrinsicWidth,
            vectorDrawable.intrinsicHeight
        )
        val bitmap = Bitmap.createBitmap(
            vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        vectorDrawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * Adds up only the BUS legs' distances and skips legs with no distance; a missing legs list
     * counts as 0 m. The text is left unchanged when there is no itinerary.
     */
    private fun updateDistanceText() {
        presenter.getItinerary(safeArgs.itineraryIndex)?.let {
            val metres = it.legs?.filter { it.mode == Mode.BUS }?.mapNotNull { it.distance }?.sum() ?: 0.0
            // The metre total is scaled and rounded to a whole number, e.g. 1000 m gives 0.6391,
            // which rounds to 1.
            val miles = (metres * 0.0006391).roundToInt()
            // Integer miles are divided by 6.75 and rounded: 10,000 m gives 6.391, which rounds to
            // 6 miles, and 6 / 6.75 = 0.889 rounds to 1.
            val co2 = (miles / 6.75).roundToInt()
            viewBinding.secondaryText.text = getString(R.string.otp_journey_details_co2_predicted_savings_desc, miles, co2)
        }
    }

    /**
     * Uses only the first leg flagged isBrivivelLeg. Its scheduled start and end must both parse,
     * or the method returns without tracking, showing a banner or removing the marker.
     */
    private fun updateNextBrivivelLeg() {
        presenter.getItinerary(safeArgs.itineraryIndex)?.let {
            it.legs?.firstOrNull { it.isBrivivelLeg }?.apply legsLet@{
                val startTime = start?.scheduledTime?.stringToDate() ?: return@legsLet
                val endTime = end?.scheduledTime?.stringToDate() ?: return@legsLet
                // The two dates are compared as epoch milliseconds, so the comparisons below
                // measure instants and the zone only affects how the current time is read.
                val currentTime = Date.from(ZonedDateTime.now(ZoneId.of("Europe/London")).toInstant())
                when {
                    // Any time up to and including the scheduled end of the first Brivivel leg
                    // counts as live, so tracking also starts before that leg departs.
                    currentTime.time <= endTime.time -> {
                        // Each of the four header fields must be non-null; if any is missing, no
                        // tracking request is made.
                        @Suppress("NAME_SHADOWING") val opCo = opCo ?: return@legsLet
                        @Suppress("NAME_SHADOWING") val serviceNumber = serviceNumber ?: return@legsLet
                        @Suppress("NAME_SHADOWING") val direction = direction ?: return@legsLet
                        @Suppress("NAME_SHADOWING") val serviceId = serviceId ?: return@legsLet
                        // The direction name is upper-cased in the default locale, and the four
                        // values fill the template in order.
                        val legString = getString(R.string.app_service_header_template, opCo, serviceNumber, direction.name.uppercase(Locale.getDefault()), serviceId)
                        presenter.trackVehicleForLeg(legString, this)
                    }

                    // For example, an end of 10:30 with a current time of 10:31 lands here: the
                    // live banner switches to the nice-to-have-now state and the vehicle marker is
                    // taken off the map.
                    currentTime.time > endTime.time -> {
                        showRAGBanner(niceToHaveNow = true)
                        busMarker?.remove()
                    }

                    else -> {
                        hideStatusBanner()
                        busMarker?.remove()
                    }
                }
            }
        }
    }

    /**
     * Appends rows to bottomPanel and never clears it, so it relies on running once per view, from
     * onViewCreated. If the itinerary is missing it does nothing.
     */
    private fun populateItinerary() {
        val viewBinding = this.viewBinding
        presenter.getItinerary(safeArgs.itineraryIndex)?.let { itinerary ->
            val readableTravelTime = DateUtils().formatDurationWithUnits(itinerary.travelTime, this.getString(R.string.date_format_hours), this.getString(R.string.date_format_minutes))
            // The visible header uses the short duration format, while screen readers get the form
            // with hour and minute unit words.
            viewBinding.statusText.text = DateUtils().formatDurationShort(itinerary.travelTime)
            viewBinding.statusText.contentDescription = getString(R.string.accessibility_otp_journey_details_header_duration_of_trip, readableTravelTime)
            viewBinding.servicesBar.setData(itinerary.legs)


            // Any mode other than WALK gets a bus row. Each row keeps its own index for the map
            // and disruptions callbacks.
            itinerary.legs?.forEachIndexed { index, leg ->
                if (leg.mode == Mode.WALK) {
                    viewBinding.bottomPanel.addView(JourneyWalkLegView(requireContext()).apply {
                        setShowOnMapListener { showMapForLeg(index) }
                        // Walk rows also learn whether they are the first leg and whether the leg
                        // before is flagged isBrivivelLeg or is cancelled.
                        setLeg(
                            leg,
                            getLegDepartureDate(index),
                            index == 0,
                            isPreviousLegBrivivel(index),
                            isPreviousLegCancelled(index)
                        )
                    })
                } else {
                    viewBinding.bottomPanel.addView(JourneyBusLegView(requireContext()).apply {
                        setShowOnMapListener { showMapForLeg(index) }
                        setShowLegDisruptions {
                            navigator.navigateToDisruptions(safeArgs.itineraryIndex, index)
                        }
                        // The date passed is the next leg's scheduled start, because
                        // getLegDepartureDate looks at legIndex + 1.
                        setLeg(leg, getLegDepartureDate(index))
                        // Shown when the next leg is interlined, meaning the traveller stays on
                        // the same vehicle.
                        if (isInterlinedWithNextLeg(index)) {
                            showStayOnThisBus()
                        }
                    })
                }
            }

            // One extra destination row, built from the last leg, follows all the leg rows; an
            // empty or missing leg list adds none.
            itinerary.legs?.lastOrNull()?.let { lastLeg ->
                viewBinding.bottomPanel.addView(JourneyWalkLegView(requireContext()).apply {
                    setDestination(lastLeg)
                })
            }


            // The buy card is shown only when the itinerary has both a Brivivel leg and tickets.
            if (itinerary.hasBrivivelLeg() && itinerary.hasTickets()) {
                viewBinding.buyTicketsCard.visible()
                viewBinding.buyTicketBtnPlaceholder.visible()
                viewBinding.primaryText.text = getString(
                    R.string.otp_journey_details_buy_all_tickets,
                    itinerary.cheapestTicketPrice
                )
                // Only primaryText is clickable; the card itself has no listener here.
                viewBinding.primaryText.setOnClickListener { buyAllTickets() }
            } else {
                viewBinding.buyTicketsCard.gone()
                viewBinding.buyTicketBtnPlaceholder.gone()
            }

            // The selected state set by setFavouriteButtonState decides whether a tap removes or
            // adds the favourite.
            viewBinding.headerIcon.setOnClickListener {
                when {
                    viewBinding.headerIcon.isSelected -> presenter.removeFavourite()
                    else -> presenter.addFavourite()
                }
            }

            updateDistanceText()
        }
    }

    /**
     * Listens for a Boolean "favourite_updated" result on journeyDetailsDest. On true it refreshes
     * the favourite state and sets the same result again, so it passes on past this screen.
     */
    private fun setFavouriteRefreshListener() = observeNavigationResult<Boolean>(
        R.id.journeyDetailsDest,
        "favourite_updated"
    ) { (key, result) ->
        if (key == "favourite_updated" && result) {
            presenter.updateFavouriteState()
            setNavigationResult(key = key, result = true)
        }
    }

    /**
     * Renders the selected-bus bitmap from the service number and its status, which may be null.
     */
    private fun createBusIcon(serviceData: ServiceData): Bitmap {
        return BusSelectedIconView(requireContext(), serviceData.status, null).renderSelectedIcon(serviceData.serviceNumber, serviceData.status)
    }

    /**
     * Returns the scheduled start of the leg after legIndex, so the last leg, or a time that
     * doesn't parse, gives null.
     */
    private fun getLegDepartureDate(legIndex: Int) = presenter.getItinerary(safeArgs.itineraryIndex)?.legs?.getOrNull(legIndex + 1)?.start?.scheduledTime?.stringToDate()

    /**
     * The Maps SDK is initialised before MapView.onCreate, and getMapAsync later calls back
     * onMapReady on this fragment.
     */
    private fun initMap(savedInstanceState: Bundle?) = with(viewBinding) {
        MapsInitializer.initialize(this@JourneyDetailsNewFragment.requireContext())
        mapView.onCreate(savedInstanceState)
        mapView.getMapAsync(this@JourneyDetailsNewFragment)
    }

    /**
     * Keeps only the title and back button; the toolbar container is padded for window insets.
     */
    private fun setUpToolbar() = with(viewBinding.toolbar) {
        viewBinding.toolbarContainer.applyWindowInsets(viewBinding.root, true)
        toolbarTitle.visible()
        toolbarTitle.setText(R.string.otp_journey_details_header)
        menuButton.gone()
        favouriteButton.gone()
        backButton.visible()
        backButton.setOnClickListener { navigator.handleBack() }
    }

    /**
     * MapView is paused before the fragment and, in onStart, started after it, so the map
     * lifecycle stays inside the fragment's.
     */
    override fun onPause() {
        viewBinding.mapView.onPause()
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        viewBinding.mapView.onStart()
    }

    override fun onStop() {
        viewBinding.mapView.onStop()
        super.onStop()
    }

    /**
     * The MapView is found through the fragment's view, so the call is skipped when there is no
     * view.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        view?.findViewById<MapView>(R.id.mapView)?.onSaveInstanceState(outState)
    }

    /**
     * Destroys the MapView before the fragment's view is torn down.
     */
    override fun onDestroyView() {
        view?.findViewById<MapView>(R.id.mapView)?.onDestroy()
        super.onDestroyView()
    }


    /**
     * Marks both ends of the leg with the same centred stop icon, then draws the path twice: a 24
     * px white line at zIndex 1 under a 12 px coloured line at zIndex 2, which gives the route a
     * white outline. When the icon loads, an empty points list throws from first().
     */
    override fun showLegGeometry(points: List<LatLng>, type: LegType) {
        createMarkerIcon(R.drawable.ic_map_marker_stop)?.let {
            googleMap?.addMarker(
                MarkerOptions()
                    .position(points.first())
                    .icon(it)
                    .anchor(0.5f, 0.5f)
            )

            googleMap?.addMarker(
                MarkerOptions()
                    .position(points.last())
                    .icon(it)
                    .anchor(0.5f, 0.5f)
            )
        }

        val stroke = PolylineOptions()
            .addAll(points)
            .width(24f)
            .color(Color.WHITE)
            .geodesic(true)
            .zIndex(1f)

        googleMap?.addPolyline(stroke)

        val core = PolylineOptions()
            .addAll(points)
            .width(12f)
            .geodesic(true)
            .zIndex(2f)

        // Picks the core colour for each of the three leg types; the when covers all LegType
        // values.
        core.color(
            when (type) {
                LegType.WALK -> resources.getColor(
                    R.color.colorJourneyDetailsBottomSheetMap,
                    null
                )

                LegType.BRIVIVEL -> resources.getColor(
                    R.color.colorJourneyDetailsBottomSheetMapBrivivel,
                    null
                )

                LegType.OTHER -> resources.getColor(
                    R.color.colorSecondary2c,
                    null
                )
            }
        )

        googleMap?.addPolyline(core)
    }

    override fun onResume() {
        viewBinding.mapView.onResume()
        super.onResume()
    }

    /**
     * The map controls are turned off before the map is stored. The itinerary is requested only
     * after the map is stored, so whatever the presenter draws has a map to draw on.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        googleMap.uiSettings.isCompassEnabled = false
        googleMap.uiSettings.isMyLocationButtonEnabled = false
        googleMap.uiSettings.isZoomControlsEnabled = false

        this.googleMap = googleMap

        presenter.showItinerary(safeArgs.itineraryIndex)
    }

    /**
     * Order matters: the toolbar comes first, map sizing and creation are posted for after layout,
     * the leg rows and favourite state are set now, and live tracking starts last, possibly before
     * the map is ready.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar()
        postScreenSetup(savedInstanceState)
        populateItinerary()
        presenter.updateFavouriteState()
        updateNextBrivivelLeg()
    }

    /**
     * Null data only shows the predicted nice-to-have-later banner and leaves the marker as it is.
     * With data, the banner follows the status only when one is present.
     */
    override fun showVehicle(serviceData: ServiceData?) {
        if (serviceData == null) {
            showRAGBanner(niceToHaveLater = true)

            return
        } else {
            serviceData.status?.let {
                showRAGBanner(ragStatus = it)
            }

            val latLng = LatLng(serviceData.latitude, serviceData.longitude)
            val busIcon = createBusIcon(serviceData)

            // If data arrives before onMapReady, addMarker is skipped and busMarker stays null, so
            // a later call creates the marker.
            if (busMarker == null) {
                val markerOptions = MarkerOptions().position(latLng).anchor(0.5f, 0.4f).zIndex(0.5f)
                    .icon(BitmapDescriptorFactory.fromBitmap(busIcon))
                busMarker = googleMap?.addMarker(markerOptions)
                fadeInMarker(busMarker)
            }

            // A freshly created marker already sits at latLng, so its first animation runs from
            // that point to itself; later updates glide from the previous position to the new one.
            val startPosition = busMarker?.position ?: latLng
            val marker = busMarker
            if (marker != null) {
                // The full service data and its id are stored on the marker, and the icon is
                // rebuilt each update so status changes show.
                marker.tag = serviceData
                marker.snippet = serviceData.serviceId

                animateMarkerMove(startPosition, latLng)
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(busIcon))
            }
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        viewBinding.mapView.onLowMemory()
    }

    /**
     * The A and B pins are anchored near their bottom edge, so the tip sits on the point. The
     * camera then fits both ends with 200 px of padding. Before the map is ready all of this is
     * skipped.
     */
    override fun showRouteBounds(from: LatLng, to: LatLng) {
        createMarkerIcon(R.drawable.ic_otp_results_ab_from)?.let {
            googleMap?.addMarker(
                MarkerOptions()
                    .position(from)
                    .icon(it)
                    .anchor(0.5f, 0.9f)
                    .zIndex(2f)
            )
        }

        createMarkerIcon(R.drawable.ic_otp_results_ab_to)?.let {
            googleMap?.addMarker(
                MarkerOptions()
                    .position(to)
                    .icon(it)
                    .anchor(0.5f, 0.9f)
                    .zIndex(2f)
            )
        }

        val builder = LatLngBounds.Builder()
            .include(from)
            .include(to)

        val bounds = builder.build()
        googleMap?.animateCamera(
            CameraUpdateFactory.newLatLngBounds(
                bounds,
                200
            )
        )
    }

    /**
     * Checks run in priority order: niceToHaveNow, then niceToHaveLater, then HIGH, MEDIUM and LOW
     * status. The banner is made visible first and hidden again only when nothing matches, for
     * example a null status with both flags unset.
     */
    override fun showRAGBanner(ragStatus: Status?, niceToHaveNow: Boolean?, niceToHaveLater: Boolean?) = with(viewBinding) {
        ragStatusBanner.visible()

        if (niceToHaveNow == true) {
            footerIcon.setImageResource(R.drawable.ic_nice_to_have)
            summaryText.text = getString(R.string.otp_journey_details_rag_live_summary_nice_now)
            summaryText.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary1c))
            ragStatusBanner.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorNiceToHaveBackground
                )
            )
            trailingIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorPrimary1c))
        } else if (niceToHaveLater == true) {
            footerIcon.setImageResource(R.drawable.ic_nice_to_have)
            summaryText.text = getString(R.string.otp_journey_details_rag_live_summary_nice_later)
            summaryText.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary1c))
            ragStatusBanner.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorNiceToHavePredictionBackground))
            trailingIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorPrimary1c))
        } else if (ragStatus == Status.HIGH) {
            footerIcon.setImageResource(R.drawable.ic_need_to_know)
            summaryText.text = getString(R.string.otp_journey_details_rag_live_summary_need_to_know)
            summaryText.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorSecondary2c))
            ragStatusBanner.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorNeedToKnowBackground))
            trailingIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorSecondary2c))
        } else if (ragStatus == Status.MEDIUM) {
            footerIcon.setImageResource(R.drawable.ic_should_know)
            summaryText.text = getString(R.string.otp_journey_details_rag_live_summary_should_know)
            summaryText.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorSecondary2c))
            ragStatusBanner.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorShouldKnowBackground))
            trailingIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorSecondary2c))
        } else if (ragStatus == Status.LOW) {
            footerIcon.setImageResource(R.drawable.ic_nice_to_know)
            summaryText.text = getString(R.string.otp_journey_details_rag_live_summary_nice_to_know)
            summaryText.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary1c))
            ragStatusBanner.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorNiceToKnowBackground))
            trailingIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorPrimary1c))
        } else {
            hideStatusBanner()
        }
    }

    /**
     * Public, so it can be called directly as well as from showRAGBanner and
     * updateNextBrivivelLeg.
     */
    fun hideStatusBanner() {
        viewBinding.ragStatusBanner.gone()
    }

    /**
     * This selected state is what the header icon's click listener reads to choose between adding
     * and removing the favourite.
     */
    override fun setFavouriteButtonState(isFavourite: Boolean) {
        viewBinding.headerIcon.isSelected = isFavourite
    }

    /**
     * Every message shown here also sets the "favourite_updated" result to true, whatever the
     * string id.
     */
    override fun showMessage(stringId: Int) {
        Toast.makeText(context, getString(stringId), Toast.LENGTH_SHORT).show()
        setNavigationResult(key = "favourite_updated", result = true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection happens in onAttach, before onCreate and view creation, so injected members
        // are set before the later callbacks use them.
        fragmentComponents.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built, for the bottom-sheet
        // theme to apply.
        setStyle(STYLE_NORMAL, R.style.CustomMaterialBottomSheetDialog)
    }

    companion object
}
