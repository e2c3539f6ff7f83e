/*
 * Lists the screen actions that JourneyDetailsNewPresenter calls for map drawing, favourite state,
 * vehicle display and messages.
 */
package com.brivivel.sydera.views.plannernew.details

import com.google.android.gms.maps.model.LatLng
import com.brivivel.sydera.basemvp.BaseView
import com.brivivel.sydera.model.busservice.ServiceData
import com.brivivel.sydera.model.itinerary.Status

interface JourneyDetailsNewView : BaseView {
    fun showLegGeometry(points: List<LatLng>, legType: JourneyDetailsNewPresenter.LegType)
    fun showRouteBounds(start: LatLng, end: LatLng)
    fun setFavouriteButtonState(isFavourite: Boolean)
    /**
     * A null serviceItem means no vehicle matched the leg.
     */
    fun showVehicle(serviceItem: ServiceData?)
    fun showMessage(messageRes: Int)
    fun showRAGBanner(ragStatus: Status? = null, niceToHaveNow: Boolean? = null, niceToHaveLater: Boolean? = null)
}
