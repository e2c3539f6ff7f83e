/*
 * Shows suggested routes in a RecyclerView. Each row holds a trip breakdown, an
 * origin-to-destination title rendered from an HTML string resource, two times and a short total
 * duration. Assigning items redraws the whole list, and a row tap passes the route currently at
 * that position to onRouteClick.
 */
package com.brivivel.sydera.views.buy.suggestedroute

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivivel.core.utils.DateUtils
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ItemSuggestedRouteBinding

class SuggestedRoutesAdapter(
    private val onRouteClick: (SuggestedRoutesModel.SuggestedRoute) -> Unit
) : RecyclerView.Adapter<SuggestedRoutesAdapter.SuggestedRoutesViewHolder>() {

    var items: List<SuggestedRoutesModel.SuggestedRoute> = emptyList()
        set(value) {
            field = value
            // Every assignment triggers a full rebind with no diffing, even when the new list
            // equals the old one.
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: SuggestedRoutesViewHolder, position: Int) {
        holder.bindRoute(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestedRoutesViewHolder {
        val binding = ItemSuggestedRouteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SuggestedRoutesViewHolder(binding).apply {
            // The listener is attached once per holder and reads the position at click time, so a
            // recycled holder reports its current route; NO_POSITION, such as during removal,
            // ignores the click.
            binding.root.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onRouteClick(items[position])
            }
        }
    }

    inner class SuggestedRoutesViewHolder(val binding: ItemSuggestedRouteBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindRoute(item: SuggestedRoutesModel.SuggestedRoute) {
            binding.tripBreakdownView.setData(item.itinerary.tripDescription, true, false, true)
            // The two-argument Html.fromHtml with FROM_HTML_MODE_LEGACY requires API level 24 or
            // later.
            binding.titleText.text = Html.fromHtml(itemView.context.getString(R.string.label_price_journey_two_direction, item.origin, item.destination), Html.FROM_HTML_MODE_LEGACY)
            // priceText shows the leaving time and departureText the arriving time; the layout puts
            // price_text above departure_text, so a row reads leaving before arriving.
            binding.priceText.text = item.leavingTime
            binding.departureText.text = item.arrivingTime
            // A new DateUtils is created on every bind.
            binding.detailsText.text = DateUtils().formatDurationShort(item.itinerary.totalTripTime)
        }
    }
}
