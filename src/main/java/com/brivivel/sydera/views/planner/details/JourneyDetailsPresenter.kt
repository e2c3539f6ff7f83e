/*
 * Presenter for a journey details screen: it draws an itinerary's route and KML on a GoogleMap,
 * fits the camera to the route, polls vehicle data for a service and chooses which status panel
 * the view shows. The entry point is loadServiceVehicles, which picks a view state, draws the
 * route and then loads the service timetable to add stop markers and the service KML. The methods
 * share mutable state: bounds are set by each route drawing, overviewMode is switched by the zoom
 * methods, and the bus marker is included whenever bounds are padded. The map handed to MapsUtils
 * is whatever setMap last stored, and null before that. Every subscription except the timetable
 * use case goes into the inherited compositeDisposable.
 */
package com.brivivel.sydera.views.planner.details

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.KmlRepository
import com.brivivel.sydera.logic.TisServiceManager
import com.brivivel.sydera.logic.favourites.FavouritesManager
import com.brivivel.sydera.logic.mvp.BasePresenter
import com.brivivel.sydera.logic.mvp.EmptyViewState
import com.brivivel.sydera.logic.usecase.livetimes.FindServiceTimetableUseCase
import com.brivivel.sydera.logic.usecase.livetimes.ServiceTimetableFindingResults
import com.brivivel.sydera.logic.usecase.planner.FindVehiclesUseCase
import com.brivivel.sydera.logic.usecase.planner.GetKmlUseCase
import com.brivivel.sydera.model.busservice.BusResponse
import com.brivivel.sydera.model.busservice.ServiceData
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteJourney
import com.brivivel.sydera.model.itinerary.Itinerary
import com.brivivel.sydera.model.itinerary.ItineraryLeg
import com.brivivel.sydera.model.itinerary.Status
import com.brivivel.sydera.model.sckml.Kml
import com.brivivel.sydera.service.VehiclesApiService
import com.brivivel.sydera.utils.maps.MapsUtils
import com.brivivel.sydera.utils.maps.TimetableResultUtils
import com.brivivel.sydera.views.core.model.journey.ticketPurchaseControl
import com.brivivel.sydera.views.core.model.payment.PaymentDetails
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.io.Serializable
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class JourneyDetailsPresenter(private val application: SCApplication) :
    BasePresenter<JourneyDetailsView, EmptyViewState>() {

    companion object {
        /**
         * BOUNDS_PADDING_RATIO is used only for the southern edge when padBounds is not zooming
         * out. The other edges use a fixed 0.1.
         */
        private const val BOUNDS_PADDING_RATIO = 1.1
        private const val DEFAULT_ZOOM_OUT_BORDER = 50
        private const val BUS_ROUTE_ZOOM_OUT_BORDER = 30
    }

    @Inject
    lateinit var kmlRepository: KmlRepository
    @Inject
    lateinit var tisServiceManager: TisServiceManager
    @Inject
    lateinit var secureUserInfoManager: SecureUserInfoManager
    @Inject
    lateinit var vehiclesApiService: VehiclesApiService
    @Inject
    lateinit var favouritesManager: FavouritesManager
    @Inject
    lateinit var findVehiclesUseCase: FindVehiclesUseCase
    @Inject
    lateinit var getKmlUseCase: GetKmlUseCase
    @Inject
    lateinit var findServiceTimetableUseCase: FindServiceTimetableUseCase

    /**
     * These are the bounds of the route drawn most recently. The camera methods do nothing while
     * this is null.
     */
    private var bounds: LatLngBounds? = null

    /**
     * This is set by zoomInToRoute and cleared by zoomOutToRoute. fitMapToBounds reads it, so
     * refreshes keep the last chosen padding.
     */
    private var overviewMode: Boolean = false

    /**
     * When set, this marker's position is added to every padded bounds, so the camera keeps the
     * bus in view.
     */
    private var newCurrentBusMarker: Marker? = null

    private var map: GoogleMap? = null

    /**
     * This holds the current polling chain, so that starting a new poll can stop the old one.
     */
    private var vehiclePositionsDisposable: Disposable? = null

    init {
        // This injection has to run before any lateinit field is read, which is why it sits in the
        // constructor path.
        application.appComponents.inject(this)
    }

    private fun addItineraryToMap(itinerary: Itinerary) {
        val mapsUtils = MapsUtils()
        // This replaces the shared bounds with those returned for the itinerary, then re-fits the
        // camera.
        bounds = mapsUtils.addToMap(application.applicationContext, map, itinerary, null)
        fitMapToBounds()
    }

    private fun addKmlToMap(kml: Kml) {
        val mapsUtils = MapsUtils()
        bounds = mapsUtils.addToMap(application.applicationContext, map, kml, null, null)
        fitMapToBounds()
    }

    // Pads the route bounds and includes the current bus marker, if any
    private fun padBounds(bounds: LatLngBounds, zoomingOut: Boolean): LatLngBounds {
        val southwest = bounds.southwest
        val northeast = bounds.northeast
        // Latitudes go from southwest 10 to northeast 20, and longitudes from 100 to 110. The
        // latitude span gives -10. When zooming out, the southwest latitude becomes 9 and the
        // northeast becomes 21. Otherwise the ratio gives an offset of -11, so the southwest
        // latitude becomes -1, a much larger southern margin. Longitudes become 99 and 111 in both
        // cases.
        val southwestLatitudeOffset = if (zoomingOut) {
            (southwest.latitude - northeast.latitude) * 0.1
        } else {
            (southwest.latitude - northeast.latitude) * BOUNDS_PADDING_RATIO
        }
        val northeastLatitudeOffset = (southwest.latitude - northeast.latitude) * 0.1
        val longitudeOffset = (southwest.longitude - northeast.longitude) * 0.1
        val newSouthwest = LatLng(southwest.latitude + southwestLatitudeOffset, southwest.longitude + longitudeOffset)
        val newNortheast = LatLng(northeast.latitude - northeastLatitudeOffset, northeast.longitude - longitudeOffset)
        val builder = LatLngBounds.Builder()
        builder.include(newNortheast).include(newSouthwest)
        newCurrentBusMarker?.let { builder.include(it.position) }
        return builder.build()
    }

    private fun hasDeparted(itinerary: Itinerary): Boolean {
        // The start time is the estimated departure at the first stop of the first vehicle leg. If
        // any link in that chain is null, the itinerary's tripEnd is used instead. If no date is
        // found, the result is false.
        val tripStart = itinerary.legs.firstOrNull { leg ->
            leg?.transportMode?.isVehicle == true
        }?.trip?.tripStopsWrapper?.place?.firstOrNull()?.estimatedDepartureTime ?: itinerary.tripEnd
        val tripStartBeforeNow = tripStart?.before(Date()) == true
        return tripStartBeforeNow
    }

    private fun isStartingLater(data: ServiceData?, itinerary: Itinerary): Boolean {
        // The aimed departure string is read as epoch milliseconds. When the data or the field is
        // null, itinerary.tripStart is used.
        val departureTime = data?.aimedOriginStopDepartureTime?.let { Date(it.toLong()) } ?: itinerary.tripStart
        return departureTime?.after(Date()) == true
    }

    private fun allLegStopsCancelled(itinerary: Itinerary): Boolean {
        // An itinerary made only of walk legs counts as fully cancelled, because the list of
        // transport legs is empty.
        val transportLegs = itinerary.legs.filter { it.transportMode != ItineraryLeg.TransportMode.Walk }
        if (transportLegs.isEmpty()) return true
        // The elvis return exits the whole function, so any transport leg without stop data makes
        // the result false. A leg with an empty stop list is not cancelled.
        return transportLegs.all { leg -> leg?.trip?.tripStopsWrapper?.place?.let { places -> places.isNotEmpty() && places.all { it.isCancelled } } ?: return false }
    }

    private fun drawItineraryRoute(itinerary: Itinerary) {
        // The itinerary is drawn first so the camera has bounds at once. If a KML loads later, its
        // bounds replace the itinerary's.
        addItineraryToMap(itinerary)

        val kmlUrl = itinerary.kml
        if (kmlUrl != null) {
            compositeDisposable.add(
                getKmlUseCase.fetchKml(kmlUrl)
                    .subscribe({ kml ->
                        addKmlToMap(kml)
                    }, {
                        // A failed KML fetch is only logged, and the itinerary drawing and its
                        // bounds stay in place.
                        CrashlyticsLogger.logException(it)
                    })
            )
        }
    }

    fun loadServiceVehicles(service: String, tripId: String?, itinerary: Itinerary, serviceId: String) {
        compositeDisposable.add(
            findVehiclesUseCase.fetchVehicles(service, tripId)
                .subscribe({
                    // The vehicle is matched by tripId, so a null tripId matches only services
                    // whose tripId is also null.
                    val data = it.services.firstOrNull { vehicle -> vehicle.tripId == tripId }
                    var status: Status? = data?.status
                    // The order of these cases matters: cancellation wins over alterations, which
                    // win over departure, then a later start. For example, an itinerary that has
                    // departed and also has altered legs takes the altered branch.
                    when {
                        allLegStopsCancelled(itinerary) -> view.hideProgress()
                        itinerary.containsAlteredLegs() -> {
                            if (data != null) {
                                view.showServiceDetails(data, newCurrentBusMarker)
                                // On the altered path, polling starts only when a matching vehicle
                                // was found.
                                loadVehiclePositions(service, tripId, itinerary, data.fleetNumber)
                            }
                            if (itinerary.containsCancelledStops()) {
                                view.hideServiceDetails()
                            } else {
                                view.clearPurchaseViews()
                            }
                        }
                        hasDeparted(itinerary) -> {
                            // Clearing the status means the timetable KML is drawn without a
                            // status.
                            status = null
                            view.showNoJourney()
                        }
                        isStartingLater(data, itinerary) -> {
                            status = null
                            view.showError()
                            loadVehiclePositions(service, tripId, itinerary, data?.fleetNumber)
                        }
                        else -> {
                            view.showServiceDetails(data, newCurrentBusMarker)
                            loadVehiclePositions(service, tripId, itinerary, data?.fleetNumber)
                        }
                    }
                    // The route and timetable load in every branch, including the fully cancelled
                    // one.
                    drawItineraryRoute(itinerary)
                    loadServiceTimetable(serviceId, data?.aimedOriginStopDepartureTime, status)
                }, {
                    // A failed vehicle fetch is only logged at debug level, so no route or
                    // timetable is drawn for this call.
                    Timber.d(it)
                })
        )
    }

    private fun filterBusResponse(itinerary: Itinerary, fleetNumber: Int?, response: BusResponse): BusResponse? {
        // Unlike loadServiceVehicles, this matches the vehicle by fleet number. A null fleetNumber
        // leaves data null.
        val data = response.services.firstOrNull { fleetNumber != null && it.fleetNumber == fleetNumber }
        when {
            allLegStopsCancelled(itinerary) -> {
                view.hideProgress()
                return null
            }
            itinerary.containsAlteredLegs() -> {
                if (data != null) {
                    view.showServiceDetails(data, newCurrentBusMarker)
                }
                if (itinerary.containsCancelledStops()) {
                    view.hideServiceDetails()
                } else {
                    view.clearPurchaseViews()
                }
            }
            hasDeparted(itinerary) -> {
                view.showNoJourney()
                return null
            }
            isStartingLater(data, itinerary) -> {
                view.showError()
            }
            else -> {
                view.showServiceDetails(data, newCurrentBusMarker)
            }
        }
        return response
    }

    private fun loadVehiclePositions(service: String, tripId: String?, itinerary: Itinerary, fleetNumber: Int?) {
        val vehicles = findVehiclesUseCase.fetchVehicles(service, tripId, fleetNumber)
        // The first fetch happens 60 seconds after starting, then every 60 seconds, until polling
        // starts again or compositeDisposable is cleared. A failed fetch is logged and ends polling.
        compositeDisposable.add(
            Observable.timer(60, TimeUnit.SECONDS)
                .repeat()
                .flatMap { vehicles }
                // filter the service and handle warnings
                .doOnNext { response: BusResponse -> filterBusResponse(itinerary, fleetNumber, response) }
                .subscribe({ }, {
                    Timber.d(it)
                }).also {
                    // Disposing the previous chain keeps only one poll running, even when several
                    // branches call this method.
                    vehiclePositionsDisposable?.dispose()
                    vehiclePositionsDisposable = it
                }
        )
    }

    private fun loadAndDrawKml(kml: String, status: Status?) {
        compositeDisposable.add(
            getKmlUseCase.fetchKml(kml).subscribe({ kml ->
                MapsUtils().addToMap(application.applicationContext, map, kml, status, null)
                fitMapToBounds()
            }, {
                CrashlyticsLogger.logException(it)
            })
        )
    }

    private fun loadServiceTimetable(serviceId: String, aimedOriginStopDepartureTime: String?, status: Status?) {
        // A missing or non-numeric time gives a null date, which is passed on as the nearest stop
        // departure time.
        val date = aimedOriginStopDepartureTime?.toLongOrNull()?.let { Date(it) }
        // Disposing first means only the latest timetable request reaches this observer.
        findServiceTimetableUseCase.dispose()
        findServiceTimetableUseCase.execute(
                object : DisposableObserver<ServiceTimetableFindingResults>() {
                    override fun onNext(model: ServiceTimetableFindingResults) {
                        // Only result types 1 and 2 draw anything. Other results are ignored.
                        if (model.resultType == 1 || model.resultType == 2) {
                            val busRouteUIModel = model.busRouteUIModel
                            if (busRouteUIModel != null) {
                                // When there is no KML URL, the method returns before any markers
                                // are added, so nothing is drawn.
                                val kmlUrl = busRouteUIModel.kmlUrl ?: return
                                val markers = TimetableResultUtils.getPlainMarkerOptions(application.applicationContext, model.busRouteUIModel)
                                MapsUtils().addMarkerOptionsToMap(map, markers.toMutableList())
                                loadAndDrawKml(kmlUrl, status)
                            }
                        }
                    }

                    // Timetable errors are swallowed, and the map keeps whatever was drawn before.
                    override fun onError(e: Throwable) { }
                    override fun onComplete() { }
                },
                    FindServiceTimetableUseCase.Params.builder()
                    .setAutoRefreshed(false)
                    .setServiceId(serviceId)
                    .setNearestStopDepartureTime(date)
                    .setUsePreviousBusStopOnFindingNearby(false)
                    .build()
            )
    }

    override fun createInitialViewState(): EmptyViewState = EmptyViewState()

    @Suppress("UNCHECKED_CAST")
    fun loadItineraries(itinerariesCacheId: Serializable) = tisServiceManager.getCachedList(itinerariesCacheId) as List<Itinerary>

    fun setMap(mMap: GoogleMap) {
        map = mMap
    }

    fun setNewCurrentBusMarker(marker: Marker?) {
        newCurrentBusMarker = marker
    }

    private fun fitMapToBounds(){
        bounds?.let {
            // The padding follows overviewMode, but the border is always the default and the
            // view's journey-details path is always used.
            val cameraUpdate = CameraUpdateFactory.newLatLngBounds(padBounds(it, overviewMode), DEFAULT_ZOOM_OUT_BORDER)
            view.showJourneyDetails(cameraUpdate)
        }
    }

    fun refreshBounds() {
        fitMapToBounds()
    }

    fun zoomOutToRoute() {
        bounds?.let {
            // This always uses the wider southern padding and the fare-info view path, and it
            // leaves later refreshes in the same mode.
            val cameraUpdate = CameraUpdateFactory.newLatLngBounds(padBounds(it, false), DEFAULT_ZOOM_OUT_BORDER)
            view.showFareInfo(cameraUpdate)
        }
        overviewMode = false
    }

    fun zoomInToRoute() {
        bounds?.let {
            // This uses the smaller padding and a smaller border, and it marks overview mode so
            // refreshBounds keeps this framing.
            val cameraUpdate = CameraUpdateFactory.newLatLngBounds(padBounds(it, true), BUS_ROUTE_ZOOM_OUT_BORDER)
            view.showJourneyDetails(cameraUpdate)
        }
        overviewMode = true
    }

    fun setUpPaymentDetails(itinerary: Itinerary) {
        // The purchase control depends on the itinerary and on whether corporate use is enabled
        // for the stored user.
        view.setPurchaseViews(PaymentDetails(itinerary.ticketLowestPrice, ticketPurchaseControl(itinerary, secureUserInfoManager.isCorporateEnabled), itinerary.ticketMobileLowestPrice))
    }

    fun checkIfFavourite(locationFrom: SCLocation, locationTo: SCLocation) {
        compositeDisposable.add(
            Single.fromCallable<Boolean> {
                // The check runs off the main thread, and any favourite that matches both ends is
                // enough. An empty favourites list gives false.
                val isFavourite = favouritesManager.favouriteJourneys.any { journey: FavouriteJourney ->
                    val compareFrom = if (locationFrom.isCurrentLocation) {
                        journey.originLocation?.fullText == locationFrom.fullText
                    } else {
                        journey.originLocation?.similar(locationFrom) ?: false
                    }
                    val compareTo = if (locationTo.isCurrentLocation) {
                        journey.destinationLocation?.fullText == locationTo.fullText
                    } else {
                        journey.destinationLocation?.similar(locationTo) ?: false
                    }
                    compareFrom && compareTo
                }
                return@fromCallable isFavourite
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ b ->
                    view.setFavouriteButtonVisible(b)
                }, { throwable ->
                    CrashlyticsLogger.logException(throwable)
                })
        )
    }
}
