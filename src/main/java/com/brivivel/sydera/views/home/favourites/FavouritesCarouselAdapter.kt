/*
 * Feeds a horizontal carousel from a list of FavouritesModel values submitted through ListAdapter,
 * building one FavouritesCarouselItemView per row and filling its bus name and towards text from
 * the model's title and description. Taps on the card and on its see-more control go to the two
 * callbacks with the bound model. DiffUtil counts two models as the same row only when they wrap
 * the very same any object, and as unchanged when title and description match. A refreshed list
 * built from new objects is therefore animated as removals and insertions.
 */
package com.brivivel.sydera.views.home.favourites

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brivivel.sydera.views.home.favourites.item.FavouritesCarouselItem
import com.brivivel.sydera.views.home.favourites.model.FavouritesModel
import com.brivivel.sydera.views.home.favourites.view.FavouritesCarouselItemView

/**
 * List for a carousel section: one card per favourite element, with its title as the bus name and
 * its description as the towards line.
 */
class FavouritesCarouselAdapter(
    private val carouselItem: FavouritesCarouselItem,
    private val onItemClicked: (FavouritesModel) -> Unit,
    private val onMoreClicked: (FavouritesModel) -> Unit,
    private val isLastElement: Boolean
) : ListAdapter<FavouritesModel, FavouritesCarouselAdapter.CarouselViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(container: ViewGroup, viewType: Int): CarouselViewHolder {
        val carouselView = FavouritesCarouselItemView(container.context)
        // The view is created in code, not inflated, so it gets RecyclerView layout params here;
        // WRAP_CONTENT both ways lets each card size itself to its text.
        carouselView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return CarouselViewHolder(carouselView)
    }

    override fun onBindViewHolder(holder: CarouselViewHolder, position: Int) {
        val element = getItem(position)
        // The cast holds because onCreateViewHolder is the only place holders are made, and it
        // always wraps a FavouritesCarouselItemView.
        val carouselView = holder.itemView as FavouritesCarouselItemView
        // A null title or description becomes empty text, so a recycled card never keeps the
        // previous element's text.
        carouselView.busName = element.title ?: ""
        carouselView.towards = element.description ?: ""
        // Both listeners are replaced on every bind, so a recycled card only ever reports the
        // element it now shows.
        carouselView.seeMoreClickListener = { onMoreClicked(element) }
        carouselView.setOnClickListener { onItemClicked(element) }
    }

    class CarouselViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FavouritesModel>() {
            // Reference identity: two models around equal but distinct objects count as different
            // items.
            override fun areItemsTheSame(oldItem: FavouritesModel, newItem: FavouritesModel): Boolean =
                oldItem.any === newItem.any

            override fun areContentsTheSame(oldItem: FavouritesModel, newItem: FavouritesModel): Boolean =
                oldItem.title == newItem.title && oldItem.description == newItem.description
        }
    }
}
