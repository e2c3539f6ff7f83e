/*
 * Callback the pager page calls on each resume to request more journeys.
 */
package com.brivivel.sydera.views.contactless.journeys.list

interface JourneysLoadListener {
    fun onLoadMore()
}
