/*
 * Single-callback listener that BusDetailsView calls when a favourite button is tapped.
 */
package com.brivivel.sydera.views.home.bottomMapViews

interface BusDetailViewClickListener {
    fun onBusDetailClick()
}
