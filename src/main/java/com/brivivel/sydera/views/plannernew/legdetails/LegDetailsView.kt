/*
 * Callbacks the leg details presenter uses to draw each decoded leg by type, focus on one leg's
 * points, and place the journey end markers.
 */
package com.brivivel.sydera.views.plannernew.legdetails

import com.google.android.gms.maps.model.LatLng
import com.brivivel.sydera.basemvp.BaseView

/**
 * showEndMarkers receives the journey origin and destination.
 */
interface LegDetailsView : BaseView {
    fun showEndMarkers(from: LatLng, to: LatLng)
    fun showLegPoints(points: List<LatLng>)
    fun drawLeg(legPoints: List<LatLng>, legType: LegDetailsPresenter.LegType)
}
