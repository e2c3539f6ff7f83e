/*
 * Supplies a fixed number of week pages to a ViewPager2. It creates one
 * ContactlessJourneysPaymentsPagerItemFragment per position and gives each one the shared load and
 * vertical-scroll listeners before returning it.
 */
package com.brivivel.sydera.views.contactless.journeys.list

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import java.lang.ref.WeakReference
import java.util.HashMap

class ContactlessJourneysPaymentsPagerAdapter(
    fragment: Fragment,
    private val pageCount: Int,
    private val journeysLoadListener: JourneysLoadListener,
    private val journeysVerticalScrollListener: JourneysVerticalScrollListener
) : FragmentStateAdapter(fragment) {
    private val fragments: MutableMap<Int, WeakReference<ContactlessJourneysPaymentsPagerItemFragment>> =
        HashMap()

    override fun getItemCount() = pageCount

    override fun createFragment(position: Int): Fragment {
        return ContactlessJourneysPaymentsPagerItemFragment().also {
            it.journeysLoadListener = this.journeysLoadListener
            it.journeysVerticalScrollListener = this.journeysVerticalScrollListener
            // Each created fragment is stored by position behind a WeakReference, so the map does
            // not keep it alive. Creating the same position again replaces the earlier entry.
            fragments[position] = WeakReference(it)
        }
    }
}
