package com.brivivel.sydera.views.planner

/**
 * Calls a journey screen accepts for selection, content visibility and favourite state.
 */
interface JourneyView {
	fun setSelectedPosition(position: Int)
	fun hideContent()
	fun showContent()
	fun setFavouriteButtonState(isInFavourites: Boolean)
}
