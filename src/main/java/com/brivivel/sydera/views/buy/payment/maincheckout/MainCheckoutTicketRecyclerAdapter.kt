/*
 * Shows grouped basket items as rows, giving each holder the fixed editable flag and the current
 * listener. Both setters replace their value and refresh every row.
 */
package com.brivivel.sydera.views.buy.payment.maincheckout

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivivel.sydera.databinding.ViewTicketToBuyInCartBinding
import com.brivivel.sydera.logic.usecase.basket.GetBasketItemsGroupedUseCase

class MainCheckoutTicketRecyclerAdapter(private val editable: Boolean) :
    RecyclerView.Adapter<TicketToBuyInCartViewHolder>() {

    private var ticketList: List<GetBasketItemsGroupedUseCase.GroupedBasketItems> = listOf()
    private var listener: BoughtTicketCardListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TicketToBuyInCartViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ViewTicketToBuyInCartBinding.inflate(inflater, parent, false)
        return TicketToBuyInCartViewHolder(binding, editable)
    }

    override fun getItemCount(): Int {
        return ticketList.size
    }

    override fun onBindViewHolder(holder: TicketToBuyInCartViewHolder, pos: Int) {
        // The listener is null until setListener is called, and holders receive it as is.
        holder.bind(ticketList[pos], listener)
    }


    fun setListener(listener: BoughtTicketCardListener) {
        this.listener = listener
        // A full refresh rebinds rows already on screen, so they pick up the new listener.
        notifyDataSetChanged()
    }

    fun setTicketList(list: List<GetBasketItemsGroupedUseCase.GroupedBasketItems>?) {
        // A null list is treated as empty, so getItemCount returns 0.
        this.ticketList = list ?: listOf()
        notifyDataSetChanged()
    }
}
