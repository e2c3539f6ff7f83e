/*
 * Builds the trip planner's location list in one of two modes and passes each tap to an
 * ItemClickListener. updateItems rebuilds a flat list of sealed entries. getItemViewType then
 * turns each entry into a number, onCreateViewHolder inflates one of four bindings for that
 * number, and onBindViewHolder fills the row through a matching setUp method. Several numbers
 * share one layout, so the setUp methods set visibility explicitly. currentLocation and the
 * recent-search remove button both act on the state this adapter holds.
 */
package com.brivivel.sydera.views.plannernew

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ItemPlannerFavouriteListItemBinding
import com.brivivel.sydera.databinding.ItemPlannerHeaderListItemBinding
import com.brivivel.sydera.databinding.ItemPlannerSearchListItemBinding
import com.brivivel.sydera.databinding.ItemPlannerSearchResultListItemBinding
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteJourney
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.invisible
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.views.picker.search.SearchRowDescriptor

/**
 * Takes one listener for its whole life; every row's click handler calls back into it.
 */
class PlannerSearchListAdapter(private val itemClickListener: ItemClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object

    /**
     * Each callback fires from a row's click listener set during binding; onRecentSearchRemoved
     * fires before the row is dropped from this adapter's own list.
     */
    interface ItemClickListener {
        fun onSearchResultSelected(result: SearchRowDescriptor)
        fun onRecentSearchSelected(result: SearchRowDescriptor)
        fun onRecentSearchRemoved(result: SearchRowDescriptor)
        fun onFavouriteSelected(result: FavouriteJourney)
        fun onUseCurrentLocationSelected()
        fun onSelectPositionFromMapSelected()
    }

    /**
     * The only backing store: item count, view type and binding all index into it by adapter
     * position.
     */
    private val items: MutableList<PlannerSearchListItem> = mutableListOf()
    /**
     * Shown as the description of the use-my-current-location row when non-empty; setting it does
     * not notify, so it appears only when that row is next bound.
     */
    var currentLocation: String? = null

    /**
     * Rows that occur once are data objects. The per-entry rows are plain classes, so equality is
     * identity, and removing a recent search drops that exact entry even when another entry wraps
     * an equal descriptor.
     */
    sealed class PlannerSearchListItem {
        data object UseMyCurrentLocationItem : PlannerSearchListItem()
        data object SelectPositionFromMapItem : PlannerSearchListItem()
        data object YourRecentSearchesHeader : PlannerSearchListItem()
        data object YourFavouritesHeader : PlannerSearchListItem()
        class RecentSearchItem(val locationItem: SearchRowDescriptor) : PlannerSearchListItem()
        class FavouriteItem(val favourite: FavouriteJourney) : PlannerSearchListItem()
        class SearchResultItem(val locationItem: SearchRowDescriptor) : PlannerSearchListItem()
        data object NoResultsFoundItem : PlannerSearchListItem()
    }

    class ListStaticItemViewHolder(val binding: ItemPlannerSearchListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    class ListSearchItemViewHolder(val binding: ItemPlannerSearchResultListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    class ListFavouriteItemViewHolder(val binding: ItemPlannerFavouriteListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    class ListHeaderItemViewHolder(val binding: ItemPlannerHeaderListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Chooses which set of rows updateItems builds.
     */
    enum class State {
        EXPLORE, SEARCH
    }

    /**
     * Example: EXPLORE with two locations and no favourites gives five rows: use current location,
     * select from map, recent header, recent, recent. Each header appears only when its list is
     * non-empty. SEARCH ignores favourites, and an empty locations list gives a single no-results
     * row.
     */
    fun updateItems(locations: List<SearchRowDescriptor>, state: State, favourites: List<FavouriteJourney>) {
        items.clear()
        when (state) {
            State.EXPLORE -> {
                items.add(PlannerSearchListItem.UseMyCurrentLocationItem)
                items.add(PlannerSearchListItem.SelectPositionFromMapItem)
                if (locations.isNotEmpty()) {
                    items.add(PlannerSearchListItem.YourRecentSearchesHeader)
                    items.addAll(locations.map { PlannerSearchListItem.RecentSearchItem(it) })
                }
                if (favourites.isNotEmpty()) {
                    items.add(PlannerSearchListItem.YourFavouritesHeader)
                    items.addAll(favourites.map { PlannerSearchListItem.FavouriteItem(it) })
                }
            }
            State.SEARCH -> {
                if (locations.isNotEmpty()) {
                    items.addAll(
                        locations.map {
                            PlannerSearchListItem.SearchResultItem(it)
                        },
                    )
                } else {
                    items.add(PlannerSearchListItem.NoResultsFoundItem)
                }
            }
        }
        // The whole list is replaced, so the whole view set is refreshed rather than individual
        // positions.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Both headers share number 2, and recent searches (3) share a layout with search results (5).
     * The else branch gives 6, which only NoResultsFoundItem can reach, since every other subtype
     * is matched above.
     */
    override fun getItemViewType(position: Int): Int =
        when (items[position]) {
            is PlannerSearchListItem.UseMyCurrentLocationItem -> 0

            is PlannerSearchListItem.SelectPositionFromMapItem -> 1

            is PlannerSearchListItem.RecentSearchItem -> 3
            is PlannerSearchListItem.FavouriteItem -> 4
            is PlannerSearchListItem.SearchResultItem -> 5
            is PlannerSearchListItem.YourRecentSearchesHeader,
            is PlannerSearchListItem.YourFavouritesHeader,
            -> 2

            else -> 6
        }

    /**
     * The casts hold because onCreateViewHolder picks the holder class from the same number
     * getItemViewType returns for this entry.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (item) {
            is PlannerSearchListItem.UseMyCurrentLocationItem -> {
                setUpUseMyCurrentLocationItem(holder as ListStaticItemViewHolder)
            }

            is PlannerSearchListItem.SelectPositionFromMapItem -> {
                setUpSelectPositionFromMapItem(holder as ListStaticItemViewHolder)
            }

            is PlannerSearchListItem.YourRecentSearchesHeader -> {
                setUpYouRecentSearchesHeader(holder as ListHeaderItemViewHolder)
            }

            is PlannerSearchListItem.YourFavouritesHeader -> {
                setUpFavouriteHeader(holder as ListHeaderItemViewHolder)
            }

            is PlannerSearchListItem.RecentSearchItem -> {
                setUpRecentSearchItem(holder as ListSearchItemViewHolder, item)
            }

            is PlannerSearchListItem.FavouriteItem -> {
                setUpFavouriteItem(holder as ListFavouriteItemViewHolder, item)
            }

            is PlannerSearchListItem.SearchResultItem -> {
                setUpSearchResultItem(holder as ListSearchItemViewHolder, item.locationItem)
            }

            is PlannerSearchListItem.NoResultsFoundItem -> {
                setUpNoResultsFoundItem(holder as ListStaticItemViewHolder)
            }
        }
    }

    /**
     * The else branch covers numbers 0, 1 and 6, so the current-location row, the map row and the
     * no-results row share one static layout. attachToRoot is false because RecyclerView attaches
     * the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            2 ->
                ListHeaderItemViewHolder(
                    ItemPlannerHeaderListItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    ),
                )

            3, 5 ->
                ListSearchItemViewHolder(
                    ItemPlannerSearchResultListItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    ),
                )

            4 ->
                ListFavouriteItemViewHolder(
                    ItemPlannerFavouriteListItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    ),
                )

            else ->
                ListStaticItemViewHolder(
                    ItemPlannerSearchListItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    ),
                )
        }

    /**
     * Sets the visibility of every view in the static layout because a recycled holder may last
     * have shown the no-results row, which hides the icon and title.
     */
    private fun setUpUseMyCurrentLocationItem(holder: ListStaticItemViewHolder) {
        holder.binding.icon.visible()
        holder.binding.icon.setImageResource(R.drawable.ic_location)
        holder.binding.title.visible()
        holder.binding.title.setText(R.string.use_my_current_location)
        // A null or empty location collapses the description line.
        if (currentLocation.isNullOrEmpty()) {
            holder.binding.description.gone()
        } else {
            holder.binding.description.visible()
            holder.binding.description.text = currentLocation
        }
        holder.binding.newLabel.gone()
        holder.binding.root.setOnClickListener {
            itemClickListener.onUseCurrentLocationSelected()
        }
        holder.binding.noResultsFoundLabel.gone()
    }

    private fun setUpSelectPositionFromMapItem(holder: ListStaticItemViewHolder) {
        holder.binding.icon.visible()
        holder.binding.icon.setImageResource(R.drawable.ic_position_marker_static)
        holder.binding.title.visible()
        holder.binding.title.setText(R.string.search_hints_select_position_from_map)
        // invisible rather than gone, so this row keeps the description's space.
        holder.binding.description.invisible()
        holder.binding.newLabel.visible()
        holder.binding.root.setOnClickListener {
            itemClickListener.onSelectPositionFromMapSelected()
        }
        holder.binding.noResultsFoundLabel.gone()
    }

    /**
     * Headers only set their title text; the header layout has nothing else to reset.
     */
    private fun setUpYouRecentSearchesHeader(holder: ListHeaderItemViewHolder) {
        holder.binding.title.visible()
        holder.binding.title.setText(R.string.your_recent_searches)
    }

    private fun setUpFavouriteHeader(holder: ListHeaderItemViewHolder) {
        holder.binding.title.visible()
        holder.binding.title.setText(R.string.your_favorites)
    }

    private fun setUpRecentSearchItem(
        holder: ListSearchItemViewHolder,
        item: PlannerSearchListItem.RecentSearchItem,
    ) {
        val locationItem = item.locationItem
        holder.binding.icon.setImageResource(R.drawable.ic_history_24dp)
        holder.binding.title.text = locationItem.name
        // When extraName is null, both text lines show the name.
        holder.binding.name.text = locationItem.extraName ?: locationItem.name
        // Notifies the listener first, then removes this exact entry from the local list and
        // refreshes everything, so the row disappears without waiting for updateItems.
        holder.binding.removeBtn.setOnClickListener {
            itemClickListener.onRecentSearchRemoved(locationItem)
            items.remove(item)
            notifyDataSetChanged()
        }
        holder.binding.root.setOnClickListener {
            itemClickListener.onRecentSearchSelected(locationItem)
        }
    }

    private fun setUpFavouriteItem(
        holder: ListFavouriteItemViewHolder,
        item: PlannerSearchListItem.FavouriteItem,
    ) {
        val favourite = item.favourite
        // A missing origin or destination shows as empty text rather than leaving stale text from
        // a recycled row.
        holder.binding.name.text = favourite.originLocation?.fullText ?: ""
        holder.binding.subtitle.text = favourite.destinationLocation?.fullText ?: ""
        holder.binding.root.setOnClickListener {
            itemClickListener.onFavouriteSelected(favourite)
        }
    }

    private fun setUpSearchResultItem(
        holder: ListSearchItemViewHolder,
        locationItem: SearchRowDescriptor,
    ) {
        holder.binding.icon.setImageResource(R.drawable.ic_location_green)
        holder.binding.title.text = locationItem.name
        holder.binding.name.text = locationItem.extraName ?: locationItem.name
        // Search results share the recent-search layout but offer no removal, so the button is
        // hidden.
        holder.binding.removeBtn.gone()
        holder.binding.root.setOnClickListener {
            itemClickListener.onSearchResultSelected(locationItem)
        }
    }

    /**
     * Hides all the other views in the static layout so only the label shows.
     */
    private fun setUpNoResultsFoundItem(holder: ListStaticItemViewHolder) {
        holder.binding.icon.gone()
        holder.binding.title.gone()
        holder.binding.description.gone()
        holder.binding.newLabel.gone()
        holder.binding.noResultsFoundLabel.visible()
    }

    /**
     * Returns the index of the map-selection row by linear search. That is 1 after an EXPLORE
     * update and -1 after a SEARCH update, since only EXPLORE adds the row.
     */
    fun getSelectPositionFromMapItemPosition(): Int {
        items.forEachIndexed { index, item ->
            if (item is PlannerSearchListItem.SelectPositionFromMapItem) {
                return index
            }
        }
        return -1
    }
}
