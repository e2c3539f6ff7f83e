/*
 * Lets the list adapter diff FAQ lists: an entry keeps its identity by title and is redrawn when
 * equals reports a change.
 */
package com.brivivel.sydera.views.menu.submenu.faq.faqslist

import androidx.recyclerview.widget.DiffUtil
import com.brivivel.sydera.model.secureapi.Faqs

class FaqDiffCallback : DiffUtil.ItemCallback<Faqs>() {

    override fun areItemsTheSame(oldItem: Faqs, newItem: Faqs): Boolean = oldItem.title == newItem.title

    override fun areContentsTheSame(oldItem: Faqs, newItem: Faqs): Boolean = oldItem == newItem
}
