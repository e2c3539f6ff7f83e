package com.brivivel.sydera.views.contactless.cards.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivivel.sydera.databinding.ItemFooterContactlessCardsBinding
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.visible

/**
 * Always shows exactly one row, meant to follow the cards list.
 */
class ContactlessCardsFooterAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    /**
     * Set only in onCreateViewHolder; keeps the binding of the last holder created.
     */
    private lateinit var footerBinding: ItemFooterContactlessCardsBinding
    
    override fun getItemCount(): Int {
        return 1
    }
    
    /**
     * The cast only checks the holder type; the footer has no per-position data to bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // no need to implement
        holder as FooterHolder
    }
    
    var onLinkCardClickListener: (() -> Unit)? = null
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = FooterHolder(
            ItemFooterContactlessCardsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
        footerBinding = holder.binding
        holder.binding.linkAnotherCardBtn.setOnClickListener {
            onLinkCardClickListener?.invoke()
        }
        return holder
    }
    
    /**
     * Before the footer row has been created this throws, as footerBinding is not yet set.
     */
    fun setLinkCardButtonAndDescriptionVisibility(enabled: Boolean) {
        if (enabled) {
            footerBinding.note.visible()
            footerBinding.linkAnotherCardBtn.visible()
        } else {
            footerBinding.note.gone()
            footerBinding.linkAnotherCardBtn.gone()
        }
    }
    
    class FooterHolder(
        var binding: ItemFooterContactlessCardsBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
