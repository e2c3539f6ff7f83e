/*
 * Turns a location into a map of passenger classes in one reactive chain. It reverse-geocodes the
 * location's coordinates, turns the first address into a city name through MyLocationManager, and
 * stores that name in UI preferences. It then requests the classes for that town from the ticket
 * service and converts the typed response into a map keyed by class code. The geocoder call runs
 * lazily inside the chain, so nothing happens until the Single is subscribed.
 */
package com.brivivel.sydera.logic.usecase.planner

import android.location.Address
import android.location.Geocoder

import com.brivivel.core.model.tickets.PassengerClass
import com.brivivel.sydera.dagger.scopes.ApplicationScope
import com.brivivel.sydera.logic.TicketServiceRepository
import com.brivivel.sydera.logic.location.MyLocationManager
import com.brivivel.sydera.logic.usecase.UseCaseSingle
import com.brivivel.sydera.model.common.BaseHeaderResponse
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.model.preferences.UIPrefs
import com.brivivel.sydera.model.tickets.PassengerClassesForLocationResponse

import java.io.IOException

import io.reactivex.Single

import timber.log.Timber

@ApplicationScope
class GetPassengerClassesForLocationUseCase(
    private val myLocationManager: MyLocationManager,
    private val ticketServiceRepository: TicketServiceRepository,
    private val geocoder: Geocoder,
    private val uiPrefs: UIPrefs
) : UseCaseSingle<Map<PassengerClass.Code, PassengerClass>, SCLocation>() {

    override fun buildSingle(param: SCLocation): Single<Map<PassengerClass.Code, PassengerClass>> {
        // Each filter makes the chain a Maybe, and the next flatMapSingle fails with
        // NoSuchElementException when it is empty. So a missing geocode, no addresses or an empty
        // city name end as an error, not as an empty map.
        return Single.just(param)
            .filter { location -> location.geocode != null }
            .flatMapSingle { location -> fetchPassengerClasses(location) }
            .filter { addresses -> !addresses.isEmpty() }
            .map { addresses -> addresses[0] }
            .flatMapSingle { address -> myLocationManager.toCityNameSingle(address) }
            .filter { name -> name.isNotEmpty() }
            .map { name ->
                uiPrefs.postTownName().put(name)
                // The name is saved before the ticket request, so it stays stored even if that
                // request later fails.
                name
            }
            .flatMapSingle { townName -> ticketServiceRepository.getPassengerClassesForLocationReactive(townName) }
            .map { response -> requirePassengerClassesResponse(response) }
            .map { response -> response.toPassengerClassesMap() }
            .doOnEvent { map, throwable ->
                Timber.d(
                    "Passenger classes: %s, throwable: %s",
                    map,
                    throwable)
            }
    }

    fun getPassengerClassesForLocation(param: SCLocation): Single<Map<PassengerClass.Code, PassengerClass>> {
        return buildSingle(param)
    }

    /**
     * Any response that is not a PassengerClassesForLocationResponse throws. The errorInfo
     * description becomes the message only when the response reports failure and carries
     * errorInfo; otherwise a generic message is used.
     */
    private fun requirePassengerClassesResponse(response: BaseHeaderResponse): PassengerClassesForLocationResponse {
        return response as? PassengerClassesForLocationResponse
            ?: if (response.success() || response.errorInfo == null) {
                throw IllegalStateException("Error loading passenger classes for location")
            } else {
                throw IllegalStateException(response.errorInfo!!.description.toString())
            }
    }

    /**
     * Requests at most one address; a location without a geocode, or a null or empty geocoder
     * result, yields an empty list.
     */
    @Throws(IOException::class)
    private fun reverseGeocodeAddresses(location: SCLocation): List<Address> {
        val addresses = mutableListOf<Address>()
        location.geocode?.let { geocode ->
            val locationAddresses = geocoder.getFromLocation(geocode.latitude, geocode.longitude, 1)
            if (locationAddresses != null && !locationAddresses.isEmpty()) {
                addresses.addAll(locationAddresses)
            }
        }
        return addresses.toList()
    }

    /**
     * fromCallable defers the blocking geocoder call until subscription and turns a thrown
     * IOException into an error signal of the Single.
     */
    private fun fetchPassengerClasses(location: SCLocation) =
        Single.fromCallable { reverseGeocodeAddresses(location) }
}
