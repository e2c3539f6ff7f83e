/*
 * Drives the journey details screen from the stored plan connection. It draws each leg's decoded
 * polyline, frames the route, toggles a favourite for the repository's current origin and
 * destination, and finds and then polls a live vehicle for a leg. Every subscription goes to
 * addDisposable, so its lifetime follows the base presenter. Vehicle tracking runs in two steps:
 * trackVehicleForLeg matches one vehicle, then startVehicleTracking polls for that fleet number.
 * View calls use view?, so results that arrive with no view attached are dropped.
 */
package com.brivivel.sydera.views.plannernew.details

import com.google.android.gms.maps.model.LatLng
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.R
import com.brivivel.sydera.basemvp.BasePresenter
import com.brivivel.sydera.logic.JourneyRepository
import com.brivivel.sydera.logic.BrivivelTagManager
import com.brivivel.sydera.logic.favourites.FavouritesManager
import com.brivivel.sydera.logic.usecase.planner.FindVehiclesUseCase
import com.brivivel.sydera.model.planner.Itinerary
import com.brivivel.sydera.model.planner.Leg
import com.brivivel.sydera.model.planner.Mode
import com.brivivel.sydera.views.plannernew.JourneyPlannerStore
import java.util.Date
import java.util.concurrent.TimeUnit
import com.google.maps.android.PolyUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class JourneyDetailsNewPresenter(
    private val journeyRepository: JourneyRepository,
    private val favouritesManager: FavouritesManager,
    private val journeyPlannerStore: JourneyPlannerStore,
    val brivivelTagManager: BrivivelTagManager,
    private val findVehiclesUseCase: FindVehiclesUseCase
) : BasePresenter<JourneyDetailsNewView>() {

    /**
     * Holds only the newest polling subscription, so a later startVehicleTracking call can dispose
     * the previous poll before replacing it.
     */
    private var trackingDisposable: Disposable? = null

    fun getItinerary(index: Int): Itinerary? {
        // Gives null when the connection or its edges are null, but get throws when the index is
        // outside the edges list.
        return journeyPlannerStore.planConnection?.edges?.get(index)?.node
    }

    private fun getLegType(leg: Leg): LegType {
        return when {
            // Walking is checked first, so a walking leg is never classed as a Brivivel leg.
            leg.mode == Mode.WALK -> LegType.WALK
            leg.isBrivivelLeg -> LegType.BRIVIVEL
            else -> LegType.OTHER
        }
    }

    fun showItinerary(index: Int) {
        val itinerary = getItinerary(index)
        // Legs without encoded points are skipped; each other leg is decoded into LatLng points
        // and drawn with its type.
        itinerary?.legs?.forEach { leg ->
            leg.legGeometry?.points?.let { encoded ->
                view?.showLegGeometry(PolyUtil.decode(encoded), getLegType(leg))
            }
        }
        // Bounds come only from the first leg's start and the last leg's end, so intermediate legs
        // do not widen them.
        val legsOriginLat = itinerary?.legs?.firstOrNull()?.from?.lat
        val legsOriginLng = itinerary?.legs?.firstOrNull()?.from?.lon
        val legsDestinationLat = itinerary?.legs?.lastOrNull()?.to?.lat
        val legsDestinationLng = itinerary?.legs?.lastOrNull()?.to?.lon

        // If any coordinate is null, including when the itinerary has no legs, no bounds are
        // shown.
        if (legsOriginLat != null && legsOriginLng != null && legsDestinationLat != null && legsDestinationLng != null) {
            view?.showRouteBounds(
                LatLng(legsOriginLat, legsOriginLng),
                LatLng(legsDestinationLat, legsDestinationLng)
            )
        }
    }

    fun trackVehicleForLeg(service: String, leg: Leg) {
        val disposable = findVehiclesUseCase.fetchVehicles(service = service, tripId = null)
            .subscribe(
                { busResponse ->
                    val originAtco = leg.trip?.stoptimes?.firstOrNull()?.stop?.gtfsId?.substringBefore(":")
                    // The origin code is the first stoptime's gtfsId up to its first colon, or the
                    // whole id if it has none. A vehicle matches only when its stop reference
                    // equals that code and its aimed departure, read as epoch milliseconds, equals
                    // the leg's departure Date.
                    val foundService = busResponse.services.find { vehicle ->
                        vehicle.originStopReference == originAtco &&
                                vehicle.aimedOriginStopDepartureTime?.toLongOrNull()?.let { Date(it) } == leg.getOriginDepartureTime()
                    }

                    // When nothing matched, the view gets null, and tracking still starts with a
                    // null fleet number.
                    view?.showVehicle(foundService)
                    startVehicleTracking(service, foundService?.fleetNumber)
                },
                { error -> Timber.d(error) }
            )

        addDisposable(disposable)
    }

    fun addFavourite() {
        val origin = journeyRepository.originSCLocation
        val destination = journeyRepository.destinationSCLocation
        // Without both locations nothing is saved and no message is shown.
        if (origin == null || destination == null) return

        val addFavouriteJourney = favouritesManager.addFavouriteJourney(origin, destination)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { success ->
                    if (success == true) {
                        // Only a true result updates the button; false or null leaves the UI
                        // unchanged.
                        view?.setFavouriteButtonState(true)
                        view?.showMessage(R.string.favourite_journey_added)
                    }
                },
                { error ->
                    CrashlyticsLogger.logException(error)
                    // Failures are logged and shown as a generic message, and the button state is
                    // left as it was.
                    view?.showMessage(R.string.api_general_fail_message)
                }
            )
        addDisposable(addFavouriteJourney)
    }

    fun updateFavouriteState() {
        val favouriteJourneys = favouritesManager.favouriteJourneys
        // The check compares with equals against the stored favourites; an empty list gives false.
        val isFavourite = favouriteJourneys.any { journey ->
            journey.originLocation == journeyRepository.originSCLocation
                    && journey.destinationLocation == journeyRepository.destinationSCLocation
        }

        view?.setFavouriteButtonState(isFavourite)
    }

    fun removeFavourite() {
        val origin = journeyRepository.originSCLocation
        val destination = journeyRepository.destinationSCLocation
        if (origin == null || destination == null) return

        val removeFavouriteJourney = favouritesManager.removeFavouriteJourney(origin, destination)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { success ->
                    if (success) {
                        // This mirrors addFavourite: only a true result clears the button state
                        // and confirms the removal.
                        view?.setFavouriteButtonState(false)
                        view?.showMessage(R.string.favourite_journey_removed)
                    }
                },
                { error ->
                    CrashlyticsLogger.logException(error)
                    view?.showMessage(R.string.api_general_fail_message)
                }
            )
        addDisposable(removeFavouriteJourney)
    }

    /**
     * Polls every 20 seconds for the single vehicle matched by fleet number; a null fleet number
     * still starts polling. The subscription lives until tracking starts again or the presenter's
     * disposables are cleared.
     */
    private fun startVehicleTracking(serviceNumber: String, fleetNumber: Int?) {
        // The request is built once, and the same observable is resubscribed on every tick.
        val vehicles = findVehiclesUseCase.fetchVehicles(
            service = serviceNumber,
            tripId = null,
            fleetId = fleetNumber
        )

        // Re-fetch the vehicles every 20 seconds
        Observable.timer(20, TimeUnit.SECONDS).repeat().flatMap {
            // timer emits once after 20 seconds and repeat restarts it, so the first refresh comes
            // 20 seconds after the match, not at once.
            vehicles
        }.map {
            // With a null fleetNumber, this picks the first service whose fleetNumber is also
            // null.
            it.services.firstOrNull { serviceItem ->
                serviceItem.fleetNumber == fleetNumber
            }?.also { service ->
                view?.showVehicle(service)
            }
            // The response passes through unchanged; the view update is a side effect, because
            // subscribe ignores the values.
            it
        }.subscribe({}, { error -> Timber.d(error) }).also {
            // Disposing first keeps a single active poll across repeated calls; the disposed
            // subscription stays in the base disposables.
            trackingDisposable?.dispose()
            trackingDisposable = it
            addDisposable(it)
        }
    }

    /**
     * The classification getLegType produces and showLegGeometry receives.
     */
    enum class LegType {
        WALK, BRIVIVEL, OTHER
    }

    companion object
}
