package com.brivivel.sydera.views.plannernew.legdetails

import com.google.android.gms.maps.model.LatLng
import com.brivivel.sydera.basemvp.BaseView

/**
 * zoomToBounds receives the journey origin and destination, which need not be the true north-east
 * and south-west corners.
 */
interface LegDetailsView : BaseView {
    fun zoomToBounds(northeast: LatLng, southwest: LatLng)
    fun showLegPoints(points: List<LatLng>)
    fun drawLeg(legPoints: List<LatLng>, legType: LegDetailsPresenter.LegType)
}
