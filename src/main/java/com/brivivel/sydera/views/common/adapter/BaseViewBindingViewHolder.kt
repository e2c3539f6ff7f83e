/*
 * A RecyclerView view holder that keeps a view binding and uses that binding's root as its item
 * view.
 */
package com.brivivel.sydera.views.common.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseViewBindingViewHolder<B : ViewBinding>(
    var binding: B
) : RecyclerView.ViewHolder(binding.root)
