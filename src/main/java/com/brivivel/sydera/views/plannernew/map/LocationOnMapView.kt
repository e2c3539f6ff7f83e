/*
 * Callbacks the presenter uses to drive the map screen: progress, errors, marker, confirm button,
 * walkthrough and the returned location.
 */
package com.brivivel.sydera.views.plannernew.map

import com.google.android.gms.maps.model.LatLng
import com.brivivel.sydera.basemvp.BaseView
import com.brivivel.sydera.model.common.SCLocation

interface LocationOnMapView : BaseView {
    fun returnLocation(location: SCLocation)
    fun onSaveSuccess()
    fun showProgress()
    fun enableConfirm()
    fun showError()
    fun showMarker(point: LatLng)
    fun checkWalkthrough()
}
