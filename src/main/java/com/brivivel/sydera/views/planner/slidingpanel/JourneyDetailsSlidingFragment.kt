/*
 * Shows one planned journey in a sliding panel: origin, destination, number of changes, trip time,
 * a walking summary and an estimated CO2 saving. newInstance packs an itinerary and two locations
 * into arguments. onCreate injects dependencies, builds the view model and hands it those
 * arguments. onViewCreated observes the view model's journey and disruption flag and draws them.
 * Taps in the leg list restart the tab activity on a stop or a service. Facility requests go to
 * whichever displayer was set last.
 */
package com.brivivel.sydera.views.planner.slidingpanel

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider

import com.brivivel.sydera.R
import com.brivivel.sydera.model.itinerary.Facility
import com.brivivel.sydera.databinding.ViewTripDetailsBinding
import com.brivivel.sydera.logic.CO2SavingsCalculator
import com.brivivel.sydera.logic.location.LocationLiveData
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.model.itinerary.Itinerary
import com.brivivel.sydera.model.stopevent.Stop
import com.brivivel.sydera.navigation.JourneyNavigator
import com.brivivel.sydera.utils.formatHHmmRounded
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.base.BaseFragmentWithTopBar
import com.brivivel.sydera.views.core.model.journey.Journey
import com.brivivel.sydera.views.core.model.journey.JourneyDetails
import com.brivivel.sydera.views.core.model.journey.JourneyLeg
import com.brivivel.sydera.views.core.model.journey.TransportMode
import com.brivivel.sydera.views.core.mvvm.ViewModelFactory
import com.brivivel.sydera.views.home.TabActivity
import com.brivivel.sydera.views.planner.FacilitiesExpandedView
import com.brivivel.sydera.views.planner.PlannerCache

import java.text.NumberFormat
import java.util.Locale

import javax.inject.Inject

/**
 * Acts as the leg list's listener, so every leg tap or facilities request from tripLegList arrives
 * in the override methods below.
 */
class JourneyDetailsSlidingFragment(
) : BaseFragmentWithTopBar(R.layout.view_trip_details), TripLegListView.TripLegListListener {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var locationLiveData: LocationLiveData

    @Inject
    lateinit var plannerCache: PlannerCache

    private lateinit var viewModel: JourneyDetailsSlidingViewModel
    /**
     * The binding comes from ViewTripDetailsBinding::bind via the delegate, so it is only read
     * from view-time code such as observers, listeners and the banner methods.
     */
    private val binding by FragmentViewBindingDelegate(this, ViewTripDetailsBinding::bind)
    private val navigator: JourneyNavigator<JourneyDetailsSlidingFragment>
            by lazy { JourneyNavigator(this) }
    private val co2Calculator: CO2SavingsCalculator = CO2SavingsCalculator()
    /**
     * While this is null, showFacilities silently drops the request.
     */
    private var displayer: FacilitiesExpandedView.FacilitiesDisplayer? = null

    companion object {
        private const val ITINERARY = "itinerary"
        private const val LOCATION_FROM = "locationFrom"
        private const val LOCATION_TO = "locationTo"

        fun newInstance(
            itinerary: Itinerary?,
            locationFrom: SCLocation,
            locationTo: SCLocation
        ): JourneyDetailsSlidingFragment {
            val args = Bundle().apply {
                putSerializable(ITINERARY, itinerary)
                putSerializable(LOCATION_FROM, locationFrom)
                putSerializable(LOCATION_TO, locationTo)
            }
            // The data goes through the arguments Bundle rather than the constructor, so
            // loadArguments can read it again in onCreate.
            return JourneyDetailsSlidingFragment().apply { arguments = args }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the next line, because viewModelFactory is a lateinit field
        // filled by it.
        createFragmentComponents().inject(this)
        viewModel =
            ViewModelProvider(this, viewModelFactory)[JourneyDetailsSlidingViewModel::class.java]
        // Runs after the view model and plannerCache exist, since loadArguments passes both on.
        loadArguments()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {
            // Observing with viewLifecycleOwner ties updates to the view's life, so no callback
            // touches the binding after the view is destroyed.
            journey.observe(viewLifecycleOwner) { displayJourney(it) }
            tripDisruptionsAvailable.observe(viewLifecycleOwner) {
                handleDisruptions(it)
            }
        }
        binding.tripLegList.setListener(this)
        savedInstanceState?.clear() // don't allow trip details journey list to restore state
    }

    private fun loadArguments() {
        // When arguments are null nothing is loaded here, and the panel stays empty until
        // setItinerary is called.
        arguments?.let {
            val itinerary = it.getSerializable(ITINERARY) as Itinerary
            val locationFrom = it.getSerializable(LOCATION_FROM) as SCLocation
            val locationTo = it.getSerializable(LOCATION_TO) as SCLocation

            viewModel.loadItinerary(itinerary, locationFrom, locationTo, plannerCache)
        }
    }

    private fun displayJourney(journey: Journey) = with(journey) {
        val details = journeyDetails
        val payment = paymentDetails
        val legs = journeyLegs

        // Each new journey value redraws the header, the leg list, the walking summary and the CO2
        // line.
        bindDetails(details)
        binding.tripLegList.setData(legs)
        updateWalkingSummary(legs)

        // Only bus and coach legs count towards CO2. For example, bus 3000 m, walk 800 m and coach
        // 12000 m give 15000 m.
        val totalDistance = legs
            .filter { it.transportMode == TransportMode.BUS || it.transportMode == TransportMode.COACH }
            .sumBy { it.legPathTotalDistance }
        showCo2ForDistance(totalDistance)
    }

    private fun bindDetails(details: JourneyDetails) = with(binding) {
        textFourth.text = details.locationFromName
        textFourth.contentDescription = "From ${details.locationFromName}"
        textThird.text = details.locationToName
        textThird.contentDescription = "To ${details.locationToName}"
        // Zero changes shows the direct-trip string. Otherwise the plural is picked by the count,
        // which also fills the format, so 2 uses the "other" form with 2.
        textFirst.text = formatChangesCount(details.numberOfChanges)
        textNinth.text = details.totalTripMillis.formatHHmmRounded()
        textNinth.contentDescription = "Trip time ${details.totalTripMillis.formatHHmmRounded()}"
    }

    private fun handleDisruptions(show: Boolean) = with(binding.disruptionContainer) {
        isVisible = show
        if (show) {
            setOnClickListener {
                navigator.navigateToDisruptions()
            }
        }
    }

    private fun formatNumber(number: Int) =
        NumberFormat.getInstance(Locale.UK).format(number)

    private fun formatChangesCount(numberOfChanges: Int) =
        if (numberOfChanges == 0) {
            resources.getString(R.string.journey_result_direct_trip)
        } else {
            resources.getQuantityString(
                R.plurals.journey_result_changes_count,
                numberOfChanges,
                numberOfChanges
            )
        }

    private fun showCo2ForDistance(totalDistanceMeters: Int) {
        val savings = co2Calculator.calculateCo2Savings(totalDistanceMeters)
        showCo2Savings(savings)
    }

    private fun showCo2Savings(co2InGrams: Int) = with(binding) {
        // The CO2 row is shown for every journey, even when no bus or coach distance gives a
        // saving of whatever the calculator returns for 0.
        co2InfoContainer.isVisible = true
        textSecond.text = getString(R.string.tripdetails_co2_savings, formatNumber(co2InGrams))
    }

    private fun updateWalkingSummary(journeyLegs: List<JourneyLeg>) = with(binding) {
        // calculate walking summary
        var totalSteps = 0
        var totalDurationInMins = 0L
        // Only WALK legs add to the totals. For example, legs of 600 steps over 5 min and 900
        // steps over 8 min give 1500 steps over 13 min.
        journeyLegs
            .filter { it.transportMode == TransportMode.WALK }
            .forEach { leg ->
                totalSteps += leg.stepsCount
                totalDurationInMins += leg.walkingTimeInMin
            }
        // Both totals must be positive. 1200 steps with 0 minutes, or no walking legs at all,
        // hides the whole row.
        if (totalSteps > 0 && totalDurationInMins > 0) {
            totalWalkingContainer.isVisible = true
            // The minutes pick the plural form, as an Int, and are also the first format argument.
            // The steps, formatted with UK grouping, are the second.
            textSeventh.text = resources.getQuantityString(
                R.plurals.journey_detail_info_walking,
                totalDurationInMins.toInt(),
                totalDurationInMins,
                formatNumber(totalSteps)
            )
        } else {
            totalWalkingContainer.isVisible = false
        }
    }

    fun showStatusBannerWithTextSize(
        @StringRes text: Int,
        @ColorRes containerColor: Int,
        showSymbol: Boolean,
        textSize: Float
    ) = with(binding) {
        // The shared banner setup runs first, then only the text size changes, read as scaled
        // pixels.
        showStatusBanner(text, containerColor, showSymbol)
        textFifth.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
    }

    fun showStatusBanner(
        @StringRes text: Int,
        @ColorRes containerColor: Int,
        showSymbol: Boolean
    ) = with(binding) {
        warningIconBanner.isVisible = showSymbol
        textFifth.setText(text)
        // containerColor is a resource id, so it is resolved against the context to a colour value
        // before it is applied.
        val color = ContextCompat.getColor(requireContext(), containerColor)
        statusBannerLayout.setBackgroundColor(color)
        statusBannerLayout.visible()
    }

    override fun onLegSelected(journeyLeg: JourneyLeg) {
        // The arriving station, its geo code and the alighting label build a Stop that opens the
        // tab activity.
        val helperIntent = TabActivity.getStartIntentWithStop(requireContext(),
                6001,
                Stop().apply {
                    name = journeyLeg.arrivesStation
                    geoCode = journeyLeg.arrivesGeoCode
                    stopLabel = journeyLeg.alightStopLabel
                })
        // NEW_TASK with CLEAR_TASK clears the existing task, so the tab activity starts as the
        // only activity in a fresh task.
        helperIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(helperIntent)
    }

    override fun onLegDeselected(journeyLeg: JourneyLeg) {
        val service = viewModel.getServiceForLeg(journeyLeg)
        // A leg with no service from the view model is ignored, and no activity starts.
        if (service == null) {
            return
        } else {
            val helperIntent = TabActivity.getStartIntentWithService(requireContext(), service)
            helperIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(helperIntent)
        }
    }

    override fun onLegDetailsRequested(journeyLeg: JourneyLeg) {
        // Works like onLegSelected but uses the departure station, its geo code and the boarding
        // label.
        val helperIntent = TabActivity.getStartIntentWithStop(requireContext(),
                6001,
                Stop().apply {
                    name = journeyLeg.departStation
                    geoCode = journeyLeg.departGeoCode
                    stopLabel = journeyLeg.boardStopLabel
                })
        helperIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(helperIntent)
    }

    fun setDisplayer(displayer: FacilitiesExpandedView.FacilitiesDisplayer?) {
        this.displayer = displayer
    }

    fun setItinerary(
            itinerary: Itinerary, _facilitiesDisplayer: FacilitiesExpandedView.FacilitiesDisplayer?,
            locationFrom: SCLocation,
            locationTo: SCLocation
    ) {
        // Reloads through the view model, so the journey observer redraws the panel. It must be
        // called after onCreate, because viewModel is lateinit.
        viewModel.loadItinerary(itinerary, locationFrom, locationTo, plannerCache)
        displayer = _facilitiesDisplayer
    }

    override fun showFacilities(facilities: List<Facility>, position: Int, legCount: Int) {
        // Passes the leg's facilities, its position and the leg count straight on to the current
        // displayer, if any.
        displayer?.onFacilitiesSelected(facilities, position, legCount)
    }
}
