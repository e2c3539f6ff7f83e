/*
 * Shows a horizontal, scrollable row of filter items with Previous and Next chevrons that move the
 * row by one item. The view keeps its own copy of the items next to the adapter's list, and uses
 * it for index lookups and for lastIndex, so setFilterItems must run before any lookup. Each real
 * scroll and each setFilterItems call goes through OnFiltersScrollListener. The listener reads the
 * first and last completely visible positions and sets chevron visibility from them. Item clicks
 * from the adapter go to the single listener set by setOnFilterItemClickListener.
 */
package com.brivivel.sydera.views.common.filters

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivivel.sydera.databinding.ViewFiltersBinding
import com.brivivel.sydera.utils.gone
import timber.log.Timber

class FiltersView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) :
    RelativeLayout(context, attributeSet, defStyle) {

    /**
     * Passing this as the parent adds the inflated views directly to this RelativeLayout.
     */
    private val binding = ViewFiltersBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Item clicks pass through dispatchFilterItemClick, so the listener can be set or replaced
     * after construction.
     */
    private val adapter = FiltersAdapter { dispatchFilterItemClick(it) }
    /**
     * Mirrors what was last submitted to the adapter; scroll limits, chevron checks and lookups
     * all index into this list, not the adapter.
     */
    private val filterItems = mutableListOf<FilterItem>()
    private val scrollListener = OnFiltersScrollListener(this)
    private var filterItemClickListener: ((FilterItem) -> Unit)? = null

    init {
        setupRecyclerView()
        binding.chevronPrevious.setOnClickListener { onPreviousClick(it) }
        binding.chevronNext.setOnClickListener { onNextClick(it) }
    }

    /**
     * Replaces the items wholesale; the adapter gets a fresh copy, so later changes to the
     * caller's list do not reach it.
     */
    fun setFilterItems(filterItems: List<FilterItem>) {
        this.filterItems.run {
            clear()
            addAll(filterItems)
        }
        adapter.submitList(filterItems.toList())
        adapter.notifyDataSetChanged()
        // we need to change visibility of the "Next" & "Previous" chevrons
        // each time we change "filter" items
        scrollListener.onScrolled(binding.filterItems, 0, 0)
    }

    private fun setupRecyclerView() {
        binding.filterItems.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@FiltersView.adapter
            addOnScrollListener(scrollListener)
            setHasFixedSize(true)
        }
    }

    private fun onNextClick(view: View) {
        (binding.filterItems.layoutManager as LinearLayoutManager?)?.let { layoutManager ->
            val lastCompletelyVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition()
            Timber.d(
                "Next filter view clicked - lastCompletelyVisiblePosition: %s",
                lastCompletelyVisiblePosition
            )
            scrollToNext(lastCompletelyVisiblePosition)
        }
    }

    private fun onPreviousClick(view: View) {
        (binding.filterItems.layoutManager as LinearLayoutManager?)?.let { layoutManager ->
            val firstCompletelyVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition()
            Timber.d(
                "Previous filter view clicked - firstCompletelyVisiblePosition: %s",
                firstCompletelyVisiblePosition
            )
            scrollToPrevious(firstCompletelyVisiblePosition)
        }
    }

    /**
     * Brings the first partly hidden item on the right fully into view. For example, with items
     * 2..4 fully visible and lastIndex 7, it scrolls to 5. It does nothing when the last item is
     * already fully visible or when no item is fully visible.
     */
    private fun scrollToNext(lastCompletelyVisiblePosition: Int) {
        if (lastCompletelyVisiblePosition != RecyclerView.NO_POSITION && lastCompletelyVisiblePosition < filterItems.lastIndex) {
            binding.filterItems.smoothScrollToPosition(lastCompletelyVisiblePosition + 1)
        }
    }

    /**
     * Mirror of scrollToNext: with items 3..5 fully visible it scrolls to 2, and it does nothing
     * at position 0 or on NO_POSITION.
     */
    private fun scrollToPrevious(firstCompletelyVisiblePosition: Int) {
        if (firstCompletelyVisiblePosition != RecyclerView.NO_POSITION && firstCompletelyVisiblePosition > 0) {
            binding.filterItems.smoothScrollToPosition(firstCompletelyVisiblePosition - 1)
        }
    }

    /**
     * NO_POSITION appears when no item is fully visible, including on an empty list; the chevrons
     * then keep whatever visibility they had.
     */
    private fun updateChevronVisibility(firstCompletelyVisiblePosition: Int, lastCompletelyVisiblePosition: Int) {
        if (firstCompletelyVisiblePosition == RecyclerView.NO_POSITION || lastCompletelyVisiblePosition == RecyclerView.NO_POSITION) {
            return
        }

        if (firstCompletelyVisiblePosition == 0) {
            hidePreviousChevron()
        } else {
            showPreviousChevron()
        }

        if (lastCompletelyVisiblePosition == filterItems.lastIndex) {
            hideNextChevron()
        } else {
            showNextChevron()
        }

        // When the fully visible span reaches lastIndex, every item fits on screen, so neither
        // chevron is shown. For example, 4 items with 0..3 visible gives 3 >= 3.
        if (lastCompletelyVisiblePosition - firstCompletelyVisiblePosition >= filterItems.lastIndex) {
            hideNextChevron()
            hidePreviousChevron()
        }
    }

    fun hidePreviousChevron() {
        binding.chevronPrevious.visibility = View.GONE
    }

    fun showPreviousChevron() {
        binding.chevronPrevious.visibility = View.VISIBLE
    }

    fun hideNextChevron() {
        binding.chevronNext.visibility = View.GONE
    }

    fun showNextChevron() {
        binding.chevronNext.visibility = View.VISIBLE
    }

    /**
     * scrollToPosition jumps without animation, and the Previous chevron is hidden at once rather
     * than waiting for the scroll callback.
     */
    fun resetScroll() {
        binding.filterItems.scrollToPosition(0)
        binding.chevronPrevious.gone()
    }

    /**
     * The label must match some item's durationCategory; otherwise indexOfFirst yields -1 and the
     * list access throws. If the match lies outside the fully visible range, the row moves only
     * one item toward it.
     */
    fun selectByDurationCategory(label: String): FilterItem {
        val selectedFilterItemIndex = filterItems.indexOfFirst { it.durationCategory == label }

        val selectedFilterItem = filterItems[selectedFilterItemIndex]

        (binding.filterItems.layoutManager as LinearLayoutManager?)?.let { layoutManager ->
            val firstCompletelyVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition()
            val lastCompletelyVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition()
            when {
                selectedFilterItemIndex < firstCompletelyVisiblePosition -> {
                    scrollToPrevious(firstCompletelyVisiblePosition)
                }
                selectedFilterItemIndex > lastCompletelyVisiblePosition -> {
                    scrollToNext(lastCompletelyVisiblePosition)
                }
            }
        }
        return selectedFilterItem
    }

    /**
     * Matches by label and, like selectByDurationCategory, moves the row only one item toward the
     * match.
     */
    fun scrollToFilterItem(filterItem: FilterItem) {
        val selectedFilterItemIndex = filterItems.indexOfFirst { it.label == filterItem.label }
        (binding.filterItems.layoutManager as LinearLayoutManager?)?.let { layoutManager ->
            val firstCompletelyVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition()
            val lastCompletelyVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition()
            when {
                selectedFilterItemIndex < firstCompletelyVisiblePosition -> {
                    scrollToPrevious(firstCompletelyVisiblePosition)
                }
                selectedFilterItemIndex > lastCompletelyVisiblePosition -> {
                    scrollToNext(lastCompletelyVisiblePosition)
                }
            }
        }
    }

    private fun dispatchFilterItemClick(item: FilterItem) {
        filterItemClickListener?.invoke(item)
    }

    fun setOnFilterItemClickListener(listener: ((FilterItem) -> Unit)) {
        filterItemClickListener = listener
    }

    /**
     * Nested rather than inner, so it holds the view explicitly; Kotlin still lets it call the
     * private updateChevronVisibility.
     */
    private class OnFiltersScrollListener(private val filtersView: FiltersView) :
        RecyclerView.OnScrollListener() {

        /**
         * Also called directly from setFilterItems with dx and dy of 0, so it must not rely on the
         * deltas.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            (recyclerView.layoutManager as LinearLayoutManager?)?.let {
                val firstCompletelyVisiblePosition = it.findFirstCompletelyVisibleItemPosition()
                val lastCompletelyVisiblePosition = it.findLastCompletelyVisibleItemPosition()
                Timber.d(
                    "Filter view scrolled, firstCompletelyVisiblePosition: %s, lastCompletelyVisiblePosition: %s",
                    firstCompletelyVisiblePosition,
                    lastCompletelyVisiblePosition
                )
                filtersView.updateChevronVisibility(firstCompletelyVisiblePosition, lastCompletelyVisiblePosition)
            }
        }
    }
}
