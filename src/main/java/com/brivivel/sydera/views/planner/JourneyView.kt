package com.brivivel.sydera.views.planner

/**
 * Calls a journey screen accepts for favourite state, messages and the app review outcome.
 */
interface JourneyView {
	fun setFavouriteButtonState(isInFavourites: Boolean)
	fun showMessage(resId: Int)
	fun showNpsReviewDialog()
	fun showInAppReview()
}
