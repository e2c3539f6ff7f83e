/*
 * Renders the bottom panel for one bus service: a title, add/remove favourite buttons, and a stop
 * timeline list that can be swapped for a loading spinner, a no-bus-information message or a
 * no-internet message. showLoadingState, setData and the two set...Visibility methods each reveal
 * one of these states and hide the ones that conflict with it. A stop tap goes from the timeline
 * adapter through the stored stopClickListener field, so the listener may be set before or after
 * setData. Favourite buttons turn themselves unclickable when tapped, and clickability comes back
 * only through showAddFavouriteButton, showRemoveFavouriteButton or
 * setVisibleFavouriteButtonClickable.
 */
package com.brivivel.sydera.views.home.bottomMapViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivivel.sydera.databinding.ViewBottomServiceDetailsBinding
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.views.busstop.busroute.BusRouteRowUIModel
import com.brivivel.sydera.views.busstop.busroute.BusRouteUIModel
import com.brivivel.sydera.views.busstop.busroute.timeline.BusTimelineAdapter

class ServiceDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding =
        ViewBottomServiceDetailsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Read at tap time rather than captured, so replacing it affects adapters already created by
     * setData.
     */
    private var stopClickListener: ((BusRouteRowUIModel) -> Unit)? = null

    fun showAddFavouriteButton() {
        gone(binding.removeBusFromFavouritesButton)
        visible(binding.addBusToFavouritesButton)
        // Restores clickability that the button's own click handler turned off.
        binding.addBusToFavouritesButton.isClickable = true
    }

    fun showRemoveFavouriteButton() {
        gone(binding.addBusToFavouritesButton)
        visible(binding.removeBusFromFavouritesButton)
        binding.removeBusFromFavouritesButton.isClickable = true
    }

    fun hideProgressBar() = gone(binding.progressBar)

    fun showLoadingState() {
        // hide the tap label, the no bus service info, the no internet view and the stop list
        gone(binding.tapOnStopLabel)
        gone(binding.noBusInformation)
        gone(binding.noInternetLayout)
        gone(binding.stopsList)

        // show the loading state
        visible(binding.progressBar)
    }

    fun setData(busRouteUIModel: BusRouteUIModel) {
        // A new adapter and layout manager are created on every call, so earlier items are
        // discarded rather than merged.
        val adapter = BusTimelineAdapter(BusTimelineAdapter.TimeLineAdapterMode.SERVICE_DETAILS) {
            stopClickListener?.invoke(it)
        }
        binding.stopsList.layoutManager = LinearLayoutManager(binding.stopsList.context)
        binding.stopsList.adapter = adapter

        val routeRows = busRouteUIModel.routeRows
        // Both null and an empty list take this branch, which also hides the spinner and the
        // no-internet view via setNoBusInformationVisibility.
        if (routeRows.isNullOrEmpty()) {
            gone(binding.stopsList)
            setNoBusInformationVisibility(true)
        } else {
            // The progress bar is not hidden here; hideProgressBar must be called separately to
            // clear it.
            setNoInternetViewVisibility(false)
            setNoBusInformationVisibility(false)
            visible(binding.stopsList)
            visible(binding.tapOnStopLabel)

            // The null fallback cannot be reached here because the branch already excluded null,
            // but it keeps the call type-safe.
            adapter.setItems(busRouteUIModel.routeRows ?: emptyList())
        }
    }

    /**
     * Passing false only hides the message; it does not bring back the list or any other view.
     */
    fun setNoBusInformationVisibility(visible: Boolean) {
        binding.noBusInformation.visibility = if (visible) View.VISIBLE else View.GONE

        if (visible) {
            gone(binding.progressBar)
            gone(binding.stopsList)
            gone(binding.noInternetLayout)
        }
    }

    fun setNoInternetViewVisibility(visible: Boolean) {
        binding.noInternetLayout.visibility = if (visible) View.VISIBLE else View.GONE

        if (visible) {
            gone(binding.progressBar)
            gone(binding.stopsList)
            gone(binding.noBusInformation)
        }
    }

    fun setOnAddToFavouritesClickListener(onClick: () -> Unit) =
        binding.addBusToFavouritesButton.setOnClickListener {
            // Disabling the button before onClick blocks repeat taps until one of the show or
            // setVisible methods makes it clickable again.
            it.isClickable = false
            onClick()
        }

    fun setOnCloseClickListener(onClick: () -> Unit) = binding.iconView.setOnClickListener { onClick() }

    fun setOnRemoveFromFavouritesClickListener(onClick: () -> Unit) = binding.removeBusFromFavouritesButton
        .setOnClickListener {
            it.isClickable = false
            onClick()
        }

    fun setOnStopClickListener(onStopClickListener: (BusRouteRowUIModel) -> Unit) {
        this.stopClickListener = onStopClickListener
    }

    fun setTitle(title: String) = binding.titleText.setText(title)

    /**
     * A gone button is made unclickable, so only the currently shown one reacts after an operation
     * finishes.
     */
    fun setVisibleFavouriteButtonClickable() {
        binding.addBusToFavouritesButton.isClickable = binding.addBusToFavouritesButton.isVisible
        binding.removeBusFromFavouritesButton.isClickable = binding.removeBusFromFavouritesButton.isVisible
    }
}
