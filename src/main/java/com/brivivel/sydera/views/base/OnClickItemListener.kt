package com.brivivel.sydera.views.base

/**
 * Called with the bound item when a row or chip of a list is clicked.
 */
fun interface OnClickItemListener<T> {
    fun onClickItem(item: T)
}
