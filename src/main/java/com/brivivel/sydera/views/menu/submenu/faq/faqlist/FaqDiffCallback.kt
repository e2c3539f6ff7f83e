/*
 * Diff rules that FaqListAdapter uses when a new list is submitted.
 */
package com.brivivel.sydera.views.menu.submenu.faq.faqlist

import androidx.recyclerview.widget.DiffUtil
import com.brivivel.sydera.model.secureapi.FaqResponse.FaqResponseObj

class FaqDiffCallback : DiffUtil.ItemCallback<FaqResponseObj>() {

    override fun areContentsTheSame(oldItem: FaqResponseObj, newItem: FaqResponseObj): Boolean {
        return oldItem == newItem
    }

    /**
     * A row's identity is its category, so two entries with the same category count as the same
     * row and are updated in place.
     */
    override fun areItemsTheSame(oldItem: FaqResponseObj, newItem: FaqResponseObj): Boolean {
        return oldItem.category == newItem.category
    }
}
