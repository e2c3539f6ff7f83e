/*
 * Shows grouped basket items in a fragment pager, with one TicketToBuyInCartView page per list
 * entry. Setting the list or the listener triggers a data-set change. instantiateItem then passes
 * the matching entry, the listener and a peek width into each fragment.
 */
package com.brivivel.sydera.views.buy.payment.maincheckout

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.brivivel.sydera.logic.usecase.basket.GetBasketItemsGroupedUseCase.GroupedBasketItems

class MainCheckoutTicketAdapter(fm: FragmentManager, val context: Context) : FragmentPagerAdapter(fm) {

  private var ticketList: List<GroupedBasketItems?>? = null
  private var listener: BoughtTicketCardListener? = null

  override fun getCount(): Int {
    // A null list gives zero pages.
    return if (ticketList == null) 0 else ticketList!!.size
  }

  // Always report pages as changed so they are rebuilt on every data update
  override fun getItemPosition(obj: Any)= POSITION_NONE

  override fun getItem(position: Int): Fragment {
    return TicketToBuyInCartView()
  }

  override fun instantiateItem(container: ViewGroup, position: Int): Any {
    var peakWidth:Float? = null

    // Only a page that has a following page gets the 40f peek width. For example, with 3 items,
    // positions 0 and 1 get 40f, while position 2 gets null. A single item always gets null.
    if (ticketList != null && ticketList!!.size > 1 && position + 1 < ticketList!!.size) {
      peakWidth = 40f
    }

    // The superclass supplies the page fragment, created through getItem().
    val fragment = super.instantiateItem(container, position) as TicketToBuyInCartView
    // The entry passed in may itself be null, because the list allows null elements.
    fragment.setTicketData(
      ticketList?.get(position),
      listener,
      peakWidth
    )
    return fragment
  }

  fun setListener(listener: BoughtTicketCardListener) {
    this.listener = listener
    notifyDataSetChanged()
  }

  fun setTicketList(ticketList: List<GroupedBasketItems?>?) {
    this.ticketList = ticketList
    notifyDataSetChanged()
  }


}
