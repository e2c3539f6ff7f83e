/*
 * A bottom-sheet style view that shows details for a bus. It inflates its layout into itself and
 * lays a skeleton placeholder over the details container while data loads. Callers switch between
 * loading and content with reloadBusInfo and showBusInfo, and choose between the no-information
 * and no-internet messages. They show exactly one favourite button and turn the follow switch and
 * its container on or off. Each favourite button disables itself when tapped. It stays disabled
 * until showAddFavouriteButton, showRemoveFavouriteButton or setVisibleFavouriteButtonClickable
 * enables it again.
 */
package com.brivivel.sydera.views.home.bottomMapViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.faltenreich.skeletonlayout.SkeletonConfig
import com.faltenreich.skeletonlayout.createSkeleton
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ViewBottomBusDetailsBinding
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.visible

import com.faltenreich.skeletonlayout.Skeleton

class BusDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Null until init creates the skeleton, so the show calls use safe calls and return null
     * rather than Unit if it is missing.
     */
    private var presenter: Skeleton? = null

    private val binding: ViewBottomBusDetailsBinding =
        ViewBottomBusDetailsBinding.inflate(LayoutInflater.from(context), this, true)

    init {

        // Skeleton placeholder laid over the details while bus info is loading
        binding.busDetailsContainerLayout.let {
            presenter = it.createSkeleton(SkeletonConfig.default(context))
        }
    }

    val busDetailsContainer: LinearLayout
        get() = binding.busDetailsContainerLayout

    val followBusContainer: LinearLayout
        get() = binding.followBusContainer

    fun reloadBusInfo(): Unit? = presenter?.showSkeleton()

    /**
     * Hides the no-information text before swapping the skeleton for the real content, so a
     * previous "no data" state does not stay on screen.
     */
    fun showBusInfo(): Unit? {
        binding.noBusInformation.visibility = GONE
        return presenter?.showOriginal()
    }

    /**
     * Shows only the add button and makes it clickable again, undoing the click-time disabling
     * done in setOnAddToFavouritesClickListener.
     */
    fun showAddFavouriteButton() {
        binding.removeBusFromFavouritesButton.gone()
        binding.addBusToFavouritesButton.visible()
        binding.addBusToFavouritesButton.isClickable = true
    }

    fun showRemoveFavouriteButton() {
        binding.addBusToFavouritesButton.gone()
        binding.removeBusFromFavouritesButton.visible()
        binding.removeBusFromFavouritesButton.isClickable = true
    }

    fun setFollowBusEnabled(enabled: Boolean) {
        binding.followBusContainer.visibility = if (enabled) VISIBLE else GONE
    }

    fun setIsFollowingBus(isFollowingBus: Boolean) {
        binding.toggleSwitch.isChecked = isFollowingBus
    }

    /**
     * The two messages are mutually exclusive: true shows the no-bus text and hides the
     * no-internet layout, and false does the reverse.
     */
    fun setNoBusInformationVisibility(noBusInformationVisibility: Boolean) {
        binding.let {
            it.noBusInformation.visibility = if (noBusInformationVisibility) VISIBLE else GONE
            it.noInternetLayout.visibility = if (noBusInformationVisibility) GONE else VISIBLE
        }
    }

    /**
     * Changes only the no-internet layout and leaves the no-bus text as it is.
     */
    fun setNoInternetViewVisibility(noBusInformationVisibility: Boolean) {
        binding.noInternetLayout.visibility = if (noBusInformationVisibility) VISIBLE else GONE
    }

    fun setOnAddToFavouritesClickListener(listener: BusDetailViewClickListener) {
        // The button disables itself before calling back, so a quick second tap cannot trigger the
        // callback twice while the first action is pending.
        binding.addBusToFavouritesButton.setOnClickListener {
            it.isClickable = false
            listener.onBusDetailClick()
        }
    }

    fun setOnRemoveFromFavouritesClickListener(listener: BusDetailViewClickListener) {
        binding.removeBusFromFavouritesButton.setOnClickListener {
            it.isClickable = false
            listener.onBusDetailClick()
        }
    }

    fun setOnFollowBusCheckedListener(listener: (Boolean) -> Unit) {
        binding.toggleSwitch.setOnCheckedChangeListener { _, isChecked -> listener(isChecked) }
    }

    fun setTitle(title: String) {
        binding.titleText.text = title
    }

    /**
     * Enables only the button that is currently visible. For example, if the add button is shown
     * and the remove button is gone, only add becomes clickable.
     */
    fun setVisibleFavouriteButtonClickable(){
        binding.addBusToFavouritesButton.isClickable = binding.addBusToFavouritesButton.visibility == VISIBLE
        binding.removeBusFromFavouritesButton.isClickable = binding.removeBusFromFavouritesButton.visibility == VISIBLE
    }

}
