/*
 * Drives a bus route timeline screen: it holds the bound route model, pushes UI changes to a
 * BusRouteTimelineView through dispatchViewChange, and keeps the route position in
 * BusTimelineViewState. After bindRouteModel, startRouteTracking registers this presenter with
 * TisServiceManager, whose onRouteRowChanged and onOffRoute callbacks update the stored station
 * index and progress and start a nearest-stop distance check on an io thread. loadTimetable
 * fetches an earlier or later timetable column, then shows the shifted route and its freshness
 * status, which is also logged as an analytics event. The timetable request lives in
 * compositeDisposable and the distance check in its own field.
 */
package com.brivivel.sydera.views.busstop.busroute.timeline

import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.BrivivelTagManager
import com.brivivel.sydera.logic.TisRepository
import com.brivivel.sydera.logic.TisServiceManager
import com.brivivel.sydera.logic.location.LocationLiveData
import com.brivivel.sydera.logic.mvp.BasePresenter
import com.brivivel.sydera.logic.usecase.livetimes.FindServiceTimetableByColumnIdUseCase
import com.brivivel.sydera.logic.usecase.livetimes.ServiceTimetableFindingResults
import com.brivivel.sydera.model.busservice.ServiceData
import com.brivivel.sydera.model.common.GeoCode
import com.brivivel.sydera.service.VehiclesApiService
import com.brivivel.sydera.utils.framework.ObservableProperty
import com.brivivel.sydera.views.busstop.busroute.BusRouteRowUIModel
import com.brivivel.sydera.views.busstop.busroute.BusRouteUIModel
import com.brivivel.sydera.views.home.LastUpdatedStatusModel
import com.brivivel.sydera.views.home.getLastUpdatedStatus

import androidx.core.os.bundleOf
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class BusRouteTimelinePresenter: BasePresenter<BusRouteTimelineView, BusTimelineViewState>(), TisServiceManager.LocationOnRouteObserver {

    @Inject
    lateinit var locationLiveData: LocationLiveData

    @Inject
    lateinit var application: SCApplication

    @Inject
    lateinit var tisServiceManager: TisServiceManager

    @Inject
    lateinit var findServiceTimetableByColumnIdUseCase: FindServiceTimetableByColumnIdUseCase

    @Inject
    lateinit var brivivelTagManager: BrivivelTagManager

    @Inject
    lateinit var vehiclesApiService: VehiclesApiService

    /**
     * Injection runs in the constructor, so every lateinit field is set before any method below
     * can be called; the app component must already exist when a presenter is created.
     */
    init {
        SCApplication.getInstance().getAppComponents().inject(this)
    }

    /**
     * Set by bindRouteModel; while null, startRouteTracking and loadTimetable do nothing and the
     * nearby check only shows empty nearby rows.
     */
    var busRouteUIModel: BusRouteUIModel? = null

    /**
     * Held outside compositeDisposable so that loadTimetable's clear() does not cancel a running
     * distance check; it is disposed before each new check and in disposeCompositeDisposable.
     */
    private var routeTimetableSubscription: Disposable? = null
    /**
     * Starts false; get() can return null, which callers read as false.
     */
    private val locationOnRoute = ObservableProperty<Boolean>(false)

    /**
     * Called by TisServiceManager when the location moves along the route; the flag is set before
     * the controls are dispatched so showRouteControls receives true for tracking, and the loading
     * indicator is dispatched last.
     */
    override fun onRouteRowChanged(lastStationFrom: Int, lastStationProgress: Double) {
        locationOnRoute.set(true)
        viewState.lastStationFrom = lastStationFrom
        viewState.lastStationProgress = lastStationProgress
        dispatchViewChange {
            it.showRouteRows()
        }
        dispatchViewChange {
            it.showRouteControls(true, locationOnRoute.get() ?: false)
        }
        refreshNearbyRows()
        showLoadingIndicator()
    }

    /**
     * -1 and -1.0 mean no known position; onRebind restores the route rows only when both stored
     * values are above these.
     */
    override fun onOffRoute() {
        locationOnRoute.set(false)
        viewState.lastStationFrom = -1
        viewState.lastStationProgress = -1.0
        dispatchViewChange {
            it.clearRouteView()
        }
    }

    private fun showLoadingIndicator() {
        dispatchViewChange {
            it.showLoadingView(true)
            it.showRouteControls(false, false)
        }
    }

    /**
     * Finds the distance in metres to the nearest stop: distances are sorted ascending and the
     * first is taken, defaulting to Int.MAX_VALUE for an empty row list. The filter passes a value
     * only when even the nearest stop is over 670 m, e.g. distances 900 and 300 give 300, which is
     * dropped and leaves the view unchanged; an empty list gives Int.MAX_VALUE, which reaches
     * onNearbyCountComputed.
     */
    private fun refreshNearbyRows() {
        val currentLatLong = locationLiveData.getCurrentLocationAsGeoCode()

        if (currentLatLong != null && busRouteUIModel?.routeRows != null) {
            // Drops any earlier check still running so two results cannot arrive out of order.
            if (routeTimetableSubscription != null && routeTimetableSubscription?.isDisposed == false) {
                routeTimetableSubscription?.dispose()
            }
            routeTimetableSubscription = Observable.fromIterable(busRouteUIModel!!.routeRows)
                    .map { computeStopDistance(currentLatLong, it) }
                    .sorted()
                    .first(Int.MAX_VALUE)
                    .filter { isWithinRange(it) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { onNearbyCountComputed(it) }
        } else {
            // Reached when there is no location fix or no rows to measure against.
            dispatchViewChange {
                it.showEmptyNearbyRows()
            }
        }

    }

    private fun computeStopDistance(currentLatLong: GeoCode, model: BusRouteRowUIModel): Int {
        return LocationLiveData.distanceMeters(currentLatLong, model.stopGeoCode)
    }

    private fun isWithinRange(intValue: Int): Boolean {
        // true when the distance is more than 670m
        return intValue > 670
    }

    private fun onNearbyCountComputed(resultInt: Int?) {
        dispatchViewChange {
            it.showEmptyNearbyRows()
        }
    }

    override fun createInitialViewState(): BusTimelineViewState {
        return BusTimelineViewState()
    }

    /**
     * After the view reattaches, the stored position decides whether route rows are shown again;
     * the saved station and progress stay in the view state.
     */
    override fun onRebind(viewState: BusTimelineViewState) {
        super.onRebind(viewState)

        if (viewState == null) return

        if (viewState.lastStationFrom > -1 && viewState.lastStationProgress > -1.0) {
            dispatchViewChange {
                it.showRouteRows()
            }
        }

    }

    /**
     * Detaches this presenter from TisServiceManager so no route callbacks reach it while unbound;
     * startRouteTracking registers it again.
     */
    override fun clearUnbindDisposables() {
        super.clearUnbindDisposables()
        tisServiceManager.clearRouteObserver()
    }

    /**
     * Does nothing until bindRouteModel has stored a model; this presenter then receives the
     * progress callbacks.
     */
    fun startRouteTracking() {
        busRouteUIModel?.let {
            tisServiceManager.trackRouteProgress(it, this)
        }
    }

    override fun disposeCompositeDisposable() {
        super.disposeCompositeDisposable()
        if(routeTimetableSubscription != null && routeTimetableSubscription?.isDisposed == false) {
            routeTimetableSubscription?.dispose()
        }
    }

    /**
     * Always hides the progress indicator first, and a null model stops there. A null routeRows
     * list counts as empty, so the loading view appears only when there are rows.
     */
    fun bindRouteModel(routeModel: BusRouteUIModel?) {
        this.busRouteUIModel = routeModel
        dispatchViewChange {
            it.showProgress(false)
        }
        if (routeModel != null) {
            dispatchViewChange {
                it.showRouteDetails(routeModel)
            }
            if ((routeModel.routeRows ?: emptyList()).isNotEmpty()) {
                showLoadingIndicator()
            }
            showLastUpdated(busRouteUIModel?.serviceData)
        }
    }

    /**
     * With no serviceData or no updateTime the elapsed time is 0. A fresh status shows whole
     * seconds and any other status whole minutes: 150000 ms gives "150" when fresh, else "2".
     * Analytics and the info listener always get seconds.
     */
    fun showLastUpdated(serviceData: ServiceData?) {
        dispatchViewChange {
            val currentTimeMillis = System.currentTimeMillis()
            val timeSinceUpdate = currentTimeMillis - (serviceData?.updateTime ?: System.currentTimeMillis())
            val lastUpdatedStatus = serviceData?.getLastUpdatedStatus()
            if (lastUpdatedStatus is LastUpdatedStatusModel.FreshUpdateStatus) {
                view.showLastUpdatedStatus(lastUpdatedStatus, (timeSinceUpdate / 1000L).toString())
            } else {
                view.showLastUpdatedStatus(lastUpdatedStatus, (timeSinceUpdate / 60000L).toString())
            }
            val seconds = timeSinceUpdate / 1000L
            trackFreshnessDisplayed(lastUpdatedStatus, serviceData, seconds)
            view.setUpInfoClickListener(lastUpdatedStatus, seconds)
        }
    }

    /**
     * Clearing compositeDisposable cancels any earlier timetable request, so only the latest
     * result is shown; missing ids are sent as empty strings.
     */
    fun loadTimetable(earlier: Boolean) {
        busRouteUIModel?.let {
            dispatchViewChange { view ->
                view.showProgress(true)
            }
            val compositeDisposable = compositeDisposable
            compositeDisposable.clear()
            compositeDisposable.add(
                    findServiceTimetableByColumnIdUseCase.findTimetable(it.serviceId ?: "", it.selectedTimetableColumnId ?: "",
                            if (earlier) TisRepository.TimetableRequestType.EARLIER else TisRepository.TimetableRequestType.LATER)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                onTimetableResults(it)
                            }, {
                                onTimetableFailure(it)
                            }
                            ))
        }
    }

    private fun onTimetableFailure(throwable: Throwable) {
        dispatchViewChange {
            it.showErrorOnTimetableRefresh()
        }
    }

    /**
     * Only result types 1 and 2 lead to showing the returned route, and only when it is non-null;
     * any other type shows the same error as a failed request.
     */
    private fun onTimetableResults(findingResult: ServiceTimetableFindingResults) {
        when (findingResult.resultType) {
            1, 2 -> {
                findingResult.busRouteUIModel?.let { routeModel ->
                    dispatchViewChange {
                        it.showShiftedRoute(routeModel)
                    }
                    showLastUpdated(routeModel.serviceData)
                }
            }
            else -> {
                dispatchViewChange {
                    it.showErrorOnTimetableRefresh()
                }
            }
        }
    }

    /**
     * Logs nothing when either the status or the service data is null.
     */
    private fun trackFreshnessDisplayed(statusModel: LastUpdatedStatusModel?, serviceData: ServiceData?, timeSinceLastUpdate: Long) {
        if (statusModel != null && serviceData != null) {
            brivivelTagManager.logEvent("bus_freshness_displayed",
                    bundleOf(Pair("freshness_level", statusModel.eventName),
                            Pair("time_since_last_update", timeSinceLastUpdate),
                            Pair("service_number", serviceData.serviceNumber),
                            Pair("service_direction", serviceData.direction),
                            Pair("service_destination", serviceData.finalStopName),
                            Pair("service_id", serviceData.serviceId),
                            Pair("fleet_number", serviceData.fleetNumber),
                            Pair("operator_name", serviceData.operatingCompany),
                            Pair("origin_stop_name", serviceData.originStopName)))
        }
    }

    companion object
}
