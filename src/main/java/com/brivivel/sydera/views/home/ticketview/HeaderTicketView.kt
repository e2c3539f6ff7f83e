/*
 * Puts a list of ready-made views into the header container, replacing any earlier ones. Each view
 * is first detached from its current parent, because addView throws when a child already has one.
 * The divider shows only when the list has at least one view.
 */
package com.brivivel.sydera.views.home.ticketview

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.brivivel.sydera.databinding.ViewTicketsHeaderBinding

class HeaderTicketView(private val binding: ViewTicketsHeaderBinding) : BaseTicketView(binding) {

    fun setHeaderViews(list: List<View>) {
        binding.apply {
            headerContainer.removeAllViews()
            list.forEach { v ->
                if (v.parent != null) {
                    (v.parent as ViewGroup).removeView(v)
                }
                headerContainer.addView(v)
            }
            headerDivider.isVisible = list.isNotEmpty()
        }
    }
}
