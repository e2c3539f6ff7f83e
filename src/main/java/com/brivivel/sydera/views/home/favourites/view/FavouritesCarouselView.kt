/*
 * A titled horizontal carousel of favourites with left and right arrows that show only while items
 * lie off-screen on that side. setUpFavouritesCarousel stores the section item, builds the adapter
 * and layout manager, wires the arrows, sets an initial arrow state and loads the items. After
 * that, a scroll listener recomputes the arrows from the completely visible positions, and arrow
 * taps scroll one item past them. Item taps become a formatted URL for onItemClickListener, and
 * the more action asks for confirmation before onMoreClickListener runs.
 */
package com.brivivel.sydera.views.home.favourites.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ViewFavouritesCarouselBinding
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteRoutes
import com.brivivel.sydera.utils.SCAlertDialogBuilder
import com.brivivel.sydera.utils.fadeIn
import com.brivivel.sydera.views.home.favourites.FavouritesCarouselAdapter
import com.brivivel.sydera.views.home.favourites.item.FavouritesCarouselItem
import com.brivivel.sydera.views.home.favourites.model.FavouritesModel
import timber.log.Timber
import java.util.Locale

class FavouritesCarouselView @JvmOverloads constructor(context: Context,
                                                       attrs: AttributeSet? = null,
                                                       defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Receives the favourite only after the user picks the delete action in the dialog shown by
     * onMoreLickListener; cancelling never calls it.
     */
    var onMoreClickListener: ((favouritesModel: FavouritesModel) -> Unit)? = null
    /**
     * Receives the URL string that notifyItemSelected builds from the tapped favourite's route
     * data.
     */
    var onItemClickListener: ((url: String) -> Unit)? = null

    private val binding = ViewFavouritesCarouselBinding.inflate(LayoutInflater.from(context), this)

    private lateinit var favouritesCarouselAdapter: FavouritesCarouselAdapter
    /**
     * Copy of the items last passed to setBusesItems; its lastIndex bounds both the arrow
     * scrolling and the arrow visibility checks.
     */
    private val busesItems: MutableList<FavouritesModel> = mutableListOf()
    private val scrollListener = OnFavouritesContainerScrollListener(this)
    private lateinit var carouselItem: FavouritesCarouselItem

    /**
     * Moves one item back from the first completely visible one, e.g. first fully visible 3
     * scrolls to 2; at position 0, or when nothing is laid out, it does nothing.
     */
    private fun scrollToPrevious(firstVisibleItemPosition: Int) {
        if (firstVisibleItemPosition != RecyclerView.NO_POSITION && firstVisibleItemPosition > 0) {
            binding.busesCarousel.scrollToPosition(firstVisibleItemPosition - 1)
        }
    }

    /**
     * With 5 items (lastIndex 4) and last fully visible 2, this scrolls to 3; at 4 or NO_POSITION
     * it does nothing.
     */
    private fun scrollToNext(lastVisibleItemPosition: Int) {
        if (lastVisibleItemPosition != RecyclerView.NO_POSITION && lastVisibleItemPosition < busesItems.lastIndex) {
            binding.busesCarousel.scrollToPosition(lastVisibleItemPosition + 1)
        }
    }

    /**
     * The left arrow shows unless the first item is fully visible, the right one unless the last
     * is; if either position is NO_POSITION, as before layout, the arrows stay as they were.
     */
    private fun updateArrows(firstVisibleItemPosition: Int, lastVisibleItemPosition: Int) {
        if (firstVisibleItemPosition != RecyclerView.NO_POSITION && lastVisibleItemPosition != RecyclerView.NO_POSITION) {
            if (firstVisibleItemPosition == 0) {
                setLeftArrowVisible(false)
            } else {
                setLeftArrowVisible(true)
            }
            if (lastVisibleItemPosition == busesItems.lastIndex) {
                setRightArrowVisible(false)
            } else {
                setRightArrowVisible(true)
            }
            // A span at least lastIndex wide means every item is fully on screen, e.g. 3 items
            // with first 0 and last 2, so both arrows are hidden.
            if (lastVisibleItemPosition - firstVisibleItemPosition >= busesItems.lastIndex) {
                setRightArrowVisible(false)
                setLeftArrowVisible(false)
            }
        }
    }

    private fun initAdapter(isLastElement: Boolean) {
        favouritesCarouselAdapter = FavouritesCarouselAdapter(
            carouselItem,
            onItemClicked = { item -> notifyItemSelected(element = item) },
            onMoreClicked = { item -> onMoreLickListener(favouritesModel = item) },
            isLastElement
        )
        binding.busesCarousel.let { list ->
            list.layoutManager = LinearLayoutManager(list.context, RecyclerView.HORIZONTAL, false)
            list.adapter = favouritesCarouselAdapter
            list.addOnScrollListener(scrollListener)
            list.setHasFixedSize(true)
        }
    }

    /**
     * Each tap reads the current completely visible position from the layout manager and steps one
     * item beyond it, so repeated taps walk the list one item at a time.
     */
    private fun setUpArrowClicks() {
        var favouritesRightScrolled = 0
        var favouritesLeftScrolled = 0
        with (binding) {
            arrowRight.setOnClickListener {
                val layoutManager = busesCarousel.layoutManager as LinearLayoutManager?
                layoutManager?.let {
                    favouritesRightScrolled = it.findLastCompletelyVisibleItemPosition()
                    scrollToNext(favouritesRightScrolled)
                }
            }
            arrowLeft.setOnClickListener {
                val layoutManager = busesCarousel.layoutManager as LinearLayoutManager?
                layoutManager?.let {
                    favouritesLeftScrolled = it.findFirstCompletelyVisibleItemPosition()
                    scrollToPrevious(favouritesLeftScrolled)
                }
            }
        }
    }

    private fun notifyItemSelected(element: FavouritesModel) {
        // element.any must hold a FavouriteRoutes; the cast throws for any other type.
        val routes: FavouriteRoutes = element.any as FavouriteRoutes
        // Operator code, service number, direction and service id fill the string resource's
        // format arguments in that order; a missing direction becomes an empty string, and a
        // present one is upper-cased with UK locale rules.
        val urlRequest = context.getString(R.string.favourites_carousel_url_request,
            routes.operator?.operatorCode,
            routes.serviceNumber,
            routes.direction?.uppercase(Locale.UK) ?: "",
            routes.serviceId
        )
        onItemClickListener?.invoke(urlRequest)
    }

    /**
     * Shows a two-action dialog; only the delete action forwards the item, so removal always goes
     * through this confirmation.
     */
    private fun onMoreLickListener(favouritesModel: FavouritesModel) {
        SCAlertDialogBuilder(context)
            .addAction(object: SCAlertDialogBuilder.SCAlertAction(context.getString(R.string.delete_from_favourites_action)){
                override fun onClick() {
                    onMoreClickListener?.invoke(favouritesModel)
                }
            })
            .addAction(object: SCAlertDialogBuilder.SCAlertAction(context.getString(R.string.cancel)){
                override fun onClick() {}
            })
            .show()
    }

    /**
     * Fades in only when going from hidden to visible, so repeated calls from scroll events don't
     * restart the animation; hiding is immediate and uses GONE, which also frees the arrow's
     * layout space.
     */
    private fun setLeftArrowVisible(visible: Boolean){
        val oldVisibility = binding.arrowLeft.visibility
        if (visible) {
            binding.arrowLeft.visibility = View.VISIBLE
            if (oldVisibility != View.VISIBLE) {
                binding.arrowLeft.fadeIn()
            }
        } else {
            binding.arrowLeft.visibility = View.GONE
        }
    }

    private fun setRightArrowVisible(visible: Boolean){
        val oldVisibility = binding.arrowRight.visibility
        if (visible) {
            binding.arrowRight.visibility = View.VISIBLE
            if (oldVisibility != View.VISIBLE) {
                binding.arrowRight.fadeIn()
            }
        } else {
            binding.arrowRight.visibility = View.GONE
        }
    }

    /**
     * Initial state before any layout: fewer than two items hides both arrows, otherwise the list
     * is taken to start at position 0, so only the right arrow shows until the scroll listener
     * recomputes it.
     */
    private fun setArrow(listSize: Int){

        if (listSize < 2) {
            setRightArrowVisible(false)
            setLeftArrowVisible(false)
            return
        }

        setLeftArrowVisible(false)
        setRightArrowVisible(true)
    }

    /**
     * busesItems must be filled before the listener call below, because updateArrows compares
     * against its lastIndex.
     */
    private fun setBusesItems(newItems: List<FavouritesModel>) {
        busesItems.clear()
        busesItems.addAll(newItems)
        favouritesCarouselAdapter.submitList(newItems)
        favouritesCarouselAdapter.notifyDataSetChanged()
        // Calling onScrolled with zero deltas recomputes the arrows without an actual scroll.
        scrollListener.onScrolled(binding.busesCarousel, 0, 0)
    }

    /**
     * Order matters: carouselItem is read by initAdapter and the adapter is used by setBusesItems,
     * and both are lateinit, so reordering these steps would throw
     * UninitializedPropertyAccessException.
     */
    fun setUpFavouritesCarousel(favouritesCarouselItem: FavouritesCarouselItem, isLastElement: Boolean){
        carouselItem = favouritesCarouselItem
        with(binding){
            headerText.text = favouritesCarouselItem.getSectionTitle()
            headerText.setBackgroundResource(favouritesCarouselItem.getSectionTitleBG())
        }
        initAdapter(isLastElement)
        setUpArrowClicks()
        setArrow(favouritesCarouselItem.getFavouritesElement().size)
        setBusesItems(newItems = favouritesCarouselItem.getFavouritesElement())
    }
    /**
     * Nested rather than inner, so it gets the carousel passed in explicitly, yet it can still
     * call the carousel's private updateArrows.
     */
    private class OnFavouritesContainerScrollListener(
        private val carouselView: FavouritesCarouselView
    ) :
            RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
            layoutManager?.let {
                val firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                val lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                Timber.d("Filter view scrolled, firstCompletelyVisiblePosition: %s, lastCompletelyVisiblePosition: %s",
                    firstCompletelyVisibleItemPosition,
                    lastCompletelyVisibleItemPosition)
                carouselView.updateArrows(firstCompletelyVisibleItemPosition, lastCompletelyVisibleItemPosition)
            }
        }
    }

}
