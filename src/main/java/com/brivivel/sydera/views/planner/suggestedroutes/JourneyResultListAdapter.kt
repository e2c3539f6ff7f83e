/*
 * Feeds a ListView with planned itineraries, with an optional load-earlier header row above them
 * and a load-later header row below. The host passes the results through setBackingList and
 * switches the header rows with the flag setters. Each of these calls notifyDataSetChanged, so the
 * list asks again for getCount and getView. Header rows and data rows share one position range,
 * and toDataIndex and isHeaderPosition read the same flags. Header cells are bound to the loading
 * properties, and itinerary cells show a date panel only where the day label changes.
 */
package com.brivivel.sydera.views.planner.suggestedroutes

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.brivivel.core.utils.DateUtils
import com.brivivel.sydera.model.itinerary.Itinerary
import com.brivivel.sydera.model.itinerary.ItineraryQuery
import com.brivivel.sydera.utils.framework.ObservableProperty
import com.brivivel.sydera.views.planner.ItineraryListCellView
import com.brivivel.sydera.views.planner.ItineraryListHeaderCell

/**
 * isLoadingBefore goes only to the top header cell and isLoadingAfter only to the bottom one;
 * showDetails and the delegate are passed unchanged to every itinerary cell.
 */
class JourneyResultListAdapter(private val isLoadingBefore: ObservableProperty<Boolean>, private val isLoadingAfter: ObservableProperty<Boolean>, private val showDetails: Boolean, private val itineraryDelegate: ItineraryListCellView.ItineraryInfoViewDelegate) : BaseAdapter() {

    private var itineraries: List<Itinerary> = listOf()
    /**
     * showLater has no setter of its own, so only setEarlierAndLaterState changes it.
     */
    private var showLater = true
    var showEarlier = true

    fun hideEarlierItineraries() {
        showEarlier = false
        notifyDataSetChanged()
    }

    fun setBackingList(itineraryList: List<Itinerary>) {

        itineraries = itineraryList
        notifyDataSetChanged()

    }

    fun setEarlierAndLaterState(earlier: Boolean, notify: Boolean) {
        showEarlier = earlier
        showLater = earlier
        if (notify) notifyDataSetChanged()
    }

    /**
     * Skips past the top header when it is shown: position 1 maps to index 0 with showEarlier
     * true, and to index 1 without it.
     */
    private fun toDataIndex(position: Int): Int {
        return position - if (showEarlier) 1 else 0
    }

    private fun isHeaderPosition(position: Int): Boolean {

        // With 3 itineraries and both flags true, count is 5, so positions 0 and 4 are headers and
        // positions 1 to 3 are data.
        return (showEarlier && position == 0) || (showLater && position == count - 1)

    }

    override fun getItem(position: Int): Itinerary? {
        return if (isHeaderPosition(position)) null
        else itineraries[toDataIndex(position)]
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getCount(): Int {
        var ret = itineraries.size
        if (showEarlier) ret += 1
        if (showLater) ret += 1
        return ret
    }

    /**
     * Two view types let the ListView recycle header cells and itinerary cells apart;
     * getItemViewType returns 0 or 1, and both stay below this count.
     */
    override fun getViewTypeCount(): Int {
        return 2
    }

    override fun getItemViewType(position: Int): Int {
        return if (isHeaderPosition(position)) 1 else 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        if (isHeaderPosition(position)) {
            val lv: ItineraryListHeaderCell
            lv = if (convertView is ItineraryListHeaderCell) convertView
            else ItineraryListHeaderCell.create(parent.context)

            // Position 0 with showEarlier true is the top header; any other header position is
            // treated as the bottom one.
            if (position == 0 && showEarlier) {
                lv.setType(ItineraryQuery.MoreItinerariesType.Before, isLoadingBefore)
            } else {
                lv.setType(ItineraryQuery.MoreItinerariesType.After, isLoadingAfter)
            }

            return lv
        }

        val ret = if (convertView is ItineraryListCellView)
            convertView
        else
            ItineraryListCellView(parent.context)

        val item = getItem(position)
        if (item != null) {
            ret.setData(item, itineraryDelegate, showDetails)
        }

        // The date header is shown where the day changes, and on the first itinerary when it is not today
        when {
            (position == 0 && !isHeaderPosition(0)) || (position == 1 && isHeaderPosition(0)) -> {
                when {
                    DateUtils().isSameDay(getItem(position)?.tripStart) -> ret.hideDatePanel()
                    else -> ret.showDatePanel()
                }
            }
            position > 0 -> when (isHeaderPosition(position - 1)) {
                true -> ret.hideDatePanel()
                else -> when (getItem(position - 1)?.dateInMonthYearFormat) {
                    getItem(position)?.dateInMonthYearFormat -> ret.hideDatePanel()
                    else -> ret.showDatePanel()
                }
            }
            else -> ret.hideDatePanel()
        }
        return ret

    }
}
