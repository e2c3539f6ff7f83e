/*
 * A RecyclerView view holder that builds a ViewMap over its item view and, during construction,
 * passes it first to registerViews and then to bindViews.
 */
package com.brivivel.sydera.views.common.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val views: ViewMap = ViewMap(itemView)

    constructor(binding: ViewBinding) : this(binding.root)

    /**
     * A bindViews override runs from this init block, before the subclass's own properties are
     * initialized, so it must not rely on them.
     */
    init {
        registerViews(views)
        bindViews(views)
    }

    protected fun registerViews(views: ViewMap) { }

    protected open fun bindViews(views: ViewMap) { }
}
