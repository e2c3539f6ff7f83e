/*
 * Declares what a journey details screen must offer its presenter: error and no-journey states,
 * journey and fare display through camera updates, service details with an optional operator
 * marker, hiding progress, purchase views that can be set and cleared, and favourite-button
 * visibility.
 */
package com.brivivel.sydera.views.planner.details

import com.brivivel.sydera.model.busservice.ServiceData
import com.brivivel.sydera.views.core.model.payment.PaymentDetails

import com.google.android.gms.maps.CameraUpdate

import com.google.android.gms.maps.model.Marker

interface JourneyDetailsView {
    fun showError()

    fun showNoJourney()

    fun showJourneyDetails(journeyDetails: CameraUpdate)

    fun showFareInfo(fareInfo: CameraUpdate)

    fun showServiceDetails(serviceData: ServiceData?, serviceOperatorMarker: Marker?)

    fun hideProgress()

    fun hideServiceDetails()

    fun setPurchaseViews(paymentDetails: PaymentDetails)

    fun setFavouriteButtonVisible(visible: Boolean)

    fun clearPurchaseViews()
}
