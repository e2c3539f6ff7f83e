/*
 * Adds a vertical divider decoration, drawn with the themed list_divider drawable, and returns
 * that decoration to the caller.
 */
package com.brivivel.sydera.views.common

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.brivivel.sydera.R

fun RecyclerView.addDividers() = DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
    setDrawable(resources.getDrawable(R.drawable.list_divider, context.theme))
    addItemDecoration(this)
}
