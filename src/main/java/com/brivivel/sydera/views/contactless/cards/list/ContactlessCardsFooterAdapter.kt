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
    
    /**
     * The visibility last set, which a footer row bound later (the list's first layout, or a new
     * view's list) takes on.
     */
    private var linkCardVisible = true
    
    override fun getItemCount(): Int {
        return 1
    }
    
    /**
     * The footer has no per-position data; the row only takes the visibility last set.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        showLinkCard((holder as FooterHolder).binding)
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
     * Before the footer row has been created only the visibility is kept, for the row's binding.
     */
    fun setLinkCardButtonAndDescriptionVisibility(enabled: Boolean) {
        linkCardVisible = enabled
        if (this::footerBinding.isInitialized) showLinkCard(footerBinding)
    }
    
    private fun showLinkCard(binding: ItemFooterContactlessCardsBinding) {
        if (linkCardVisible) {
            binding.note.visible()
            binding.linkAnotherCardBtn.visible()
        } else {
            binding.note.gone()
            binding.linkAnotherCardBtn.gone()
        }
    }
    
    class FooterHolder(
        var binding: ItemFooterContactlessCardsBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
