/*
 * Holds the point picked on the map. On confirm, it reverse-geocodes the point on an IO thread,
 * may store it as the journey origin or destination, and reports back to the view on the main
 * thread. setPoint is how each new selection arrives, and it drives the marker and the confirm
 * button. The walkthrough flag lives in UIPrefs.
 */
package com.brivivel.sydera.views.plannernew.map

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.brivivel.sydera.basemvp.BasePresenter
import com.brivivel.sydera.logic.JourneyRepository
import com.brivivel.sydera.logic.location.LocationLiveData
import com.brivivel.sydera.logic.usecase.planner.LocationReverseUseCase
import com.brivivel.sydera.model.common.GeoCode
import com.brivivel.sydera.model.preferences.UIPrefs
import com.brivivel.sydera.views.picker.search.SearchRowDescriptor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class LocationOnMapPresenter constructor(
    val locationLiveData: LocationLiveData,
    private val reverseUseCase: LocationReverseUseCase,
    private val journeyRepository: JourneyRepository,
    private val uiPrefs: UIPrefs,
) : BasePresenter<LocationOnMapView>() {

    val currentLocation: Location? get() = locationLiveData.currentUserLocation
    /**
     * Starts empty, so confirming before any setPoint takes the error branch.
     */
    private var selectedPoint: Pair<LatLng?, SearchRowDescriptor?> = null to null

    fun confirmSelection(isFromSelected: Boolean, isLocationForFavourites: Boolean) {
        view?.showProgress()

        val point = selectedPoint.first
        // Only a point without a search descriptor is reverse-geocoded; any other state fails with
        // a plain exception and ends in showError.
        val task = if (selectedPoint.second == null && point != null) {
            // Steps run in order: the repository write (skipped for favourites), then
            // returnLocation on the main thread, then onSaveSuccess. A failure at any step goes to
            // showError instead.
            reverseUseCase.reverseLocation(point).map {
                if (!isLocationForFavourites) {
                    if (isFromSelected) {
                        journeyRepository.setOriginLocation(it.scLocation)
                    } else {
                        journeyRepository.setDestinationLocation(it.scLocation)
                    }
                }

                it
            }.observeOn(AndroidSchedulers.mainThread()).map {
                // Called on the main thread inside map, before onSaveSuccess.
                view?.returnLocation(it.scLocation)

                return@map true
            }
        } else {
            Single.error(Exception())
        }

        addDisposable(
            task.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        view?.onSaveSuccess()
                    }, {
                        view?.showError()
                    }
                )
        )
    }

    /**
     * Null when the stored location or its geocode is missing.
     */
    fun getSavedLatLng(isFromSelected: Boolean): LatLng? {
        return if (isFromSelected) {
            journeyRepository.originSCLocation?.geocode?.toLatLng()
        } else {
            journeyRepository.destinationSCLocation?.geocode?.toLatLng()
        }
    }

    private fun GeoCode.toLatLng() = LatLng(latitude, longitude)

    /**
     * Clearing the flag makes checkWalkthrough stop asking the view.
     */
    fun dismissWalkthrough() {
        uiPrefs.edit().showNewJPMapWalkthrough(false)
    }

    fun checkWalkthrough() {
        if (uiPrefs.showNewJPMapWalkthrough().get()) {
            view?.checkWalkthrough()
        }
    }

    /**
     * Replaces any earlier selection, including its descriptor.
     */
    fun setPoint(coordinates: LatLng, descriptor: SearchRowDescriptor? = null) {
        selectedPoint = coordinates to descriptor
        view?.enableConfirm()
        view?.showMarker(coordinates)
    }
}
