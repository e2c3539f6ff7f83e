/*
 * Turns an itinerary and its two end locations into a Journey for display, published through
 * LiveData. It also sets a flag for whether the planner cache holds any service-disruption
 * situations for that itinerary. loadItinerary stores the itinerary that getServiceForLeg
 * searches. Until the first load, that lookup returns null, and each later load replaces the
 * stored itinerary.
 */
package com.brivivel.sydera.views.planner.slidingpanel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.sydera.core.DispatchersProvider
import com.brivivel.sydera.logic.alerts.AlertManager
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.model.itinerary.Itinerary
import com.brivivel.sydera.model.itinerary.Service
import com.brivivel.sydera.model.itinerary.Situation
import com.brivivel.sydera.views.core.model.journey.Journey
import com.brivivel.sydera.views.core.model.journey.JourneyDetails
import com.brivivel.sydera.views.core.model.journey.JourneyLeg
import com.brivivel.sydera.views.core.model.journey.createJourneyDetails
import com.brivivel.sydera.views.core.model.journey.createJourneyLeg
import com.brivivel.sydera.views.core.model.journey.createPaymentDetails
import com.brivivel.sydera.views.core.model.payment.PaymentDetails
import com.brivivel.sydera.views.planner.PlannerCache

class JourneyDetailsSlidingViewModel(
    val secureUserInfoManager: SecureUserInfoManager,
    val alertManager: AlertManager,
    val dispatchersProvider: DispatchersProvider
) : ViewModel() {

    /**
     * Kept so that display legs can be mapped back to model legs and their services.
     */
    private var itinerary: Itinerary? = null

    val journey = MutableLiveData<Journey>()

    /**
     * True only when the cache has at least one ServiceDisruption situation for the loaded
     * itinerary; false when it has none or has no entry at all.
     */
    val tripDisruptionsAvailable = MutableLiveData<Boolean>()

    /**
     * Returns the service disruptions held in the cache for the given itinerary,
     * or null when the cache has no situations for it.
     *
     * @param cache planner cache holding the situations
     * @param itineraryId journey identifier
     */
    private fun findServiceDisruptions(cache: PlannerCache, itineraryId: String?): List<Situation>? {
        return cache.getSituationsFor(itineraryId)?.situations?.filter {
            it.category == Situation.SituationCategory.ServiceDisruption
        }
    }

    /**
     * A null fullText on either location becomes an empty string. previousLeg is null for the
     * first leg because getOrNull(-1) returns null.
     */
    private fun buildJourney(itinerary: Itinerary, origin: SCLocation, destination: SCLocation) =
        Journey(
            journeyDetails = JourneyDetails.createJourneyDetails(
                itinerary,
                origin.fullText ?: "",
                destination.fullText ?: ""
            ),
            paymentDetails = PaymentDetails.createPaymentDetails(itinerary, secureUserInfoManager.isCorporateEnabled),
            journeyLegs = itinerary.legs.mapIndexed { index, leg ->
                val previousLeg = itinerary.legs.getOrNull(index - 1)
                // The current-location flags apply only to the first leg's origin and the last
                // leg's destination; a single leg is both first and last, so it can carry both.
                val isFirstLeg = index == 0
                val isLastLeg = index == itinerary.legs.lastIndex
                createJourneyLeg(
                    leg,
                    previousLeg,
                    isFirstLeg && origin.isCurrentLocation,
                    isLastLeg && destination.isCurrentLocation,
                )
            }
        )

    /**
     * Matches a leg by both board and alight times, and the first such leg wins. Returns null when
     * nothing is loaded, no leg matches or the leg has no trip.
     */
    fun getServiceForLeg(journeyLeg: JourneyLeg): Service? {
        return itinerary?.legs?.firstOrNull {
            it.legBoard.time == journeyLeg.departsTime
                    && it.legAlight.time == journeyLeg.arrivesTime
        }?.trip?.service
    }

    fun loadItinerary(
        itinerary: Itinerary,
        locationFrom: SCLocation,
        locationTo: SCLocation,
        plannerCache: PlannerCache
    ) {
        this.itinerary = itinerary
        journey.value = buildJourney(itinerary, locationFrom, locationTo)

        val disruptions = findServiceDisruptions(plannerCache, itinerary.itineraryId)
        // isNullOrEmpty treats a missing cache entry the same as an empty list of disruptions.
        tripDisruptionsAvailable.value = !disruptions.isNullOrEmpty()
    }
}
