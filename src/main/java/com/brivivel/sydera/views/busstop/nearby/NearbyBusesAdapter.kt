/*
 * Shows nearby stops, each row with the stop name, a favorite button and a nested list of bus
 * events from a child adapter. Setting items rebinds every row, and onBindViewHolder hands each
 * StopUIModel and the delegate to its holder. The holder stores both and fills its views. Taps on
 * the name, the favorite button or a nested bus go to the stored delegate along with the bound
 * stop.
 */
package com.brivivel.sydera.views.busstop.nearby

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.sydera.databinding.ItemNearbyStopBinding
import com.brivivel.sydera.views.busstop.detail.StopUIModel

class NearbyBusesAdapter(
    private val busStopDelegate: BusStopDelegate,
    private val secureUserInfoManager: SecureUserInfoManager,
) : RecyclerView.Adapter<NearbyBusesAdapter.ActionViewHolder>() {

    inner class ActionViewHolder(private val binding: ItemNearbyStopBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * There is one child adapter per holder, reused across rebinds. Its click lambda reads
         * item and the holder's delegate only when a bus is clicked, so it uses the stop bound
         * last.
         */
        private val busEventsAdapter: BusEventsAdapter =
            BusEventsAdapter({ data -> busStopDelegate.onBusClicked(item, data) }, secureUserInfoManager)

        /**
         * This shadows the adapter's delegate. bind must run before any click, because the
         * listeners read both lateinit fields.
         */
        private lateinit var busStopDelegate: BusStopDelegate
        private lateinit var item: StopUIModel

        init {
            binding.recyclerView.adapter = busEventsAdapter
            binding.name.setOnClickListener {
                busStopDelegate.onStopLabelClicked(item)
            }

            binding.button.setOnClickListener {
                toggleFavorite()
            }
        }

        /**
         * Setting the state also re-enables a disabled button.
         */
        private fun setButtonSelected(isSelected: Boolean) {
            if (!binding.button.isEnabled) {
                binding.button.isEnabled = true
            }
            binding.button.isSelected = isSelected
        }

        private fun toggleFavorite() {
            // The current state is read from the button rather than from item, so the toggle
            // follows what is shown.
            val isSelected = binding.button.isSelected
            if (isSelected) {
                setButtonSelected(false)
                item.isFavorite = false
                busStopDelegate.onStopFavoriteRemoved(item)
            } else {
                setButtonSelected(true)
                busStopDelegate.onStopFavoriteToggled(item)
                item.isFavorite = true
            }
        }

        fun setData(stop: StopUIModel) {
            binding.name.text = stop.name
            setButtonSelected(stop.isFavorite)
            // A null event list is shown as empty.
            busEventsAdapter.items = stop.busWithEvents ?: emptyList()
        }

        fun bind(item: StopUIModel, busStopDelegate: BusStopDelegate) {
            this.busStopDelegate = busStopDelegate
            this.item = item
            setData(item)
        }
    }

    var items: List<StopUIModel> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemNearbyStopBinding.inflate(inflater)
        return ActionViewHolder(binding)
    }

    override fun getItemCount() = items.size
    override fun onBindViewHolder(holder: ActionViewHolder, position: Int) {
        holder.bind(items[position], busStopDelegate)
    }
}
