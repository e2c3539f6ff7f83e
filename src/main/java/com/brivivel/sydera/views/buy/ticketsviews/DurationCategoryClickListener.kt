/*
 * Callback that reports which duration-category filter item was clicked.
 */
package com.brivivel.sydera.views.buy.ticketsviews

import com.brivivel.sydera.views.common.filters.FilterItem

interface DurationCategoryClickListener {

    fun setDurationCategoryClickedListener(item: FilterItem)

}
