/*
 * Receives fully visible row ranges while scrolling, and the first row after a fling settles.
 */
package com.brivivel.sydera.views.contactless.journeys.list

interface JourneysVerticalScrollListener {
    fun onVisibleRangeChanged(firstPosition: Int, lastPosition: Int, totalItems: Int)
    fun onScrollIdle(firstPosition: Int)
}
